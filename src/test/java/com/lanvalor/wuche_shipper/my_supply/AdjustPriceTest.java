/*
 * Opens AdjustPriceActivity for supply S0801 and submits adjusted oil and electric unit prices.
 * The tests check what the screen shows, what the backend stores, and whether the screen closes.
 * JUnit runs the before hook ahead of each test, so each test signs in and gets a newly built
 * screen.
 */
package com.lanvalor.wuche_shipper.my_supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adjusting an order's freight prices (host start with "code"). */
public class AdjustPriceTest extends AppTest {
    /**
     * Built anew before each test by open.
     */
    private AdjustPriceActivity adjust;

    @Before
    public void open() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustPriceActivity.class).putExtra("code", "S0801");
        adjust = Robolectric.buildActivity(AdjustPriceActivity.class, intent).setup().get();
        settle();
    }

    private void submit(String unitPrice, String elePrice) {
        adjust.et_adjustUnitPrice.setText(unitPrice);
        adjust.et_adjustElePrice.setText(elePrice);
        adjust.findViewById(R.id.btn_submit).performClick();
        // Idles the main looper for work posted by the click, then calls settle before the caller
        // reads the stored row.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private String stored(String field) {
        return backend.find("supplies", "code", "S0801").get(field).getAsString();
    }

    @Test
    public void sendsTheNewPrices() {
        // The current prices are shown with the 元/吨 unit.
        assertEquals("88元/吨", adjust.tv_taxPrice.getText().toString());
        assertEquals("84元/吨", adjust.tv_taxElePrice.getText().toString());
        submit("90.5", "86");
        assertEquals("90.5", stored("taxPrice"));
        assertEquals("86", stored("taxElePrice"));
        assertTrue(adjust.isFinishing());
    }

    @Test
    public void refusesAnEmptyPrice() {
        // The oil price is checked before the electric price, and a whitespace-only electric price
        // counts as empty. Neither refused submit changes the stored 88.
        submit("", "86");
        assertEquals("请输入调整油车单价", ShadowToast.getTextOfLatestToast());
        submit("90", " ");
        assertEquals("请输入调整电车单价", ShadowToast.getTextOfLatestToast());
        assertEquals("88", stored("taxPrice"));
        assertFalse(adjust.isFinishing());
    }
}
