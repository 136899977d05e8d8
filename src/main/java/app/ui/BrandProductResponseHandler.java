/*
 * Handles the server reply for one page of a brand's products on BrandProductActivity, and the
 * failure of that request. A type of 1 marks the first page: productList is cleared, refilled and
 * bound to a new ProductAdapter2, or the empty layout is shown. Any other type marks a later page,
 * where the last entry of productList is expected to be a loading placeholder that is removed once
 * the reply arrives. Both callbacks write the activity's productList, hasMore and isLoading and
 * the visibility of the list and empty views. onResponse also refreshes the cart summary bar from
 * the cart database.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BrandProductActivity;

import app.cart.ProductAdapter2;
import app.batch.Variants;
import app.model.ProductItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BrandProductResponseHandler implements Response.Listener, Response.ErrorListener {
    public final BrandProductActivity activity;
    /**
     * A value of 1 selects first-page handling; every other value is treated as a later page.
     */
    public final int type;

    public BrandProductResponseHandler(BrandProductActivity brandProductActivity, int i) {
        this.activity = brandProductActivity;
        this.type = i;
    }

    @Override
    public final void onResponse(Object obj) {
        // The body is cast to String outside the try block, so a non-String object throws here
        // rather than reaching the catch.
        String str = (String) obj;
        BrandProductActivity brandProductActivity = this.activity;
        // The progress layout is hidden first, so it goes away whatever the outcome below.
        brandProductActivity.progressLayout.setVisibility(GONE);
        int i = 0;
        int i2 = this.type;
        // index of the loading placeholder for later pages, before any item is added
        int placeholder = brandProductActivity.productList.size() - 1;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Only a statusCode of "0", compared without case, counts as success; any other value
            // takes the else branch, which ends paging.
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                if (i2 == 1) {
                    // On the first page the old rows are dropped before new ones are added, so a
                    // reload does not duplicate products.
                    brandProductActivity.productList.clear();
                }
                // Taken before the loop, this is the index of the trailing placeholder on a later
                // page. With 20 products plus a placeholder it is 20, and because new products are
                // appended after it, the index stays valid. On the first page it is -1 and is not
                // used.
                int size = brandProductActivity.productList.size() - 1;
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                while (i < jSONArray.length()) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("batches");
                    ArrayList arrayList = new ArrayList();
                    int i3 = 0;
                    // Each batch field is read with getString, which throws JSONException when a
                    // key is absent, so one incomplete batch sends the whole page to the catch
                    // block.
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
                    // selected_batch is optional: it is read only when present and not JSON null,
                    // and then all of its keys must exist.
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
                    ArrayList members = brandProductActivity.productList;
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
                    // Gets how many units of this product are already in the local cart for this
                    // device and store, so the row opens with the current cart count.
                    int cartQuantity = brandProductActivity.cartDb.getProductQuantity(brandProductActivity.deviceId, jSONObject2.getString("idproduct_master"), brandProductActivity.session.getStoreId());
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
                    if (brandProductActivity.productList.size() > 0) {
                        brandProductActivity.recyclerView.setVisibility(VISIBLE);
                        brandProductActivity.noProductsLayout.setVisibility(GONE);
                        // A fresh adapter is bound on every first page; later pages call
                        // notifyDataSetChanged on this instance.
                        brandProductActivity.productAdapter = new ProductAdapter2(brandProductActivity.productList, brandProductActivity);
                        brandProductActivity.recyclerView.setAdapter(brandProductActivity.productAdapter);
                    } else {
                        brandProductActivity.recyclerView.setVisibility(GONE);
                        brandProductActivity.noProductsLayout.setVisibility(VISIBLE);
                    }
                } else {
                    // Removing by the saved index takes out the placeholder and leaves the new
                    // products that follow it.
                    brandProductActivity.productList.remove(size);
                    brandProductActivity.productAdapter.notifyDataSetChanged();
                }
                // hasMore is cleared only when the page came back empty; a non-empty page leaves
                // it unchanged.
                if (jSONArray.length() <= 0) {
                    brandProductActivity.hasMore = false;
                }
            } else {
                brandProductActivity.hasMore = false;
                if (i2 == 1) {
                    brandProductActivity.recyclerView.setVisibility(GONE);
                    brandProductActivity.noProductsLayout.setVisibility(VISIBLE);
                } else {
                    ArrayList arrayList3 = brandProductActivity.productList;
                    // No products were added on this path, so the last entry is still the
                    // placeholder.
                    arrayList3.remove(arrayList3.size() - 1);
                    brandProductActivity.productAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A parse failure stops paging. It is handled the same way as a non-zero statusCode:
            // an empty view on the first page, or removal of the placeholder otherwise.
            e.printStackTrace();
            brandProductActivity.hasMore = false;
            if (i2 == 1) {
                brandProductActivity.recyclerView.setVisibility(GONE);
                brandProductActivity.noProductsLayout.setVisibility(VISIBLE);
            } else {
                ArrayList arrayList4 = brandProductActivity.productList;
                arrayList4.remove(placeholder);
                brandProductActivity.productAdapter.notifyDataSetChanged();
            }
        }
        // isLoading is cleared on every path through the parse, including failures.
        brandProductActivity.isLoading = false;
        // getTotalQuantity is queried up to three times with the same store and device. The bar
        // shows whenever the cart holds anything, and it says "ITEMS" above one, so 3 gives "3
        // ITEMS" and 1 gives "1 ITEM".
        if (brandProductActivity.cartDb.getTotalQuantity(brandProductActivity.session.getStoreId(), brandProductActivity.deviceId) > 0) {
            brandProductActivity.mainCard.setVisibility(VISIBLE);
            if (brandProductActivity.cartDb.getTotalQuantity(brandProductActivity.session.getStoreId(), brandProductActivity.deviceId) > 1) {
                brandProductActivity.itemText.setText(brandProductActivity.cartDb.getTotalQuantity(brandProductActivity.session.getStoreId(), brandProductActivity.deviceId) + " ITEMS");
            } else {
                brandProductActivity.itemText.setText(brandProductActivity.cartDb.getTotalQuantity(brandProductActivity.session.getStoreId(), brandProductActivity.deviceId) + " ITEM");
            }
            // Glide loads the product image named by the barcode the cart database returns for
            // this device and store. The image is centre-cropped, and the all_icon drawable shows
            // until it loads.
            com.bumptech.glide.Glide.with(brandProductActivity.getApplicationContext()).load("https://store.example/api/public/products/" + brandProductActivity.cartDb.getBarcode(brandProductActivity.deviceId, brandProductActivity.session.getStoreId()) + ".jpg").placeholder(R.drawable.all_icon).centerCrop().into(brandProductActivity.barImage);
        } else {
            brandProductActivity.mainCard.setVisibility(GONE);
        }
        Util.printConcat("Response  ", str, System.out);
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.printStackTrace();
        int i = this.type;
        BrandProductActivity brandProductActivity = this.activity;
        // A failed request ends loading and paging the same way a failed parse does, but the cart
        // bar is left as it was.
        brandProductActivity.progressLayout.setVisibility(GONE);
        brandProductActivity.isLoading = false;
        brandProductActivity.hasMore = false;
        if (i == 1) {
            brandProductActivity.recyclerView.setVisibility(GONE);
            brandProductActivity.noProductsLayout.setVisibility(VISIBLE);
        } else {
            ArrayList arrayList = brandProductActivity.productList;
            // No products were added for this request, so the last entry is the placeholder.
            arrayList.remove(arrayList.size() - 1);
            brandProductActivity.productAdapter.notifyDataSetChanged();
        }
    }
}
