package com.lanvalor.wuche_shipper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

/**
 * Base of the app's tests: starts the server stand-in on a free port, points UrlContent at it,
 * and runs the main looper until the app's requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        UrlContent.BASE_URL = "http://127.0.0.1:" + backend.start(0) + "/";
        UrlContent.refreshUrl();
        WCBaseActivity.HEADERS.clear();
        UrlContent.TOKEN = UrlContent.USER_CODE = UrlContent.USER_PHONE = UrlContent.BRANCH_CODE = "";
        UrlContent.SECOND_UPLOAD_DETAIL = UrlContent.IS_TAX = UrlContent.STAFF_TYPE = UrlContent.PARTY_TYPE = "";
        UrlContent.ID_EXPIRE = UrlContent.TEL_PHONE = "";
        UrlContent.CHOOSE_MAP = "0";
        // ButterKnife drops a click until the looper has run after the previous one; a test that
        // ended right after a click must not leave the clicks of later tests dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs the first party of the stand-in's data in, as a finished sign-in leaves the app. */
    protected void signIn() {
        String party = backend.table("parties").get(0).getAsJsonObject().get("code").getAsString();
        backend.tokens.put("test-token", party);
        UrlContent.TOKEN = "test-token";
        UrlContent.USER_CODE = party;
        WCBaseActivity.HEADERS.put("Authorization", "Bearer test-token");
    }

    /** Runs the main looper until no request is in flight and nothing is left to run (10 s at most). */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                fail("the app's requests did not finish");
            }
            pause();
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
