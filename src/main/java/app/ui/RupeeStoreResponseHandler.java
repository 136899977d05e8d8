/*
 * Handles the server reply for one page of products on RupeeStoreActivity, and the failure of that
 * request. A type of 1 marks the first page: items is cleared, refilled and bound to a new
 * ProductAdapter2, or the empty layout is shown. Any other type marks a later page, where the last
 * entry of items is expected to be a loading placeholder that is removed once the reply arrives.
 * After parsing, the cart summary bar is shown or hidden according to the cart count stored for
 * this device and store.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.RupeeStoreActivity;

import app.cart.ProductAdapter2;
import app.batch.Variants;
import app.model.ProductItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RupeeStoreResponseHandler implements Response.Listener, Response.ErrorListener {
    public final RupeeStoreActivity activity;
    /**
     * A value of 1 selects first-page handling; every other value is treated as a later page.
     */
    public final int type;

    public RupeeStoreResponseHandler(RupeeStoreActivity rupeeStoreActivity, int i) {
        this.activity = rupeeStoreActivity;
        this.type = i;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast to String sits outside the try block, so a non-String body throws here rather
        // than reaching the catch.
        String str = (String) obj;
        RupeeStoreActivity rupeeStoreActivity = this.activity;
        // Hidden first, so the progress layout goes away whatever the outcome.
        rupeeStoreActivity.progressLayout.setVisibility(GONE);
        int i = 0;
        int i2 = this.type;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Only a statusCode of "0", compared without case, is treated as success.
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                if (i2 == 1) {
                    // On the first page the old rows are dropped before new ones are added, so a
                    // reload does not duplicate products.
                    rupeeStoreActivity.items.clear();
                }
                // Taken before appending, this is the placeholder's index on a later page. With 10
                // products plus a placeholder it is 10, and new products go after it, so the index
                // still names the placeholder.
                int size = rupeeStoreActivity.items.size() - 1;
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                while (i < jSONArray.length()) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("batches");
                    ArrayList arrayList = new ArrayList();
                    int i3 = 0;
                    // getString throws JSONException for any missing batch key, which sends the
                    // whole page to the catch block.
                    while (i3 < jSONArray2.length()) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                        Object batch = Variants.Companion;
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
                        arrayList.add(new Variants());
                        i3++;
                    }
                    // selected_batch is read only when present and not JSON null; once read, all
                    // of its keys must exist.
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
                    jSONObject2.getJSONArray("member_price");
                    ArrayList members = rupeeStoreActivity.items;
                    jSONObject2.getString("idbrand");
                    jSONObject2.getString("brand");
                    String productId = jSONObject2.getString("idproduct_master");
                    jSONObject2.getString("idcategory");
                    jSONObject2.getString("category");
                    jSONObject2.getString("idsub_category");
                    jSONObject2.getString("scategory");
                    jSONObject2.getString("idsub_sub_category");
                    jSONObject2.getString("sscategory");
                    String prodName = jSONObject2.getString("prod_name");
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
                    // Gets the units of this product already in the local cart for this device key
                    // and store, so the row shows the current cart count.
                    int cartQuantity = rupeeStoreActivity.cartDb.getCartQuantity(rupeeStoreActivity.deviceKey, jSONObject2.getString("idproduct_master"), rupeeStoreActivity.prefs.getStoreId());
                    String product = jSONObject2.getString("product");
                    String copartner = jSONObject2.getString("copartner");
                    String land = jSONObject2.getString("land");
                    // Products are appended in server order, after any rows already in the list.
                    members.add(new ProductItem(productId, prodName, barcode, quantity, inventoryId, instant, mrp, cartQuantity, product, copartner, land));
                    i++;
                }
                if (i2 == 1) {
                    // A first page that yields no products shows the empty layout instead of the
                    // list.
                    if (rupeeStoreActivity.items.size() > 0) {
                        rupeeStoreActivity.recyclerView.setVisibility(VISIBLE);
                        rupeeStoreActivity.noProductsLayout.setVisibility(GONE);
                        // A new adapter is bound on each first page; later pages call
                        // notifyDataSetChanged on this instance.
                        rupeeStoreActivity.adapter = new ProductAdapter2(rupeeStoreActivity.items, rupeeStoreActivity);
                        rupeeStoreActivity.recyclerView.setAdapter(rupeeStoreActivity.adapter);
                    } else {
                        rupeeStoreActivity.recyclerView.setVisibility(GONE);
                        rupeeStoreActivity.noProductsLayout.setVisibility(VISIBLE);
                    }
                } else {
                    // Removing by the saved index takes out the placeholder and keeps the products
                    // appended after it.
                    rupeeStoreActivity.items.remove(size);
                    rupeeStoreActivity.adapter.notifyDataSetChanged();
                }
                jSONArray.length();
            } else if (i2 == 1) {
                rupeeStoreActivity.recyclerView.setVisibility(GONE);
                rupeeStoreActivity.noProductsLayout.setVisibility(VISIBLE);
            } else {
                ArrayList arrayList3 = rupeeStoreActivity.items;
                // No products were appended on this path, so the last entry is the placeholder.
                arrayList3.remove(arrayList3.size() - 1);
                rupeeStoreActivity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure takes the same first-page or later-page path as a non-zero
            // statusCode.
            if (i2 == 1) {
                rupeeStoreActivity.recyclerView.setVisibility(GONE);
                rupeeStoreActivity.noProductsLayout.setVisibility(VISIBLE);
            } else {
                ArrayList arrayList4 = rupeeStoreActivity.items;
                arrayList4.remove(arrayList4.size() - 1);
                rupeeStoreActivity.adapter.notifyDataSetChanged();
            }
        }
        // getCartCount is queried up to three times with the same store and device key. The bar
        // shows when the count is above zero, and it says "ITEMS" above one, so 2 gives "2 ITEMS"
        // and 1 gives "1 ITEM".
        if (rupeeStoreActivity.cartDb.getCartCount(rupeeStoreActivity.prefs.getStoreId(), rupeeStoreActivity.deviceKey) > 0) {
            rupeeStoreActivity.mainCard.setVisibility(VISIBLE);
            if (rupeeStoreActivity.cartDb.getCartCount(rupeeStoreActivity.prefs.getStoreId(), rupeeStoreActivity.deviceKey) > 1) {
                rupeeStoreActivity.itemText.setText(rupeeStoreActivity.cartDb.getCartCount(rupeeStoreActivity.prefs.getStoreId(), rupeeStoreActivity.deviceKey) + " ITEMS");
            } else {
                rupeeStoreActivity.itemText.setText(rupeeStoreActivity.cartDb.getCartCount(rupeeStoreActivity.prefs.getStoreId(), rupeeStoreActivity.deviceKey) + " ITEM");
            }
            // Glide loads the product image named by the barcode the cart database returns for
            // this device and store. The image is centre-cropped, with the all_icon drawable shown
            // until it loads.
            com.bumptech.glide.Glide.with(rupeeStoreActivity.getApplicationContext()).load("https://store.example/api/public/products/" + rupeeStoreActivity.cartDb.getBarcode(rupeeStoreActivity.deviceKey, rupeeStoreActivity.prefs.getStoreId()) + ".jpg").placeholder(R.drawable.all_icon).centerCrop().into(rupeeStoreActivity.barImage);
        } else {
            rupeeStoreActivity.mainCard.setVisibility(GONE);
        }
        Util.printConcat("Response  ", str, System.out);
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.printStackTrace();
        int i = this.type;
        RupeeStoreActivity rupeeStoreActivity = this.activity;
        // A failed request hides the progress layout and then takes the same first-page or
        // later-page path as a non-zero statusCode.
        rupeeStoreActivity.progressLayout.setVisibility(GONE);
        if (i == 1) {
            rupeeStoreActivity.recyclerView.setVisibility(GONE);
            rupeeStoreActivity.noProductsLayout.setVisibility(VISIBLE);
        } else {
            ArrayList arrayList = rupeeStoreActivity.items;
            // No products were added for this request, so the last entry is the placeholder.
            arrayList.remove(arrayList.size() - 1);
            rupeeStoreActivity.adapter.notifyDataSetChanged();
        }
    }
}
