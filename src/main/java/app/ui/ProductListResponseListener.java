/*
 * Handles one page of a paged product listing for SubCategoryActivity, reading and writing that
 * activity's items list, adapter, hasMore and loading fields directly. Page 1 replaces the list
 * and installs a new ProductAdapter2. Later pages expect a loading placeholder as the last item,
 * which is removed once the new products are in. Any failure clears hasMore: on page 1 it shows
 * the empty layout, and on later pages it drops the placeholder. On a response, whatever its
 * status, loading is reset and the cart summary card is refreshed from the local cart database.
 */
package app.ui;

import android.widget.TextView;

import app.batch.Variants;
import app.cart.ProductAdapter2;
import app.model.ProductItem;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.SubCategoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductListResponseListener implements Response.Listener, Response.ErrorListener {

    public final SubCategoryActivity activity;

    /**
     * Page 1 is treated as the first load and decides whether results replace the list or extend
     * it.
     */
    public final int page;

    public ProductListResponseListener(SubCategoryActivity subCategoryActivity, int page) {
        this.activity = subCategoryActivity;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A failed request stops further paging and hides the progress view (8 is View.GONE). Page
        // 1 has nothing to show, so the list gives way to the empty layout, while later pages drop
        // only the trailing placeholder and keep the earlier products.
        this.activity.hasMore = false;
        this.activity.loading = false;
        this.activity.progressLayout.setVisibility(8);
        if (this.page != 1) {
            ArrayList arrayList = this.activity.items;
            arrayList.remove(arrayList.size() - 1);
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        this.activity.recyclerView.setVisibility(8);
        this.activity.noProductsLayout.setVisibility(0);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        this.activity.progressLayout.setVisibility(8);
        // index of the loading placeholder for later pages, before any item is added
        int placeholder = this.activity.items.size() - 1;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Only a statusCode of "0" (case-insensitive) is success; anything else is handled
            // like a network error, except that the progress view was already hidden above.
            if (!jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                this.activity.hasMore = false;
                if (this.page != 1) {
                    ArrayList arrayList = this.activity.items;
                    arrayList.remove(arrayList.size() - 1);
                    this.activity.adapter.notifyDataSetChanged();
                } else {
                    this.activity.recyclerView.setVisibility(8);
                    this.activity.noProductsLayout.setVisibility(0);
                }
            } else {
                // Page 1 starts from an empty list, so a reload keeps no old products and no
                // placeholder.
                if (this.page == 1) {
                    this.activity.items.clear();
                }
                // index of the loading placeholder appended for later pages
                int size = this.activity.items.size() - 1;
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // Every product must carry a batches array, and each entry adds one Variants
                    // to arrayList2.
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("batches");
                    ArrayList arrayList2 = new ArrayList();
                    for (int j = 0; j < jSONArray2.length(); j++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(j);
                        Object instance = Variants.Companion;
                        // A batch missing any of these keys makes getString throw, which abandons
                        // the whole page in the catch block.
                        jSONObject3.getString("idproduct_batch");
                        jSONObject3.getString("idproduct_master");
                        jSONObject3.getString("idstore_warehouse");
                        jSONObject3.getString("name");
                        jSONObject3.getString("purchase_price");
                        jSONObject3.getString("selling_price");
                        jSONObject3.getString("mrp");
                        jSONObject3.getString("discount");
                        jSONObject3.getString("quantity");
                        jSONObject3.getString("expiry");
                        jSONObject3.getString("created_at");
                        jSONObject3.getString("updated_at");
                        jSONObject3.getString("created_by");
                        jSONObject3.getString("updated_by");
                        jSONObject3.getString("status");
                        arrayList2.add(new Variants());
                    }
                    // selected_batch is optional: it is read only when present and not JSON null,
                    // and then it must hold the same keys as a batch.
                    if (jSONObject2.has("selected_batch") && !jSONObject2.isNull("selected_batch")) {
                        JSONObject jSONObject4 = jSONObject2.getJSONObject("selected_batch");
                        jSONObject4.getString("idproduct_batch");
                        jSONObject4.getString("idproduct_master");
                        jSONObject4.getString("idstore_warehouse");
                        jSONObject4.getString("name");
                        jSONObject4.getString("purchase_price");
                        jSONObject4.getString("selling_price");
                        jSONObject4.getString("mrp");
                        jSONObject4.getString("discount");
                        jSONObject4.getString("quantity");
                        jSONObject4.getString("expiry");
                        jSONObject4.getString("created_at");
                        jSONObject4.getString("updated_at");
                        jSONObject4.getString("created_by");
                        jSONObject4.getString("updated_by");
                        jSONObject4.getString("status");
                    }
                    // member_price must exist and be an array, otherwise getJSONArray throws and
                    // the page fails.
                    jSONObject2.getJSONArray("member_price");
                    ArrayList items = this.activity.items;
                    jSONObject2.getString("idbrand");
                    jSONObject2.getString("brand");
                    String productId = jSONObject2.getString("idproduct_master");
                    jSONObject2.getString("idcategory");
                    jSONObject2.getString("category");
                    jSONObject2.getString("idsub_category");
                    jSONObject2.getString("scategory");
                    jSONObject2.getString("idsub_sub_category");
                    jSONObject2.getString("sscategory");
                    String productName = jSONObject2.getString("prod_name");
                    jSONObject2.getString("description");
                    String barcode = jSONObject2.getString("barcode");
                    jSONObject2.getString("hsn");
                    jSONObject2.getString("sgst");
                    jSONObject2.getString("cgst");
                    jSONObject2.getString("status");
                    String quantity = jSONObject2.getString("quantity");
                    String inventoryId = jSONObject2.getString("idinventory");
                    String instant = jSONObject2.getString("instant");
                    String mrp = jSONObject2.getString("mrp");
                    jSONObject2.getString("discount");
                    jSONObject2.getString("instant_discount_percent");
                    jSONObject2.getString("listing_type");
                    jSONObject2.getString("listing_type");
                    // The quantity comes from the local cart database for this device and the
                    // stored store id, so a product already in the cart is created with its saved
                    // quantity.
                    int cartQuantity = this.activity.dbHelper.getCartQuantity(this.activity.deviceKey, jSONObject2.getString("idproduct_master"), this.activity.prefs.getStoreId());
                    String product = jSONObject2.getString("product");
                    String copartner = jSONObject2.getString("copartner");
                    String land = jSONObject2.getString("land");
                    items.add(new ProductItem(productId, productName, barcode, quantity, inventoryId, instant, mrp, cartQuantity, product, copartner, land));
                }
                if (this.page == 1) {
                    if (this.activity.items.size() > 0) {
                        this.activity.recyclerView.setVisibility(0);
                        this.activity.noProductsLayout.setVisibility(8);
                        SubCategoryActivity subCategoryActivity = this.activity;
                        // Page 1 builds a fresh ProductAdapter2 over the shared items list and
                        // sets it on the RecyclerView; later pages only notify that adapter, so
                        // they rely on page 1 having installed it.
                        subCategoryActivity.adapter = new ProductAdapter2(subCategoryActivity.items, this.activity);
                        this.activity.recyclerView.setAdapter(this.activity.adapter);
                    } else {
                        this.activity.recyclerView.setVisibility(8);
                        this.activity.noProductsLayout.setVisibility(0);
                    }
                } else {
                    // Because size is an int, this calls remove by index. With 20 products plus
                    // the placeholder, size is 20; appending 10 products gives 31 entries, and
                    // remove(20) takes out the placeholder, leaving the 30 products in order. The
                    // saved index is used because the new items were appended after the
                    // placeholder.
                    this.activity.items.remove(size);
                    this.activity.adapter.notifyDataSetChanged();
                }
                // On success, only an empty data array ends paging; a short but non-empty page
                // leaves hasMore unchanged, so one more request is needed to reach the end.
                if (jSONArray.length() <= 0) {
                    this.activity.hasMore = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Same handling as a failed status: paging stops, and later pages drop their
            // placeholder while page 1 shows the empty layout.
            this.activity.hasMore = false;
            if (this.page != 1) {
                ArrayList arrayList3 = this.activity.items;
                // placeholder was captured before any item was added, so it still points at the
                // loading entry even if some products from this page were appended before the
                // exception.
                arrayList3.remove(placeholder);
                this.activity.adapter.notifyDataSetChanged();
            } else {
                this.activity.recyclerView.setVisibility(8);
                this.activity.noProductsLayout.setVisibility(0);
            }
        }
        // Reset after every branch, including the catch, so loading never stays set once a
        // response has been handled.
        this.activity.loading = false;
        // The cart card shows whenever the local cart for this store and device has any entries.
        // The label is plural above 1, so 3 gives "3 ITEMS" and 1 gives "1 ITEM". getCartCount is
        // queried again for each check and for the label.
        if (this.activity.dbHelper.getCartCount(this.activity.prefs.getStoreId(), this.activity.deviceKey) > 0) {
            this.activity.mainCard.setVisibility(0);
            if (this.activity.dbHelper.getCartCount(this.activity.prefs.getStoreId(), this.activity.deviceKey) > 1) {
                TextView textView = this.activity.itemText;
                StringBuilder builder = new StringBuilder();
                builder.append(this.activity.dbHelper.getCartCount(this.activity.prefs.getStoreId(), this.activity.deviceKey));
                builder.append(" ITEMS");
                textView.setText(builder.toString());
            } else {
                TextView textView2 = this.activity.itemText;
                StringBuilder builder2 = new StringBuilder();
                builder2.append(this.activity.dbHelper.getCartCount(this.activity.prefs.getStoreId(), this.activity.deviceKey));
                builder2.append(" ITEM");
                textView2.setText(builder2.toString());
            }
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity.getApplicationContext())
                    .load("https://store.example/store-api/public/products/" + this.activity.dbHelper.getBarcode(this.activity.deviceKey, this.activity.prefs.getStoreId()) + ".jpg")
                    .placeholder(R.drawable.all_icon)).centerCrop()).into(this.activity.barImage);
        } else {
            // An empty cart removes the card from the layout entirely.
            this.activity.mainCard.setVisibility(8);
        }
        // The raw response goes to Util.printConcat with a label after all the handling above.
        Util.printConcat("Response  ", str, System.out);
    }
}
