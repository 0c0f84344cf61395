/*
 * Tests the real-name certification screen against the backend. setUp signs in as a personal
 * shipper with no stored expiry and points the gallery at a generated PNG whose tEXt chunks hold
 * the card's fields, so images uploaded from it carry text that can be read back. upload walks the
 * whole chain of certification screen, upload screen and gallery by hand, because Robolectric
 * records started activities without running them. answer skips the upload screen and hands a URL
 * straight back. save returns the latest toast, which shows which required image is asked for
 * next.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.CRC32;

public class CertificationTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        signIn();
        // These UrlContent statics are shared by every test, so each test resets them here before
        // opening the screen.
        UrlContent.STAFF_TYPE = "0";
        UrlContent.PARTY_TYPE = "SHIPMENT_PERSON";
        UrlContent.ID_EXPIRE = "";
        // The gallery's picture: a PNG whose text says what is printed on the card.
        File picture = folder.newFile("card.png");
        Files.write(picture.toPath(), png("countyCode", "130203", "provinceCode", "130000", "cityCode", "130200", "expiryDate", "2999-12-31"));
        PictureSelector.galleryPicture = picture.getPath();
    }

    @After
    public void forgetPicture() {
        // Puts back the value from the gallery.picture system property, so the generated file,
        // which the rule deletes, does not carry into later tests.
        PictureSelector.galleryPicture = System.getProperty("gallery.picture");
    }

    private CertificationActivity open() {
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Taps an image slot, picks the gallery's picture in the upload screen and hands its answer back. */
    private String upload(CertificationActivity activity, int slot) {
        activity.findViewById(slot).performClick();
        settle();
        // The slot starts the upload screen for a result, and that intent is replayed into a new
        // UploadImageActivity.
        ShadowActivity.IntentForResult toUpload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadImageActivity.class.getName(), toUpload.intent.getComponent().getClassName());
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, toUpload.intent).setup().get();
        upload.findViewById(R.id.btn_upload).performClick();
        settle();
        ShadowActivity.IntentForResult toGallery = shadowOf(upload).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, toGallery.intent).setup().get();
        // The gallery's result code and intent are fed to the upload screen as if the gallery had
        // returned, after which the upload screen must have finished with a url extra.
        shadowOf(upload).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        settle();
        assertTrue(upload.isFinishing());
        Intent answer = shadowOf(upload).getResultIntent();
        // The upload screen's result goes back with the original request intent, which Robolectric
        // uses to match the slot's request code.
        shadowOf(activity).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), answer);
        settle();
        return answer.getStringExtra("url");
    }

    /** Hands an image URL back to a slot as the upload screen answers. */
    private void answer(CertificationActivity activity, int slot, String url) {
        activity.findViewById(slot).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result code UPLOAD_IMAGE_CODE and a url extra copy the upload screen's answer, but
        // no file is stored on the backend.
        shadowOf(activity).receiveResult(intent, UploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", url));
        settle();
    }

    /**
     * The toast is read globally, so if a tap shows none, an older toast is returned.
     */
    private String save(CertificationActivity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void certificationSavedWithUploadedImages() {
        CertificationActivity activity = open();
        assertEquals("您还没有通过实名认证", text(activity, R.id.tv_authStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv11).getVisibility());
        // For a personal shipper the fourth image slot stays hidden; companyNeedsItsLicence checks
        // that a company sees it.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_image4).getVisibility());

        String front = upload(activity, R.id.ll_image1);
        String back = upload(activity, R.id.ll_image2);
        String inHand = upload(activity, R.id.ll_image3);
        assertEquals("身份证人像面照片已上传", text(activity, R.id.tv_text1));
        // The back side's expiry says long-term, so the date rows close.
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_longTerm)).isChecked());
        assertFalse(activity.findViewById(R.id.cl_layout1).isEnabled());

        save(activity);
        assertTrue(activity.isFinishing());
        // The saved row is looked up by the signed-in user's code as partyCode.
        JsonObject saved = backend.find("certifications", "partyCode", UrlContent.USER_CODE);
        assertEquals(front, saved.get("identificationImg").getAsString());
        assertEquals(back, saved.get("identificationBackImg").getAsString());
        assertEquals(inHand, saved.get("identificationInhandImg").getAsString());
        // The region codes read from the card's portrait side went along.
        assertEquals("130203", saved.get("countyCode").getAsString());

        // Reopening reads the row back: the save put it under review, and the stored hand-held
        // image counts as uploaded.
        CertificationActivity again = open();
        assertEquals("实名认证审核中", text(again, R.id.tv_authStatus));
        assertEquals("手持身份证合照已上传", text(again, R.id.tv_text3));
    }

    @Test
    public void eachMissingRequiredImageIsAskedFor() {
        CertificationActivity activity = open();
        // Each save names only the first missing image, in the order portrait side, emblem side,
        // hand-held photo, so the test supplies them one at a time.
        assertEquals("请上传身份证人像面照片", save(activity));
        answer(activity, R.id.ll_image1, "http://x/files/a.png");
        assertEquals("请上传身份证国徽面照片", save(activity));
        answer(activity, R.id.ll_image2, "http://x/files/b.png");
        assertEquals("请上传手持身份证合照", save(activity));
        assertFalse(activity.isFinishing());
        answer(activity, R.id.ll_image3, "http://x/files/c.png");
        save(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSavedWhenTheFieldsDidNotLoad() {
        // Clearing the backend's tokens makes the screen's loads fail, so save must refuse instead
        // of sending empty fields.
        backend.tokens.clear();
        CertificationActivity activity = open();
        assertEquals("认证信息未加载，请返回后重试", save(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedDateShowsInTheTappedRow() {
        CertificationActivity activity = open();
        activity.findViewById(R.id.cl_layout2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the row shows 2036-03-15.
        picker.updateDate(2036, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Each row has its own tv_date, so only the tapped cl_layout2 changes and cl_layout1 keeps
        // its placeholder.
        assertEquals("2036-03-15", text(activity.findViewById(R.id.cl_layout2), R.id.tv_date));
        assertEquals("请选择日期", text(activity.findViewById(R.id.cl_layout1), R.id.tv_date));
    }

    @Test
    public void companyNeedsItsLicence() {
        UrlContent.PARTY_TYPE = "SHIPMENT_COMPANY";
        CertificationActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_image4).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv14).getVisibility());
        // A company is not asked for the hand-held photo, but for its licence.
        answer(activity, R.id.ll_image1, "http://x/files/a.png");
        answer(activity, R.id.ll_image2, "http://x/files/b.png");
        assertEquals("请上传企业营业执照", save(activity));
        answer(activity, R.id.ll_image4, "http://x/files/d.png");
        save(activity);
        assertTrue(activity.isFinishing());
        assertEquals("http://x/files/d.png", backend.find("certifications", "partyCode", UrlContent.USER_CODE).get("businessLicenseImg").getAsString());
    }

    private static String text(CertificationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload reads a child of a row view, because the same tv_date id occurs in more than
     * one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A 1x1 PNG carrying the given keyword/text pairs in tEXt chunks. */
    private static byte[] png(String... text) throws Exception {
        byte[] plain = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The text chunks are spliced in after the first 33 bytes of the base image, and the rest
        // of that image follows unchanged.
        out.write(plain, 0, 33);
        // Arguments are taken in pairs, so an odd count reads past the end and throws.
        for (int i = 0; i < text.length; i += 2) {
            // The chunk is built as its type followed by the keyword, a zero byte and the text,
            // encoded in ISO-8859-1 as PNG text chunks are.
            byte[] chunk = ("tEXt" + text[i] + "\0" + text[i + 1]).getBytes(StandardCharsets.ISO_8859_1);
            // The length field counts only the data, not the four-byte type: countyCode with
            // 130203 is 10 + 1 + 6 = 17 bytes, written big-endian as 00 00 00 11.
            int length = chunk.length - 4;
            out.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
            out.write(chunk);
            // Per PNG, the CRC covers the type and the data but not the length.
            CRC32 crc = new CRC32();
            crc.update(chunk);
            long c = crc.getValue();
            out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        }
        out.write(plain, 33, plain.length - 33);
        return out.toByteArray();
    }
}
