/*
 * Binds a product details response to the detail screen of ProductDetailsActivity and reports
 * request failures. onResponse casts the Volley payload to String and passes it to
 * bindProductDetails. That method reads the first entry of the "data" array into the activity's
 * selection fields, name, image, price, discount and cashback views. It then rebuilds the
 * brand-wise and category-wise product lists from the root object and sets the add-to-cart
 * controls from the cart quantity. onErrorResponse only resets the progress and quantity views and
 * shows a toast. All binding writes go straight into public fields of the single activity held
 * since construction.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import app.cart.ProductAdapter;
import app.model.ProductItem;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance serves as both the success listener and the error listener of a request.
 */
public final class ProductDetailsResponseHandler implements Response.ErrorListener, Response.Listener {
    public final ProductDetailsActivity activity;

    public ProductDetailsResponseHandler(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    public final void bindProductDetails(String response) {
        System.out.println(response);
        ProductDetailsActivity activity = this.activity;
        // The progress view is hidden and the detail layout shown before parsing, so the layout
        // appears even when the response is empty or malformed.
        activity.progressLayout.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject root = new JSONObject(response);
            // Only the first entry of "data" is bound. An empty array skips all binding below and
            // leaves the views as they were; a missing "data" key throws and lands in the catch at
            // the end.
            JSONArray dataArray = root.getJSONArray("data");

            if (dataArray.length() > 0) {
                JSONObject product = dataArray.getJSONObject(0);

                // selectedColor receives idproduct_master, and the cart lookup at the end of this
                // method uses it to find this product's quantity.
                activity.selectedSize = product.getString("idcategory");
                activity.selectedColor = product.getString("idproduct_master");
                activity.selectedOption = product.getString("idbrand");
                activity.selectedVariant = product.getString("idinventory");
                activity.selectedBrand = product.getString("barcode");

                // The title view gets the title-cased name, while the other three name views get
                // the trimmed, upper-cased name.
                activity.productName.setText(BaseActivity.toTitleCase(product.getString("prod_name")));
                activity.productPName.setText(product.getString("prod_name").trim().toUpperCase());
                activity.landProductName.setText(product.getString("prod_name").trim().toUpperCase());
                activity.copartnerPName.setText(product.getString("prod_name").trim().toUpperCase());

                JSONArray arrayMember = product.getJSONArray("member_price");
                ArrayList<String> arrayList = new ArrayList<>();

                for (int i = 0; i < arrayMember.length(); i++) {
                    arrayMember.getJSONObject(i);
                }

                // Reading type makes an entry without that key throw. An entry of type product,
                // land or copartner also requires that key on the product object.
                for (int i = 0; i < arrayMember.length(); i++) {
                    JSONObject member = arrayMember.getJSONObject(i);
                    if (member.getString("type").equalsIgnoreCase("product")) {
                        product.getString("product");
                    } else if (member.getString("type").equalsIgnoreCase("land")) {
                        product.getString("land");
                    } else if (member.getString("type").equalsIgnoreCase("copartner")) {
                        product.getString("copartner");
                    }
                }

                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load("https://store.example/api/public/products/" + product.getString("barcode") + ".jpg")
                        .placeholder(R.drawable.all_icon))
                        .centerCrop())
                        .into(activity.productImage);

                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load("https://store.example/api/public/brands/" + product.getString("brand_image"))
                        .placeholder(R.drawable.all_icon))
                        .centerCrop())
                        .into(activity.brandImage);

                activity.brandNameExtra.setText(product.getString("brand"));
                activity.brandName.setText(product.getString("category"));

                // Both selling price views show the instant price, passed through
                // parseDoubleOrZero and formatPrice, with the rupee sign and no space. The MRP
                // views below keep the raw string with a space after the sign.
                activity.sellingPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));
                activity.sellPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));
                activity.mrpPrice.setText("\u20b9 " + product.getString("mrp"));
                activity.cutPrice.setText("\u20b9 " + product.getString("mrp"));

                // Percent off is (mrp - instant) / mrp * 100, truncated toward zero by the int
                // cast. For example, mrp 300 and instant 199 give 33.67, shown as "33% OFF".
                // Unparsable strings leave 0. An mrp of 0 does not throw, because double division
                // yields NaN or an infinity, which the cast maps to 0 or an int limit.
                String mrpString = product.getString("mrp");
                String instantString = product.getString("instant");
                int percentOff = 0;
                try {
                    double mrpValue = Double.parseDouble(mrpString);
                    percentOff = (int) ((mrpValue - Double.parseDouble(instantString)) / mrpValue * 100.0);
                } catch (Exception e) {
                    // unparsable prices show 0% off
                }
                activity.discountPrice.setText(percentOff + "% OFF");

                // The discountPercent view gets the same figure, computed again from the same
                // keys.
                String mrpString2 = product.getString("mrp");
                String instantString2 = product.getString("instant");
                int percentOff2 = 0;
                try {
                    double mrpValue = Double.parseDouble(mrpString2);
                    percentOff2 = (int) ((mrpValue - Double.parseDouble(instantString2)) / mrpValue * 100.0);
                } catch (Exception e) {
                    // unparsable prices show 0% off
                }
                activity.discountPercent.setText(percentOff2 + "% OFF");

                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps any paint flags already set, and binding
                // again leaves the flag set just once.
                activity.mrpPrice.setPaintFlags(activity.mrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                activity.cutPrice.setPaintFlags(activity.cutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                activity.productSellPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));
                activity.copartnerSellPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));
                activity.landSellPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));

                activity.productMrp.setText("\u20b9" + product.getString("mrp"));
                activity.copartnerMrp.setText("\u20b9" + product.getString("mrp"));
                activity.landMrp.setText("\u20b9" + product.getString("mrp"));

                // These savings use selling_price rather than instant. For example, mrp 500 and
                // selling_price 450 put the rupee sign plus formatPrice(50) in all three discount
                // views; the code further down may rewrite those views with a percent suffix.
                double mrpVal = ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"));
                double sellingVal = ProductDetailsActivity.parseDoubleSafe(product.getString("selling_price"));

                activity.productDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));
                activity.landDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));
                activity.copartnerDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));

                // savingPercent compares the MRP with the total saving. The product, copartner and
                // land percents compare the MRP with selling_price minus that key's price; for
                // example, mrp 500, selling_price 450 and product 430 give a product percent taken
                // from 500 and 20. Both arguments are passed through formatPrice first.
                String savingPercent = ProductDetailsActivity.calculateDiscountPercent(
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"))),
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"))
                                - ProductDetailsActivity.parseDoubleSafe(product.getString("selling_price"))));

                String productPercent = ProductDetailsActivity.calculateDiscountPercent(
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"))),
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("selling_price"))
                                - ProductDetailsActivity.parseDoubleSafe(product.getString("product"))));

                String copartnerPercent = ProductDetailsActivity.calculateDiscountPercent(
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"))),
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("selling_price"))
                                - ProductDetailsActivity.parseDoubleSafe(product.getString("copartner"))));

                String landPercent = ProductDetailsActivity.calculateDiscountPercent(
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("mrp"))),
                        activity.formatPrice(ProductDetailsActivity.parseDoubleSafe(product.getString("selling_price"))
                                - ProductDetailsActivity.parseDoubleSafe(product.getString("land"))));

                // The percentage suffix is added only when calculateDiscountPercent returns
                // something other than exactly "0.0", ignoring case; otherwise the bare amount is
                // shown.
                if (!savingPercent.equalsIgnoreCase("0.0")) {
                    activity.productDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)) + "(" + savingPercent + "%)");
                    activity.landDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)) + "(" + savingPercent + "%)");
                    activity.copartnerDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)) + "(" + savingPercent + "%)");
                } else {
                    activity.productDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));
                    activity.landDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));
                    activity.copartnerDiscount.setText("\u20b9" + activity.formatPrice(Double.valueOf(mrpVal - sellingVal)));
                }

                // The cashback amount is selling_price minus the product price, for example 450 -
                // 430 = 20, the same difference used for productPercent. The copartner and land
                // blocks below follow the same pattern with their own keys.
                if (!productPercent.equalsIgnoreCase("0.0")) {
                    activity.productCashback.setText("\u20b9"
                            + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("product"))))
                            + "(" + productPercent + "%)");
                } else {
                    activity.productCashback.setText("\u20b9" + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("product")))));
                }

                if (!copartnerPercent.equalsIgnoreCase("0.0")) {
                    activity.copartnerCashback.setText("\u20b9"
                            + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("copartner"))))
                            + "(" + copartnerPercent + "%)");
                } else {
                    activity.copartnerCashback.setText("\u20b9" + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("copartner")))));
                }

                if (!landPercent.equalsIgnoreCase("0.0")) {
                    activity.landCashback.setText("\u20b9"
                            + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("land"))))
                            + "(" + landPercent + "%)");
                } else {
                    activity.landCashback.setText("\u20b9" + activity.formatPrice(Double.valueOf(sellingVal - ProductDetailsActivity.parseDoubleSafe(product.getString("land")))));
                }

                activity.sellingPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));
                activity.sellPrice.setText("\u20b9" + activity.formatPrice(Double.valueOf(
                        activity.parseDoubleOrZero(product.getString("instant")))));

                // The MRP, its struck-through copy and both discount labels appear only when mrp
                // is strictly greater than instant. INVISIBLE rather than GONE keeps their space
                // in the layout, so the rows do not shift between products.
                double mrpCompare = activity.parseDoubleOrZero(product.getString("mrp"));
                double instantCompare = activity.parseDoubleOrZero(product.getString("instant"));

                if (mrpCompare > instantCompare) {
                    activity.mrpPrice.setVisibility(View.VISIBLE);
                    activity.discountPrice.setVisibility(View.VISIBLE);
                    activity.cutPrice.setVisibility(View.VISIBLE);
                    activity.discountPercent.setVisibility(View.VISIBLE);
                } else {
                    activity.discountPercent.setVisibility(View.INVISIBLE);
                    activity.mrpPrice.setVisibility(View.INVISIBLE);
                    activity.cutPrice.setVisibility(View.INVISIBLE);
                    activity.discountPrice.setVisibility(View.INVISIBLE);
                }

                // Clearing first stops a repeated response from appending to the earlier list. If
                // an item fails partway through the loop, the list holds only the items read
                // before it.
                activity.brandProducts.clear();
                JSONArray brandWiseArray = root.getJSONArray("brand_wise");
                for (int i = 0; i < brandWiseArray.length(); i++) {
                    JSONObject item = brandWiseArray.getJSONObject(i);
                    // brandPosition becomes the index of the item whose idproduct_master matches
                    // the bound product. With several matches the last one wins, and with none the
                    // previous value remains.
                    if (item.getString("idproduct_master").equalsIgnoreCase(product.getString("idproduct_master"))) {
                        activity.brandPosition = i;
                    }
                    JSONArray arrayMember2 = product.getJSONArray("member_price");
                    // every key is read so that an incomplete item aborts the binding
                    item.getString("idbrand");
                    item.getString("brand");
                    String idProductMaster = item.getString("idproduct_master");
                    item.getString("idcategory");
                    item.getString("category");
                    item.getString("idcategory");
                    item.getString("scategory");
                    item.getString("idcategory");
                    item.getString("sscategory");
                    String prodName = item.getString("prod_name");
                    item.getString("description");
                    String barcode = item.getString("barcode");
                    item.getString("hsn");
                    item.getString("sgst");
                    item.getString("cgst");
                    item.getString("status");
                    String quantity = item.getString("quantity");
                    String idInventory = item.getString("idinventory");
                    String instant = item.getString("instant");
                    String mrp = item.getString("mrp");
                    item.getString("discount");
                    item.getString("instant_discount_percent");
                    item.getString("listing_type");
                    item.getString("listing_type");
                    new ArrayList<String>();
                    // The card quantity comes from the cart database for the current store, so
                    // items already in the cart show their count.
                    int cartQuantity = activity.cartManager.getProductQuantity(activity.deviceKey,
                            item.getString("idproduct_master"), activity.prefs.getStoreId());
                    // The product, copartner and land prices go into ProductItem as the raw
                    // strings, without parsing.
                    String productPrice = item.getString("product");
                    String copartnerPrice = item.getString("copartner");
                    String landPrice = item.getString("land");
                    activity.brandProducts.add(new ProductItem(idProductMaster, prodName, barcode, quantity,
                            idInventory, instant, mrp, cartQuantity, productPrice, copartnerPrice, landPrice));
                }

                // The category list is rebuilt the same way, and categoryPosition tracks the
                // matching item.
                activity.categoryProducts.clear();
                JSONArray catWiseArray = root.getJSONArray("category_wise");
                for (int i = 0; i < catWiseArray.length(); i++) {
                    JSONObject item = catWiseArray.getJSONObject(i);
                    if (item.getString("idproduct_master").equalsIgnoreCase(product.getString("idproduct_master"))) {
                        activity.categoryPosition = i;
                    }
                    JSONArray arrayMember3 = product.getJSONArray("member_price");
                    item.getString("idbrand");
                    item.getString("brand");
                    String idProductMaster = item.getString("idproduct_master");
                    item.getString("idcategory");
                    item.getString("category");
                    item.getString("idcategory");
                    item.getString("scategory");
                    item.getString("idcategory");
                    item.getString("sscategory");
                    String prodName = item.getString("prod_name");
                    item.getString("description");
                    String barcode = item.getString("barcode");
                    item.getString("hsn");
                    item.getString("sgst");
                    item.getString("cgst");
                    item.getString("status");
                    String quantity = item.getString("quantity");
                    String idInventory = item.getString("idinventory");
                    String instant = item.getString("instant");
                    String mrp = item.getString("mrp");
                    item.getString("discount");
                    item.getString("instant_discount_percent");
                    item.getString("listing_type");
                    item.getString("listing_type");
                    new ArrayList<String>();
                    int cartQuantity = activity.cartManager.getProductQuantity(activity.deviceKey,
                            item.getString("idproduct_master"), activity.prefs.getStoreId());
                    String productPrice = item.getString("product");
                    String copartnerPrice = item.getString("copartner");
                    String landPrice = item.getString("land");
                    activity.categoryProducts.add(new ProductItem(idProductMaster, prodName, barcode, quantity,
                            idInventory, instant, mrp, cartQuantity, productPrice, copartnerPrice, landPrice));
                }

                // Fresh adapters are attached only after both lists are complete, so each recycler
                // shows the rebuilt list.
                activity.brandProductRecycler.setAdapter(new ProductAdapter(activity.brandProducts, activity, 1));
                activity.categoryProductRecycler.setAdapter(new ProductAdapter(activity.categoryProducts, activity, 1));

                // The bound product's cart count for the current store, looked up by the
                // idproduct_master held in selectedColor, decides which controls show. A positive
                // count shows the quantity layout with that count and hides the add button; zero
                // shows the add button. The add progress is hidden either way.
                if (activity.cartManager.getProductQuantity(activity.deviceKey, activity.selectedColor, activity.prefs.getStoreId()) > 0) {
                    activity.quantityLayout.setVisibility(View.VISIBLE);
                    activity.quantityText.setText("" + activity.cartManager.getProductQuantity(activity.deviceKey, activity.selectedColor, activity.prefs.getStoreId()));
                    activity.addProgress.setVisibility(View.GONE);
                    activity.addCartButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.addProgress.setVisibility(View.GONE);
                    activity.quantityLayout.setVisibility(View.INVISIBLE);
                    activity.addCartButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception, including JSONException for a missing key, stops binding at that
            // point. Views already set keep their new values, the rest keep their old ones, and
            // the response is still logged after the catch.
            e.printStackTrace();
        }

        Util.printConcat("Response  ", response, System.out);
    }

    @Override
    public final void onResponse(Object o_2) {
        // The request must deliver a String, or this cast throws ClassCastException.
        String response = (String) o_2;
        this.bindProductDetails(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A failure leaves the detail layout untouched; it only reveals quantityText, hides the
        // add progress and shows a short toast.
        error.printStackTrace();
        ProductDetailsActivity activity = this.activity;
        activity.quantityText.setVisibility(View.VISIBLE);
        activity.addProgress.setVisibility(View.GONE);
        Toast.makeText(activity, "Can't Add Product", Toast.LENGTH_SHORT).show();
    }
}
