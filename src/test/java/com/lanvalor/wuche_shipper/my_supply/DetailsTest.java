/*
 * Opens DetailsActivity for a supply code and checks its formatted fields, the load and unload QR
 * codes that fold out, and the QRActivity they start. The second test edits the backend row before
 * opening the screen, so the screen loads the edited values.
 */
package com.lanvalor.wuche_shipper.my_supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An order's details with its load and unload QR codes (host start with "code"). */
public class DetailsTest extends AppTest {

    @Before
    public void signedIn() {
        signIn();
    }

    private DetailsActivity open(String code) {
        // Passes the code extra the host would pass, and settles before returning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("code", code);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        settle();
        return details;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheOrderWithItsQrCodes() {
        DetailsActivity details = open("S0801");
        // Each field adds its unit to the stored value, for example 150吨 and 650元/吨. The 97500元
        // total price of goods is 150 tonnes times 650元/吨.
        assertEquals("HY202402010801", details.tv_carNumber.getText().toString());
        assertEquals("河北省唐山市路北区唐山钢材市场", details.tv_shipperAddress.getText().toString());
        assertEquals("150吨", details.tv_weight.getText().toString());
        assertEquals("650元/吨", details.tv_coalPrice.getText().toString());
        assertEquals("50kg/车", details.tv_limitWastageAmount.getText().toString());
        assertEquals("4", details.tv_numberOfMissCars.getText().toString());
        assertEquals("120.5吨", details.tv_lastWeight.getText().toString());
        assertEquals("97500元", details.tv_totalPriceOfGoods.getText().toString());
        assertEquals("13200元", details.tv_taxPayFee.getText().toString());
        assertEquals("1200元", details.tv_taxFee.getText().toString());
        assertEquals("30分钟", details.effectiveTime.getText().toString());

        // the load QR folds out, and a tap shows it full size
        assertEquals(View.VISIBLE, details.ll_QR.getVisibility());
        // The load QR is not shown until cl_loadQR is tapped, after which the arrow changes to
        // arrow_up.
        assertFalse(details.iv_loadQR.isShown());
        click(details.findViewById(R.id.cl_loadQR));
        assertTrue(details.iv_loadQR.isShown());
        assertEquals(R.mipmap.arrow_up, shadowOf(details.iv_arrow1.getDrawable()).getCreatedFromResId());
        click(details.iv_loadQR);
        // Tapping the QR starts QRActivity with a url extra ending in the code and loading.
        // Setting up QRActivity with that intent checks that it opens with it.
        Intent qr = shadowOf(details).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        String url = qr.getStringExtra("url");
        assertTrue(url.endsWith("/qr/S0801/loading"));
        Robolectric.buildActivity(QRActivity.class, qr).setup();
        // The unload QR is tapped without being unfolded, and its url ends in unloading.
        click(details.iv_unloadQR);
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("url").endsWith("/qr/S0801/unloading"));
    }

    @Test
    public void showsEmptyFeesAsZeroNoLossAmountForNotCountedAndNoLimitForZeroCars() {
        // The S0001 row is edited before opening: loss type 不计 with no amount, and zero cars.
        JsonObject order = backend.find("supplies", "code", "S0001");
        order.addProperty("limitWastageTypeName", "不计");
        order.remove("limitWastageAmount");
        order.addProperty("coalNumber", "0");
        DetailsActivity details = open("S0001");
        // The empty insurance fee shows as 0元/车, the 不计 loss type stands in for the amount, and
        // zero cars shows 不限 for both the required and the missing counts.
        assertEquals("0元/车", details.tv_insuranceFee.getText().toString());
        assertEquals("不计", details.tv_limitWastageAmount.getText().toString());
        assertEquals("不限", details.tv_NumberOfCarsRequired.getText().toString());
        assertEquals("不限", details.tv_numberOfMissCars.getText().toString());
    }
}
