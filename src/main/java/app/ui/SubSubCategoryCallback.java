/*
 * Builds the sectioned list of SubSubCategoryActivity from two responses. Mode 0 parses the
 * category response, appends a category section and a loading placeholder, refreshes the adapter,
 * then calls activity.loadProducts(); any other mode parses products and swaps the last element of
 * activity.items for a product section. The product step therefore relies on the placeholder still
 * being the last item. Parse failures and network errors hide both the list and the spinner.
 */
package app.ui;

import android.view.View;

import com.zalrevio.customer.welcome.SubSubCategoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.batch.Variants;
import app.model.CategoryItem;
import app.model.ListSection;
import app.model.ProductItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Response and error listener for {@code SubSubCategoryActivity}: mode 0 loads the
 * sub-sub-categories, any other mode loads the products of the listing.
 */
public final class SubSubCategoryCallback implements Response.Listener, Response.ErrorListener {

    /**
     * Selects the parsing branch: 0 for the category response, and any other value is treated as
     * the product response.
     */
    public final int mode;
    public final SubSubCategoryActivity activity;

    public SubSubCategoryCallback(SubSubCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void handleResponse(String response) {
        switch (mode) {
            case 0: {
                SubSubCategoryActivity activity = this.activity;
                // The list is shown and the spinner hidden before parsing; the catch hides the
                // list again if parsing fails.
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        // Cleared only when status is "0"; on another status the old sections stay
                        // and the placeholder is appended after them.
                        activity.items.clear();
                        ArrayList<CategoryItem> itemList = new ArrayList<>();
                        JSONArray array = object.getJSONArray("data");
                        // Only the first element of data is used: its sub_sub_cat array fills the
                        // section, and its name, trimmed and lowercased, becomes the title, so "
                        // Fresh Fruits " becomes "fresh fruits".
                        if (array.length() > 0) {

                            JSONObject object1 = array.getJSONObject(0);
                            JSONArray sub_array = object1.getJSONArray("sub_sub_cat");
                            for (int i = 0; i < sub_array.length(); i++) {
                                JSONObject jobj = sub_array.getJSONObject(i);

                                // getString throws on a missing key, which sends the whole
                                // response into the catch and hides the list.
                                String sCategoryId = jobj.getString("idsub_sub_category");
                                String name = jobj.getString("name");
                                String image = jobj.getString("image");
                                String description = jobj.getString("description");
                                itemList.add(new CategoryItem(sCategoryId, name, image));
                            }

                            // section type 1: sub-sub-categories
                            activity.items.add(new ListSection(1, object1.getString("name").trim().toLowerCase(), new ArrayList<ProductItem>(), itemList));
                        }
                    }
                    // section type 4: loading placeholder, replaced once the products arrive
                    activity.items.add(new ListSection(4, "Getting Location", new ArrayList<ProductItem>(), new ArrayList<CategoryItem>()));
                    // The refresh runs before loadProducts(), so the new sections are displayed
                    // first.
                    activity.adapter.notifyDataSetChanged();
                    // Reached only when parsing succeeded; after an exception the product step is
                    // not started.
                    activity.loadProducts();

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                }

                // Runs after the try/catch, so the cart bar follows the database whether or not
                // parsing worked; a total of 3 shows the bar with "3 items", and 0 or less hides
                // it.
                if (activity.dbHelper.getTotalQuantity(activity.userPrefs.getStoreId(),activity.deviceKey) > 0) {
                    activity.proceedLayout.setVisibility(View.VISIBLE);
                    activity.totalItemText.setText(activity.dbHelper.getTotalQuantity(activity.userPrefs.getStoreId(),activity.deviceKey) + " items");
                } else {
                    activity.proceedLayout.setVisibility(View.GONE);
                }


                System.out.println("Response  " + response);
                break;
            }
            // Product branch: expects status "0" and a data array of products, each with its
            // batches.
            default:
                try {
                    JSONObject object = new JSONObject(response);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray array = object.getJSONArray("data");
                        ArrayList<ProductItem> mProducts = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jobj = array.getJSONObject(i);
                            // Every product needs a batches array and a selected_batch object; if
                            // either is missing, parsing stops in the catch.
                            JSONArray array1 = jobj.getJSONArray("batches");
                            ArrayList<Variants> variants = new ArrayList<>();
                            for (int j = 0; j < array1.length(); j++) {
                                JSONObject jobj1 = array1.getJSONObject(j);
                                // Each listed key is read with getString, so a batch missing any
                                // of them throws and aborts the whole response; one new Variants
                                // is added per batch.
                                Object companion = Variants.Companion;
                                jobj1.getString("idproduct_batch");
                                jobj1.getString("idproduct_master");
                                jobj1.getString("idstore_warehouse");
                                jobj1.getString("name");
                                jobj1.getString("purchase_price");
                                jobj1.getString("selling_price");
                                jobj1.getString("mrp");
                                jobj1.getString("discount");
                                jobj1.getString("quantity");
                                jobj1.getString("expiry");
                                jobj1.getString("created_at");
                                jobj1.getString("updated_at");
                                jobj1.getString("created_by");
                                jobj1.getString("updated_by");
                                jobj1.getString("status");
                                variants.add(new Variants());
                            }

                            // selected_batch must hold the same keys as a batch, since getString
                            // throws on any missing one.
                            JSONObject selectedVariants = jobj.getJSONObject("selected_batch");


                            selectedVariants.getString("idproduct_batch");
                            selectedVariants.getString("idproduct_master");
                            selectedVariants.getString("idstore_warehouse");
                            selectedVariants.getString("name");
                            selectedVariants.getString("purchase_price");
                            selectedVariants.getString("selling_price");
                            selectedVariants.getString("mrp");
                            selectedVariants.getString("discount");
                            selectedVariants.getString("quantity");
                            selectedVariants.getString("expiry");
                            selectedVariants.getString("created_at");
                            selectedVariants.getString("updated_at");
                            selectedVariants.getString("created_by");
                            selectedVariants.getString("updated_by");
                            selectedVariants.getString("status");

                            String brandId = jobj.getString("idbrand");
                            String brandName = jobj.getString("brand");
                            String id = jobj.getString("idproduct_master");
                            String categoryId = jobj.getString("idcategory");
                            String categoryName = jobj.getString("category");
                            String subCategoryId = jobj.getString("idsub_category");
                            String subCategoryName = jobj.getString("scategory");
                            String subSubCategoryId = jobj.getString("idsub_sub_category");
                            String subSubCategoryName = jobj.getString("sscategory");
                            String productName = jobj.getString("prod_name");
                            String description = jobj.getString("description");
                            String barcode = jobj.getString("barcode");
                            String hsn = jobj.getString("hsn");
                            String sgst = jobj.getString("sgst");
                            String cgst = jobj.getString("cgst");
                            String status = jobj.getString("status");
                            String qty = jobj.getString("quantity");
                            // The image value given to ProductItem comes from the idinventory key.
                            String imageUrl = jobj.getString("idinventory");
                            String salePrice = jobj.getString("selling_price");
                            String mrpPrice = jobj.getString("mrp");
                            String discount = jobj.getString("discount");
                            String discountPercent = jobj.getString("instant_discount_percent");
                            String availQty = jobj.getString("listing_type");
                            String instantDiscount = jobj.getString("listing_type");

                            // Seeds the item with the quantity the local database holds for this
                            // device, product and store.
                            int qty1 = activity.dbHelper.getProductQuantity(activity.deviceKey,jobj.getString("idproduct_master"),activity.prefs.getStoreId());

                            // Arguments, in order: id, name, barcode, stock quantity, image value,
                            // selling price, mrp, quantity from the database, then the product,
                            // copartner and land strings, each of which must be present.
                            ProductItem productItems = new ProductItem(id, productName, barcode, qty, imageUrl, salePrice, mrpPrice,qty1, jobj.getString("product"), jobj.getString("copartner"), jobj.getString("land"));
                            mProducts.add(productItems);

                        }
                        // replace the loading placeholder with the product section (type 3)
                        activity.items.remove(activity.items.size() - 1);
                        // Runs after the placeholder is removed: if the intent has no extras or no
                        // NAME extra, the resulting NullPointerException lands in the catch with
                        // the placeholder already gone and the list hidden. The title is
                        // lowercased, so "Snacks" becomes "snacks".
                        activity.items.add(new ListSection(3, activity.getIntent().getExtras().getString("NAME").toLowerCase(), mProducts, new ArrayList<CategoryItem>()));
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Catches Exception rather than only JSONException, so cast, index and null
                    // errors also end here.
                    e.printStackTrace();
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                }


                System.out.println("Response  " + response);
                break;
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast expects a String body; any other type throws ClassCastException.
        handleResponse((String) o);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both modes log and hide the list and spinner, so a failed product request also hides the
        // category section already on screen.
        switch (mode) {
            case 0:
                error.printStackTrace();
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                break;
            default:
                error.printStackTrace();
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
                break;
        }
    }
}
