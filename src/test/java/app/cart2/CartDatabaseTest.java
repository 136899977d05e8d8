/*
 * Exercises CartDatabase directly against the Robolectric application context. Rows are keyed by
 * cart id, product id and store, so the same product can sit in several carts and stores at once.
 * The assertions check that updates and removals touch only the matching row, and that totals and
 * the barcode are worked out per store and cart. Each test relies on the table starting empty, as
 * the barcode test's first assertNull shows.
 */
package app.cart2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local cart table as the cart screens use it: add, change the quantity, read totals, remove. */
@RunWith(RobolectricTestRunner.class)
public class CartDatabaseTest {

    /**
     * Rebuilt by open() before every test, so no test reuses another's instance.
     */
    CartDatabase cart;

    @Before
    public void open() {
        cart = new CartDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void quantitiesAndTotalsFollowTheShopper() {
        cart.addProduct("p1", "1", "device1", "store1", "bc1");
        cart.addProduct("p2", "2", "device1", "store1", "bc2");
        cart.addProduct("p1", "4", "device1", "store2", "bc9");
        cart.addProduct("p1", "7", "device2", "store1", "bc7");

        // Only the device1/store1 row of p1 changes: the store2 row keeps 4 and the device2 row
        // keeps 7.
        cart.updateQuantity("device1", "p1", "3", "store1");
        assertEquals(3, cart.getProductQuantity("device1", "p1", "store1"));
        assertEquals(4, cart.getProductQuantity("device1", "p1", "store2"));
        // the total is per store and cart; note its argument order: store first
        assertEquals(5, cart.getTotalQuantity("store1", "device1"));
        // The expected barcode is p2's bc2, not p1's bc1, although both lines sit in that cart.
        assertEquals("bc2", cart.getBarcode("device1", "store1"));

        cart.removeProduct("device1", "p1", "store1");
        assertEquals(0, cart.getProductQuantity("device1", "p1", "store1"));
        // With p1 gone, only p2's 2 remain.
        assertEquals(2, cart.getTotalQuantity("store1", "device1"));
        assertEquals(7, cart.getProductQuantity("device2", "p1", "store1"));
    }

    @Test
    public void barcodeOnlyWhileTheCartHoldsSomething() {
        assertNull(cart.getBarcode("device1", "store1"));
        cart.addProduct("p1", "1", "device1", "store1", "bc1");
        assertEquals("bc1", cart.getBarcode("device1", "store1"));
        // A quantity of 0 counts as an empty cart: no barcode and a total of 0.
        cart.updateQuantity("device1", "p1", "0", "store1");
        assertNull(cart.getBarcode("device1", "store1"));
        assertEquals(0, cart.getTotalQuantity("store1", "device1"));
    }
}
