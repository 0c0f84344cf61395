package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 14: confirming or turning down a waybill's unloading (host start with "code"). */
public class UnloadingConfirmTest extends AppTest {

    private UnloadingConfirmActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnloadingConfirmActivity.class).putExtra("code", code);
        UnloadingConfirmActivity screen = Robolectric.buildActivity(UnloadingConfirmActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void confirmsOneUnloadingAndTurnsDownAnother() {
        signIn();
        JsonObject second = backend.find("waybills", "code", "W0801").deepCopy();
        second.addProperty("code", "W0802");
        backend.table("waybills").add(second);

        UnloadingConfirmActivity screen = open("W0801");
        assertEquals("周师傅", screen.tv_driverName.getText().toString());
        assertEquals("冀B12345", screen.tv_carGrad.getText().toString());
        assertEquals("31.05吨", screen.tv_unloadWeight.getText().toString());
        assertEquals("装货重量", screen.tv_text.getText().toString());
        assertEquals("31.2", screen.tv_quantity.getText().toString());

        click(screen.findViewById(R.id.ll_otherFee));
        ((EditText) popup().findViewById(R.id.et_popup_content)).setText("50");
        click(popup().findViewById(R.id.tv_popup_right));
        screen.sc_switch1.setChecked(true);
        assertTrue(screen.et_receiptNumber.isShown());
        // the receipt switch asks for its number
        click(screen.findViewById(R.id.btn_save));
        assertEquals("unloaded", backend.find("waybills", "code", "W0801").get("status").getAsString());
        screen.et_receiptNumber.setText("HD001");
        click(screen.findViewById(R.id.btn_save));
        settle();
        JsonObject confirmed = backend.find("waybills", "code", "W0801");
        assertEquals("signed", confirmed.get("status").getAsString());
        assertEquals("HD001", confirmed.get("receiptNumber").getAsString());
        assertEquals("50", confirmed.get("otherFee").getAsString());
        assertTrue(screen.isFinishing());

        UnloadingConfirmActivity other = open("W0802");
        click(other.findViewById(R.id.btn_turnDown));
        click(popup().findViewById(R.id.tv_popup_right));
        settle();
        assertEquals("turnedDown", backend.find("waybills", "code", "W0802").get("status").getAsString());
        assertTrue(other.isFinishing());
    }
}
