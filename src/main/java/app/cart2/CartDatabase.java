/*
 * Keeps shopping cart lines in one SQLite table, ggb_cart_1, with one row per product id,
 * quantity, cart id, store id and barcode. addProduct, updateQuantity and removeProduct change
 * rows. The update and delete match a row by its cart, product and store. The readers sum the
 * quantities, read one product's quantity, or pick the latest barcode for a cart and store pair.
 * onCreate builds the schema, and any version change rebuilds it empty.
 */
package app.cart2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CartDatabase extends SQLiteOpenHelper {

    public CartDatabase(Context context) {
        // onUpgrade runs when this version number changes, and it drops every stored cart row.
        super(context, "ggb_cart_user.db", null, 1);
    }

    public final void removeProduct(String cartId, String productId, String storeId) {
        getWritableDatabase().delete("ggb_cart_1",
                "cart_id = ? AND product_id = ? AND store_id = ?",
                new String[]{cartId, productId, storeId});
    }

    /**
     * Returns the barcode of the most recently inserted row for the store and cart, but only when
     * their quantities sum above zero. For a cart with no rows, SUM yields NULL, getInt reads it
     * as 0, and the result stays null.
     */
    public final String getBarcode(String cartId, String storeId) {
        String barcode = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT SUM(product_qty) AS total FROM ggb_cart_1 WHERE store_id = ? AND cart_id = ?",
                new String[]{storeId, cartId});

        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("total")) > 0) {
                // Sorting by rowid descending with a limit of 1 picks the last inserted row: if
                // rows A then B were added, B's barcode is returned.
                Cursor barcodeCursor = db.query("ggb_cart_1", new String[]{"barcode"},
                        "store_id = ? AND cart_id = ?", new String[]{storeId, cartId},
                        null, null, "rowid DESC", "1");
                if (barcodeCursor != null && barcodeCursor.moveToFirst()) {
                    barcode = barcodeCursor.getString(barcodeCursor.getColumnIndex("barcode"));
                    barcodeCursor.close();
                }
            }
            cursor.close();
        }
        return barcode;
    }

    /**
     * Reads only the first matching row's quantity, so if the same triple was inserted twice, the
     * duplicates are ignored here while getTotalQuantity counts them all. Returns 0 when no row
     * matches.
     */
    public final int getProductQuantity(String cartId, String productId, String storeId) {
        int qty = 0;
        Cursor cursor = getReadableDatabase().query("ggb_cart_1", new String[]{"product_qty"},
                "cart_id = ? AND product_id = ? AND store_id = ?",
                new String[]{cartId, productId, storeId}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                qty = cursor.getInt(cursor.getColumnIndex("product_qty"));
            }
            cursor.close();
        }
        return qty;
    }

    /**
     * Takes the store before the cart, the reverse of the other readers. Quantities are stored as
     * text and SQLite's SUM converts them, so "2" and "3" give 5, and an empty cart gives 0.
     */
    public final int getTotalQuantity(String storeId, String cartId) {
        int total = 0;
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT SUM(product_qty) AS total FROM ggb_cart_1 WHERE store_id = ? AND cart_id = ?",
                new String[]{storeId, cartId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                total = cursor.getInt(cursor.getColumnIndex("total"));
            }
            cursor.close();
        }
        return total;
    }

    /**
     * Always inserts a new row, even if one already exists for the same cart, product and store;
     * use updateQuantity to change an existing line.
     */
    public final void addProduct(String productId, String qty, String cartId, String storeId, String barcode) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_id", productId);
        values.put("product_qty", qty);
        values.put("cart_id", cartId);
        values.put("store_id", storeId);
        values.put("barcode", barcode);
        db.insert("ggb_cart_1", null, values);
    }

    /**
     * Changes every row that matches the triple; if none match, nothing is written and no row is
     * created.
     */
    public final void updateQuantity(String cartId, String productId, String qty, String storeId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_qty", qty);
        db.update("ggb_cart_1", values, "cart_id = ? AND product_id = ? AND store_id = ?",
                new String[]{cartId, productId, storeId});
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ggb_cart_1 (id integer primary key, product_id text,product_qty text,cart_id text, store_id text,barcode text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are discarded rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS ggb_cart_1");
        db.execSQL("create table ggb_cart_1 (id integer primary key, product_id text,product_qty text,cart_id text, store_id text,barcode text)");
    }

    // The cart screens also ask for these under their own names.
    public final int getCartCount(String storeId, String cartId) {
        return getTotalQuantity(storeId, cartId);
    }

    public final String getCartImageName(String cartId, String storeId) {
        return getBarcode(cartId, storeId);
    }

    public final int getCartQuantity(String cartId, String productId, String storeId) {
        return getProductQuantity(cartId, productId, storeId);
    }
}
