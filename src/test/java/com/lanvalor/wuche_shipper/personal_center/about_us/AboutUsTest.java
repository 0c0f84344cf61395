/*
 * Exercises the about-us screen against the backend. open builds the activity and settles so its
 * loads finish, and the tests then check the details shown, the dial and privacy-policy intents,
 * an update download that fails once the backend stops, and the five-tap logo gesture that
 * rewrites the server address. Robolectric only records started activities, so their intents are
 * read from the shadow and the privacy intent is replayed into a WebActivity by hand.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutUsTest extends AppTest {

    private AboutUsActivity open() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The id must name a TextView in that activity, or the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsDetailsAndOpensPrivacyPolicy() {
        AboutUsActivity activity = open();
        assertEquals("物车货主", text(activity, R.id.tv_appName));
        assertEquals("https://www.example.com/", text(activity, R.id.tv_url));
        assertEquals("400-800-1234\n0315-2345678", text(activity, R.id.tv_tel));
        assertEquals("物车物流科技有限公司", text(activity, R.id.tv_text));
        activity.findViewById(R.id.ll_layout1).performClick();
        settle();
        // Only the first of the two numbers in the phone text is dialled.
        assertEquals("tel:400-800-1234", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.tv_text2).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(UrlContent.PRIVACY_PROTOCOL_URL, intent.getStringExtra("url"));
        // The recorded intent is built into a web screen by hand, so its title and loaded URL can
        // be checked.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(web, R.id.tv_title));
        assertEquals(UrlContent.PRIVACY_PROTOCOL_URL, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void failedUpdateDownloadClosesTheProgress() {
        // The screen reads the first appVersions row when it opens, so the version must be changed
        // before open; with 1.1.0 stored, the version label offers an update.
        JsonObject version = backend.table("appVersions").get(0).getAsJsonObject();
        version.addProperty("version", "1.1.0");
        AboutUsActivity activity = open();
        assertEquals("有新版本可用", text(activity, R.id.tv_version));
        activity.findViewById(R.id.tv_version).performClick();
        settle();
        backend.stop(); // the network drops
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The progress dialog is captured before settle, because settle lets the failed download
        // run and close it.
        Dialog progress = ShadowDialog.getLatestDialog();
        settle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void fiveTapsOnTheLogoSetTheServerAddress() {
        AboutUsActivity activity = open();
        // Four taps must not open the popup yet; only the fifth does.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.iv_logo).performClick();
            settle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        activity.findViewById(R.id.iv_logo).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_popup_content)).setText("http://127.0.0.1:9090/");
        popup.getContentView().findViewById(R.id.tv_popup_right).performClick();
        // Confirming the popup changes the UrlContent statics at once, with ABOUT_US_URL built
        // from the new base, and also stores the base under ip_key.
        assertEquals("http://127.0.0.1:9090/", UrlContent.BASE_URL);
        assertEquals("http://127.0.0.1:9090/about", UrlContent.ABOUT_US_URL);
        assertEquals("http://127.0.0.1:9090/", SPUtils.get(activity, "ip_key", ""));
    }
}
