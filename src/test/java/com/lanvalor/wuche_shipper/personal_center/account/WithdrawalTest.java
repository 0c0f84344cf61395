/*
 * Tests the withdrawal screen, opened for order T2024001 with 100 refundable passed as extras,
 * against the backend's refundables and withdrawals tables. withdraw types an amount and taps
 * save. left reads what the order still has to refund, so each test can check whether the server's
 * balance moved.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalTest extends AppTest {

    private WithdrawalActivity open() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class)
                .putExtra("refundAmount", "100").putExtra("relateOrderNo", "T2024001");
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private void withdraw(WithdrawalActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(amount);
        activity.findViewById(R.id.btn_save).performClick();
        settle();
    }

    private double left() {
        return backend.find("refundables", "relateOrderNo", "T2024001").get("refundAmount").getAsDouble();
    }

    @Test
    public void withdrawalGoesThrough() {
        WithdrawalActivity activity = open();
        assertEquals("6222020402001234567", ((TextView) activity.findViewById(R.id.tv_bankInfo)).getText().toString());
        assertEquals("最高可提现¥100元", ((EditText) activity.findViewById(R.id.et_money)).getHint().toString());
        withdraw(activity, "60.5");
        assertTrue(activity.isFinishing());
        // 100 − 60.5 leaves 39.5, compared with a tolerance because the balance is read as a
        // double.
        assertEquals(39.5, left(), 0.001);
        assertEquals(1, backend.table("withdrawals").size());
    }

    @Test
    public void zeroAndAmountsOverTheLimitAreRefused() {
        WithdrawalActivity activity = open();
        withdraw(activity, "0");
        assertEquals("提现金额不能少于0", ShadowToast.getTextOfLatestToast());
        // 100.01 is one cent over the 100 passed in; its toast wording is the screen's own, and
        // neither refused amount changes the balance.
        withdraw(activity, "100.01");
        assertEquals("提现金额不得大于最高可提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(100, left(), 0.001);
    }
}
