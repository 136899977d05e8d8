/*
 * Drives endless scrolling for product grids. Each downward scroll checks the owning screen's
 * loading and hasMore flags and whether the last row is fully visible, and only then starts the
 * next page. The listener reads and writes those flags, the list and the page counter directly on
 * the screen. It therefore shares that state with the screen's load method and response handler.
 * The loading flag stops repeated scroll events from starting the same page twice.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.welcome.BrandProductActivity;
import com.zalrevio.customer.welcome.SubCategoryActivity;
import com.zalrevio.customer.welcome.SubProductActivity;

import java.util.ArrayList;

import app.model.ProductItem;

/**
 * Loads the next page of a product grid when it is scrolled down to its last row. The kind says
 * which screen owns the grid: 1 BrandProductActivity, 2 RupeeStoreActivity, 3 SubCategoryActivity,
 * 4 SubProductActivity. A mismatched pair throws ClassCastException.
 * <p>
 * While nothing is loading and pages remain, a placeholder row (id "-1", shown as a spinner) is
 * appended, the page number goes up and the screen's own load method asks for that page. The
 * response handler then drops the placeholder and clears the loading flag.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object screen;

    public PagingScrollListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /** The row ProductAdapter2 draws as a spinner. */
    public static ProductItem placeholderRow() {
        return new ProductItem("-1", "", "", "0", "", "0", "0", 0, "0", "0", "0");
    }

    /** True when the grid shows the last of its size rows. */
    public static boolean atLastRow(RecyclerView recyclerView, int size) {
        // GridLayoutManager extends LinearLayoutManager, so grids pass this cast. Example: with 20
        // rows, loading starts only when position 19 is fully visible.
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == size - 1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll down can reach a new last row.
        if (dy <= 0) {
            return;
        }
        switch (this.kind) {
            case 1: {
                BrandProductActivity activity = (BrandProductActivity) this.screen;
                ArrayList list = activity.productList;
                if (!activity.isLoading && activity.hasMore && atLastRow(recyclerView, list.size())) {
                    // Set first, so scroll events that arrive before the reply fail the check and
                    // add no second placeholder.
                    activity.isLoading = true;
                    // The placeholder also adds one row to the list, so the last-row position
                    // checked next moves one further along.
                    list.add(placeholderRow());
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Raised before the load call, so the counter already names the new page when
                    // the load is asked for; page 1 becomes 2.
                    activity.pageNumber++;
                    // The brand id comes from the CID extra of the screen's intent; if the extra
                    // is missing, null is passed.
                    activity.loadProducts(2, activity.getIntent().getStringExtra("CID"));
                }
                return;
            }
            case 2:
                // get-products-by-price takes no page and the screen keeps no loading or page
                // state, so there is no next page to ask for.
                return;
            case 3: {
                SubCategoryActivity activity = (SubCategoryActivity) this.screen;
                ArrayList list = activity.items;
                if (!activity.loading && activity.hasMore && atLastRow(recyclerView, list.size())) {
                    activity.loading = true;
                    list.add(placeholderRow());
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Same order as the brand grid: flag, placeholder, redraw, page counter, then
                    // load.
                    activity.page++;
                    activity.loadProducts(2);
                }
                return;
            }
            default: {
                SubProductActivity activity = (SubProductActivity) this.screen;
                ArrayList list = activity.subItems;
                if (!activity.loading && activity.hasMore && atLastRow(recyclerView, list.size())) {
                    activity.loading = true;
                    list.add(placeholderRow());
                    recyclerView.getAdapter().notifyDataSetChanged();
                    activity.page++;
                    // "0" is the "All" chip: the category's own list. Any other chip pages its
                    // sub-category.
                    if (activity.categoryId.equalsIgnoreCase("0")) {
                        activity.loadProducts(2);
                    } else {
                        activity.loadProductsBySubCategory(2, activity.categoryId);
                    }
                }
                return;
            }
        }
    }
}
