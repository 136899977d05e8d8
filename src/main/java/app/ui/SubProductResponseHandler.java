/*
 * Handles both the reply and the failure of a product listing request for SubProductActivity. It
 * fills the activity's subItems list and toggles its recycler, progress bar and empty-state
 * layout. When refresh is 1 the list is cleared and a new ProductAdapter2 is attached. Any other
 * value marks a later page, where the list's last entry is a loading placeholder; the outcome
 * removes it and then notifies the existing adapter. An empty data array, a non-zero status, a
 * parse failure or a network error set hasMore to false, which ends further paging.
 */
package app.ui;

import app.cart.ProductAdapter2;
import app.batch.Variants;
import app.model.ProductItem;
import com.zalrevio.customer.welcome.SubProductActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SubProductResponseHandler implements Response.ErrorListener, Response.Listener {
    /**
     * Picks between two near-identical paths: parseResponse treats 1 separately and sends every
     * other value to its default branch, while onErrorResponse treats 0 separately.
     */
    public final int mode;
    public final SubProductActivity activity;
    /**
     * 1 means the reply replaces the list from scratch; any other value means it appends a further
     * page after a placeholder row.
     */
    public final int refresh;

    public SubProductResponseHandler(SubProductActivity subProductActivity, int refresh, int mode) {
        this.mode = mode;
        this.activity = subProductActivity;
        this.refresh = refresh;
    }

    /**
     * Both modes parse the response the same way and clear the activity's loading flag after every
     * outcome. Every other mode also prints the response, and its exception path skips the removal
     * when the list is empty.
     */
    public final void parseResponse(String response) {
        int mode = this.mode;
        SubProductActivity subProductActivity = this.activity;
        int refresh = this.refresh;
        // index of the loading placeholder for later pages, before any item is added
        int placeholder = subProductActivity.subItems.size() - 1;
        switch (mode) {
            case 1:
                // Visibility codes are View constants, where 8 is GONE and 0 is VISIBLE. The list
                // is shown before parsing, and the empty or failed branches below hide it again.
                subProductActivity.noProductsLayout.setVisibility(8);
                subProductActivity.productProgress.setVisibility(8);
                subProductActivity.productRecycler.setVisibility(0);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    // Android's JSONObject.getString coerces non-string values, so a numeric
                    // statusCode of 0 also passes; a missing key throws and lands in the catch
                    // block.
                    if (responseJson.getString("statusCode").equalsIgnoreCase("0")) {
                        if (refresh == 1) {
                            // Cleared before the loop so a refresh never mixes old rows with the
                            // new page.
                            subProductActivity.subItems.clear();
                        }
                        // Taken before any new row is added, so in paging mode it points at the
                        // placeholder. Example: 10 products plus a placeholder give size 11 and
                        // lastIndex 10. Five new rows go to indexes 11 to 15, and removing index
                        // 10 afterwards leaves 15 products in order.
                        int lastIndex = subProductActivity.subItems.size() - 1;
                        JSONArray data = responseJson.getJSONArray("data");
                        // Rows are appended in the order of the data array, after any rows already
                        // in the list.
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject productJson = data.getJSONObject(index);
                            // Every product needs a batches array; a missing one throws and aborts
                            // the whole page through the catch block.
                            JSONArray batches = productJson.getJSONArray("batches");
                            ArrayList<Variants> batchList = new ArrayList<>();

                            // batch fields are only checked for presence, their values are not kept
                            for (int j = 0; j < batches.length(); j++) {
                                JSONObject batchObj = batches.getJSONObject(j);
                                Object batchDefaults = Variants.Companion;
                                // Reading each key without keeping it still throws JSONException
                                // when the key is absent, so one incomplete batch turns into a
                                // failed page.
                                batchObj.getString("idproduct_batch");
                                batchObj.getString("idproduct_master");
                                batchObj.getString("idstore_warehouse");
                                batchObj.getString("name");
                                batchObj.getString("purchase_price");
                                batchObj.getString("selling_price");
                                batchObj.getString("mrp");
                                batchObj.getString("discount");
                                batchObj.getString("quantity");
                                batchObj.getString("expiry");
                                batchObj.getString("created_at");
                                batchObj.getString("updated_at");
                                batchObj.getString("created_by");
                                batchObj.getString("updated_by");
                                batchObj.getString("status");
                                batchList.add(new Variants());
                            }

                            // selected_batch is optional and is read only when the key exists and
                            // is not JSON null; once read, all fifteen of its fields must exist.
                            if (productJson.has("selected_batch") && !productJson.isNull("selected_batch")) {
                                JSONObject selectedBatchObj = productJson.getJSONObject("selected_batch");
                                selectedBatchObj.getString("idproduct_batch");
                                selectedBatchObj.getString("idproduct_master");
                                selectedBatchObj.getString("idstore_warehouse");
                                selectedBatchObj.getString("name");
                                selectedBatchObj.getString("purchase_price");
                                selectedBatchObj.getString("selling_price");
                                selectedBatchObj.getString("mrp");
                                selectedBatchObj.getString("discount");
                                selectedBatchObj.getString("quantity");
                                selectedBatchObj.getString("expiry");
                                selectedBatchObj.getString("created_at");
                                selectedBatchObj.getString("updated_at");
                                selectedBatchObj.getString("created_by");
                                selectedBatchObj.getString("updated_by");
                                selectedBatchObj.getString("status");
                            }

                            // member_price must be present as an array, or the page fails.
                            productJson.getJSONArray("member_price");

                            // Every field read here is mandatory: one missing key on any product
                            // throws, and the catch block ends paging. In paging mode, rows
                            // already added are kept.
                            productJson.getString("idbrand");
                            productJson.getString("brand");
                            String productId = productJson.getString("idproduct_master");
                            productJson.getString("idcategory");
                            productJson.getString("category");
                            productJson.getString("idsub_category");
                            productJson.getString("scategory");
                            productJson.getString("idsub_sub_category");
                            productJson.getString("sscategory");
                            String productName = productJson.getString("prod_name");
                            productJson.getString("description");
                            String barcode = productJson.getString("barcode");
                            productJson.getString("hsn");
                            productJson.getString("sgst");
                            productJson.getString("cgst");
                            productJson.getString("status");
                            String quantity = productJson.getString("quantity");
                            String inventoryId = productJson.getString("idinventory");
                            String instant = productJson.getString("instant");
                            String mrp = productJson.getString("mrp");
                            productJson.getString("discount");
                            productJson.getString("instant_discount_percent");
                            productJson.getString("listing_type");
                            productJson.getString("listing_type");
                            // The cart count comes from the local database, keyed by the
                            // activity's device key, the product id and the current store id. Each
                            // ProductItem therefore carries the quantity already stored locally
                            // for that product.
                            int cartQuantity = subProductActivity.dbHelper.getProductQuantity(subProductActivity.deviceKey, productJson.getString("idproduct_master"), subProductActivity.prefs.getStoreId());
                            String product = productJson.getString("product");
                            String copartner = productJson.getString("copartner");
                            String land = productJson.getString("land");
                            // Only these eleven arguments are kept: ten JSON strings plus the
                            // local cart count. Numeric fields such as quantity and mrp therefore
                            // arrive as text.
                            subProductActivity.subItems.add(new ProductItem(productId, productName, barcode, quantity,
                                    inventoryId, instant, mrp, cartQuantity, product, copartner, land));
                        }

                        // A refresh builds a fresh ProductAdapter2 over the same subItems list and
                        // attaches it; with no rows, the empty-state layout is shown instead.
                        if (refresh == 1) {
                            if (subProductActivity.subItems.size() > 0) {
                                subProductActivity.productRecycler.setVisibility(0);
                                subProductActivity.noProductsLayout.setVisibility(8);
                                subProductActivity.productAdapter = new ProductAdapter2(subProductActivity.subItems, subProductActivity);
                                subProductActivity.productRecycler.setAdapter(subProductActivity.productAdapter);
                            } else {
                                subProductActivity.productRecycler.setVisibility(8);
                                subProductActivity.noProductsLayout.setVisibility(0);
                            }
                        } else {
                            // Paging mode keeps the existing adapter and removes only the
                            // placeholder, then reports a full data change because rows were both
                            // removed and added.
                            subProductActivity.subItems.remove(lastIndex);
                            subProductActivity.productAdapter.notifyDataSetChanged();
                        }

                        // An empty data array is taken as the end of the list; a non-empty page
                        // leaves hasMore as it was.
                        if (data.length() <= 0) {
                            subProductActivity.hasMore = false;
                        }
                    } else {
                        // Any status other than 0 stops further page requests.
                        subProductActivity.hasMore = false;
                        if (refresh == 1) {
                            subProductActivity.productRecycler.setVisibility(8);
                            subProductActivity.noProductsLayout.setVisibility(0);
                        } else {
                            // Nothing was appended on this branch, so the current last entry is
                            // still the placeholder.
                            int lastItem = subProductActivity.subItems.size() - 1;
                            subProductActivity.subItems.remove(lastItem);
                            subProductActivity.productAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // The catch covers JSON errors and any other exception raised while parsing or
                    // building rows, including one from the database lookup.
                    subProductActivity.hasMore = false;
                    e.printStackTrace();
                    // On a failed refresh the list is hidden behind the empty-state layout, even
                    // if some rows were already added to subItems.
                    if (refresh == 1) {
                        subProductActivity.productRecycler.setVisibility(8);
                        subProductActivity.noProductsLayout.setVisibility(0);
                    } else {
                        // Uses the index taken before parsing, so if some rows were appended
                        // before the failure, the placeholder is still the entry removed rather
                        // than the newest row.
                        subProductActivity.subItems.remove(placeholder);
                        subProductActivity.productAdapter.notifyDataSetChanged();
                    }
                }
                subProductActivity.loading = false;
                return;
            default:
                subProductActivity.noProductsLayout.setVisibility(8);
                subProductActivity.productProgress.setVisibility(8);
                subProductActivity.productRecycler.setVisibility(0);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    if (responseJson.getString("statusCode").equalsIgnoreCase("0")) {
                        if (refresh == 1) {
                            subProductActivity.subItems.clear();
                        }
                        // Same role as lastIndex in mode 1: the placeholder's position before any
                        // row is added.
                        int startIndex = subProductActivity.subItems.size() - 1;

                        JSONArray data = responseJson.getJSONArray("data");
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject productJson = data.getJSONObject(index);
                            JSONArray batches = productJson.getJSONArray("batches");
                            ArrayList<Variants> batchList = new ArrayList<>();

                            // batch and member price fields are only checked for presence, their values are not kept
                            for (int j = 0; j < batches.length(); j++) {
                                JSONObject batchObj = batches.getJSONObject(j);
                                Object batchDefaults = Variants.Companion;
                                batchObj.getString("idproduct_batch");
                                batchObj.getString("idproduct_master");
                                batchObj.getString("idstore_warehouse");
                                batchObj.getString("name");
                                batchObj.getString("purchase_price");
                                batchObj.getString("selling_price");
                                batchObj.getString("mrp");
                                batchObj.getString("discount");
                                batchObj.getString("quantity");
                                batchObj.getString("expiry");
                                batchObj.getString("created_at");
                                batchObj.getString("updated_at");
                                batchObj.getString("created_by");
                                batchObj.getString("updated_by");
                                batchObj.getString("status");
                                batchList.add(new Variants());
                            }

                            if (productJson.has("selected_batch") && !productJson.isNull("selected_batch")) {
                                JSONObject selectedBatchObj = productJson.getJSONObject("selected_batch");
                                selectedBatchObj.getString("idproduct_batch");
                                selectedBatchObj.getString("idproduct_master");
                                selectedBatchObj.getString("idstore_warehouse");
                                selectedBatchObj.getString("name");
                                selectedBatchObj.getString("purchase_price");
                                selectedBatchObj.getString("selling_price");
                                selectedBatchObj.getString("mrp");
                                selectedBatchObj.getString("discount");
                                selectedBatchObj.getString("quantity");
                                selectedBatchObj.getString("expiry");
                                selectedBatchObj.getString("created_at");
                                selectedBatchObj.getString("updated_at");
                                selectedBatchObj.getString("created_by");
                                selectedBatchObj.getString("updated_by");
                                selectedBatchObj.getString("status");
                            }

                            JSONArray memberPrices = productJson.getJSONArray("member_price");
                            ArrayList<Object> memberPriceList = new ArrayList<>();

                            // Each member_price entry must be a JSON object; the loop only checks
                            // that, and a non-object entry aborts the page.
                            for (int k = 0; k < memberPrices.length(); k++) {
                                memberPrices.getJSONObject(k);
                            }

                            productJson.getString("idbrand");
                            productJson.getString("brand");
                            String productId = productJson.getString("idproduct_master");
                            productJson.getString("idcategory");
                            productJson.getString("category");
                            productJson.getString("idsub_category");
                            productJson.getString("scategory");
                            productJson.getString("idsub_sub_category");
                            productJson.getString("sscategory");
                            String productName = productJson.getString("prod_name");
                            productJson.getString("description");
                            String barcode = productJson.getString("barcode");
                            productJson.getString("hsn");
                            productJson.getString("sgst");
                            productJson.getString("cgst");
                            productJson.getString("status");
                            String quantity = productJson.getString("quantity");
                            String inventoryId = productJson.getString("idinventory");
                            String instant = productJson.getString("instant");
                            String mrp = productJson.getString("mrp");
                            productJson.getString("discount");
                            productJson.getString("instant_discount_percent");
                            productJson.getString("listing_type");
                            productJson.getString("listing_type");
                            int cartQuantity = subProductActivity.dbHelper.getProductQuantity(subProductActivity.deviceKey, productJson.getString("idproduct_master"), subProductActivity.prefs.getStoreId());
                            String product = productJson.getString("product");
                            String copartner = productJson.getString("copartner");
                            String land = productJson.getString("land");
                            subProductActivity.subItems.add(new ProductItem(productId, productName, barcode, quantity,
                                    inventoryId, instant, mrp, cartQuantity, product, copartner, land));
                        }

                        if (refresh == 1) {
                            if (subProductActivity.subItems.size() > 0) {
                                subProductActivity.productRecycler.setVisibility(0);
                                subProductActivity.noProductsLayout.setVisibility(8);
                                subProductActivity.productAdapter = new ProductAdapter2(subProductActivity.subItems, subProductActivity);
                                subProductActivity.productRecycler.setAdapter(subProductActivity.productAdapter);
                            } else {
                                subProductActivity.productRecycler.setVisibility(8);
                                subProductActivity.noProductsLayout.setVisibility(0);
                            }
                        } else {
                            subProductActivity.subItems.remove(startIndex);
                            subProductActivity.productAdapter.notifyDataSetChanged();
                        }

                        if (data.length() <= 0) {
                            subProductActivity.hasMore = false;
                        }
                    } else {
                        subProductActivity.hasMore = false;
                        if (refresh == 1) {
                            subProductActivity.productRecycler.setVisibility(8);
                            subProductActivity.noProductsLayout.setVisibility(0);
                        } else {
                            // As in mode 1, nothing was appended here, so the current last entry
                            // is the placeholder.
                            int index = subProductActivity.subItems.size() - 1;
                            subProductActivity.subItems.remove(index);
                            subProductActivity.productAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    subProductActivity.hasMore = false;
                    e.printStackTrace();
                    if (refresh == 1) {
                        subProductActivity.productRecycler.setVisibility(8);
                        subProductActivity.noProductsLayout.setVisibility(0);
                    } else if (subProductActivity.subItems.size() > 0) {
                        subProductActivity.subItems.remove(placeholder);
                        subProductActivity.productAdapter.notifyDataSetChanged();
                    }
                }
                Util.printConcat("Response  ", response, System.out);
                subProductActivity.loading = false;
                return;
        }
    }

    @Override
    public final void onResponse(Object result) {
        switch (this.mode) {
            case 1:
                this.parseResponse((String) result);
                return;
            default:
                this.parseResponse((String) result);
                return;
        }
    }

    /**
     * A failed request gets the same UI handling as a non-zero status. The mode only changes
     * whether the stack trace is printed before or after paging stops. The progress bar is hidden
     * and the loading flag cleared, as after a reply.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        int refresh = this.refresh;
        SubProductActivity subProductActivity = this.activity;
        // These two steps run before the branch, so they happen whichever return is taken.
        subProductActivity.productProgress.setVisibility(8);
        subProductActivity.loading = false;
        switch (mode) {
            case 0:
                subProductActivity.hasMore = false;
                error.printStackTrace();
                if (refresh == 1) {
                    subProductActivity.productRecycler.setVisibility(8);
                    subProductActivity.noProductsLayout.setVisibility(0);
                    return;
                } else {
                    // In paging mode the last entry is the placeholder added for the failed
                    // request; it is removed and the adapter is told to redraw.
                    int lastItem = subProductActivity.subItems.size() - 1;
                    subProductActivity.subItems.remove(lastItem);
                    subProductActivity.productAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                error.printStackTrace();
                subProductActivity.hasMore = false;
                if (refresh == 1) {
                    subProductActivity.productRecycler.setVisibility(8);
                    subProductActivity.noProductsLayout.setVisibility(0);
                    return;
                } else {
                    int lastItem = subProductActivity.subItems.size() - 1;
                    subProductActivity.subItems.remove(lastItem);
                    subProductActivity.productAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
