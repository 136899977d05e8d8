package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: the brand grid, and a brand's product grid. */
@RunWith(RobolectricTestRunner.class)
public class AllBrandsActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.signIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    private static List<TextView> shown(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : shown(view, new ArrayList<>())) out.add(text.getText().toString());
        return out;
    }

    /** Taps the tile showing this text: the nearest view that listens to clicks. */
    private static void tap(View list, String text) {
        View view = null;
        for (TextView shown : shown(list, new ArrayList<>())) if (shown.getText().toString().equals(text)) view = shown;
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void brandTileOpensTheBrandsProducts() {
        AllBrandsActivity brands = run.start(AllBrandsActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> brands.recyclerView.getChildCount() == 7));
        assertEquals(View.GONE, brands.progressLayout.getVisibility());
        assertTrue(texts(brands.recyclerView).contains("Haldiram's"));
        tap(brands.recyclerView, "Amul");
        Intent next = run.nextStarted();
        assertEquals(BrandProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CID"));
        BrandProductActivity amul = run.start(BrandProductActivity.class, next);
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 2));
        assertEquals("amul", amul.subcatText.getText().toString());
        List<String> grid = texts(amul.recyclerView);
        assertTrue(grid.toString(), grid.contains("Amul Taaza Toned Milk 500 Ml") && grid.contains("Amul Masti Dahi 400 G"));
        assertEquals(View.GONE, amul.progressLayout.getVisibility());
    }

    @Test
    public void brandGridLoadsTheNextPageOnScrolling() {
        for (int i = 0; i < 10; i++) {
            Map<String, Object> more = new LinkedHashMap<>(run.server.products.get(5));
            more.put("idproduct_master", String.valueOf(100 + i));
            run.server.products.add(more);
        }
        BrandProductActivity amul = run.start(BrandProductActivity.class, new Intent().putExtra("CID", "2").putExtra("NAME", "Amul"));
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 10));
        amul.recyclerView.scrollBy(0, 100000);
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 12 && !amul.isLoading));
    }

    @Test
    public void unreachableBrandListSaysNoProducts() {
        run.server.stop();
        AllBrandsActivity brands = run.start(AllBrandsActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> brands.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, brands.progressLayout.getVisibility());
    }

    @Test
    public void brandWithoutProductsSaysSo() {
        BrandProductActivity none = run.start(BrandProductActivity.class, new Intent().putExtra("CID", "99").putExtra("NAME", "Nobody"));
        assertTrue(run.idleUntil(() -> none.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, none.recyclerView.getChildCount());
    }
}
