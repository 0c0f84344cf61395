/*
 * Drives UnloadingConfirmActivity for two waybills. One is confirmed with an extra fee, a receipt
 * number and a receipt photo picked through UploadImageActivity and PictureSelectorActivity, and
 * the other is turned down. Results are passed back by hand from the gallery to the upload screen
 * and then to the confirm screen, each paired with the intent that started it.
 * PictureSelector.galleryPicture names the file the gallery hands back: the test points it at a
 * three-byte temporary file, and the after hook restores it from the gallery.picture system
 * property.
 */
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
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Confirming or turning down a waybill's unloading (host start with "code"). */
public class UnloadingConfirmTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetPicture() {
        // galleryPicture is static, so it is reset after each test.
        PictureSelector.galleryPicture = System.getProperty("gallery.picture");
    }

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
        // Content view of the latest popup. It throws when no popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the add tile of the receipt photos and picks the gallery's picture in the upload screen. */
    private void attachReceiptPhoto(UnloadingConfirmActivity screen) {
        // Idles first so the receipt list has laid out its add tile as child 0.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.recycler_receipt.getChildAt(0));
        ShadowActivity.IntentForResult toUpload = shadowOf(screen).getNextStartedActivityForResult();
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, toUpload.intent).setup().get();
        assertEquals(View.VISIBLE, upload.findViewById(R.id.btn_upload).getVisibility());
        click(upload.findViewById(R.id.btn_upload));
        ShadowActivity.IntentForResult toGallery = shadowOf(upload).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, toGallery.intent).setup().get();
        // The gallery's result goes to the upload screen first, and only then does the upload
        // screen's result go to the confirm screen.
        shadowOf(upload).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        settle();
        shadowOf(screen).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        settle();
    }

    @Test
    public void confirmsOneUnloadingAndTurnsDownAnother() throws Exception {
        signIn();
        // The file holds three bytes, so the stored photo can be checked by its length.
        File picture = folder.newFile("receipt.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        PictureSelector.galleryPicture = picture.getPath();
        // W0802 is a deep copy of W0801 under a new code, so the turn-down part starts from the
        // same state, and edits to one row do not touch the other.
        JsonObject second = backend.find("waybills", "code", "W0801").deepCopy();
        second.addProperty("code", "W0802");
        backend.table("waybills").add(second);

        UnloadingConfirmActivity screen = open("W0801");
        assertEquals("周师傅", screen.tv_driverName.getText().toString());
        assertEquals("冀B12345", screen.tv_carGrad.getText().toString());
        assertEquals("31.05吨", screen.tv_unloadWeight.getText().toString());
        assertEquals("装货重量", screen.tv_text.getText().toString());
        assertEquals("31.2", screen.tv_quantity.getText().toString());

        // ll_otherFee opens a popup with an edit field, and the 50 confirmed there is saved as
        // otherFee.
        click(screen.findViewById(R.id.ll_otherFee));
        ((EditText) popup().findViewById(R.id.et_popup_content)).setText("50");
        click(popup().findViewById(R.id.tv_popup_right));
        screen.sc_switch1.setChecked(true);
        // Turning the receipt switch on shows the receipt number field.
        assertTrue(screen.et_receiptNumber.isShown());
        attachReceiptPhoto(screen);
        // the receipt switch asks for its number
        click(screen.findViewById(R.id.btn_save));
        // Saving with the switch on but no receipt number leaves the waybill unloaded.
        assertEquals("unloaded", backend.find("waybills", "code", "W0801").get("status").getAsString());
        screen.et_receiptNumber.setText("HD001");
        click(screen.findViewById(R.id.btn_save));
        settle();
        JsonObject confirmed = backend.find("waybills", "code", "W0801");
        assertEquals("signed", confirmed.get("status").getAsString());
        assertEquals("HD001", confirmed.get("receiptNumber").getAsString());
        assertEquals("50", confirmed.get("otherFee").getAsString());
        String photo = confirmed.get("receiptImages").getAsString();
        // receiptImages holds a URL for the uploaded file, and opening it returns the three bytes
        // that were written.
        try (InputStream stored = new URL(photo).openStream()) {
            assertEquals(3, stored.readAllBytes().length);
        }
        assertTrue(screen.isFinishing());

        UnloadingConfirmActivity other = open("W0802");
        // Turning down asks in a popup. Confirming sets the status to turnedDown and closes the
        // screen.
        click(other.findViewById(R.id.btn_turnDown));
        click(popup().findViewById(R.id.tv_popup_right));
        settle();
        assertEquals("turnedDown", backend.find("waybills", "code", "W0802").get("status").getAsString());
        assertTrue(other.isFinishing());
    }
}
