/*
 * Builds the category screen from dashboard JSON cached in the "userinfo_x" preferences rather
 * than from a network call. onCreate places its layout into BaseActivity's content frame, hides
 * the search and location layouts and records the screen width. It then walks data.menuList, each
 * entry's sub_cat and each of those entries' sub_sub_cat into model objects gathered in
 * categoryList, and sets a MultiTypeAdapter in mode 1. Back navigation opens the dashboard again
 * with the STORE and ADD extras this screen was launched with.
 */
package com.zalrevio.customer.welcome;

import app.ui.MultiTypeAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.model.CategoryItem2;
import app.model.SubCategoryItem;

public class CategoryActivity extends BaseActivity {

    public RecyclerView mainCategoryList;
    public ArrayList categoryList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_category, contentFrame);
        selectTab("2");
        searchLayout.setVisibility(View.GONE);
        editLocLayout.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        categoryList = new ArrayList();

        mainCategoryList = (RecyclerView) findViewById(R.id.recycler_maincat);

        mainCategoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // When the key is absent the "" default is not valid JSON, so the constructor below throws
        // and the catch leaves the list without an adapter.
        String mainCats = getApplicationContext().getSharedPreferences("userinfo_x", Context.MODE_PRIVATE).getString("dashboard_data", "");

        try
        {
            JSONObject response = new JSONObject(mainCats);

            // Expected shape: {"data":{"menuList":[{idcategory, name, image, cat_icon,
            // description, sub_cat:[...]}]}}; getString and getJSONArray throw on any missing key,
            // which abandons the whole parse, not just that entry.
            JSONArray cats = response.getJSONObject("data").getJSONArray("menuList");

            categoryList.clear();

            for (int i = 0; i < cats.length(); i++) {

                JSONObject category = cats.getJSONObject(i);

                String id = category.getString("idcategory");
                String name = category.getString("name");
                String image = category.getString("image");
                String icon = category.getString("cat_icon");
                String descpr = category.getString("description");

                JSONArray subCats = category.getJSONArray("sub_cat");

                ArrayList subCategoryList = new ArrayList();

                // Each sub_cat entry becomes a SubCategoryItem of its idsub_category, name, image
                // and cat_icon.
                for(int k=0; k<subCats.length(); k++)
                {
                    JSONObject subCat = subCats.getJSONObject(k);

                    String id2 = subCat.getString("idsub_category");
                    String name2 = subCat.getString("name");
                    String image2 = subCat.getString("image");
                    String icon2 = subCat.getString("cat_icon");
                    String descpr2 = subCat.getString("description");


                    JSONArray subSubCats = subCat.getJSONArray("sub_sub_cat");

                    ArrayList subSubCategoryList = new ArrayList();

                    // Each sub_sub_cat entry becomes a CategoryItem of id, name and image,
                    // collected into subSubCategoryList.
                    for(int j=0; j<subSubCats.length(); j++)
                    {
                        JSONObject subSubCat = subSubCats.getJSONObject(j);

                        String id3 = subSubCat.getString("idsub_sub_category");
                        String name3 = subSubCat.getString("name");
                        String image3 = subSubCat.getString("image");
                        String descpr3 = subSubCat.getString("description");

                        CategoryItem item = new CategoryItem(id3, name3, image3);

                        subSubCategoryList.add(item);

                    }

                    SubCategoryItem item = new SubCategoryItem(id2, name2, image2, icon2);

                    subCategoryList.add(item);
                }

                // The top-level item takes its description in the constructor and the sub-category
                // list through the public subCategories field.
                CategoryItem2 item = new CategoryItem2(id, name, image, descpr);
                item.subCategories = subCategoryList;

                categoryList.add(item);
            }

            // Built only after all loops finish, so the adapter is never set if any entry fails to
            // parse.
            MultiTypeAdapter adapter = new MultiTypeAdapter(this, 1);

            mainCategoryList.setAdapter(adapter);
        }
        catch (Exception e)
        {
            // Errors are only printed; the RecyclerView is left with no adapter.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Starts a fresh DashboardActivity rather than returning to an earlier one, passing STORE
        // and ADD from this screen's launch intent; a launch without extras throws here.
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);

        Bundle b = new Bundle();
        b.putString("STORE", getIntent().getExtras().getString("STORE"));
        b.putString("ADD", getIntent().getExtras().getString("ADD"));

        intent.putExtras(b);

        startActivity(intent);
        // finish removes this screen from the back stack, so backing out of the dashboard does not
        // return here.
        finish();
    }
}
