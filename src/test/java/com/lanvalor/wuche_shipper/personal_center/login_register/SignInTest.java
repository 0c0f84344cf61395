/*
 * Follows SMS sign-in from the home screen. openSignIn taps the message entry on MainActivity and
 * builds the OtherLoginActivity it starts, keeping the controller so the screen can be torn down
 * after each test. requestCode types the phone, passes the pre-check and fills the popup with the
 * image code the backend holds for that phone. login types an SMS code and returns the next
 * started activity, which is null when none started. Both codes are read straight from
 * backend.data.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Signing in with an SMS code from the home screen, and the checks it rests on. */
public class SignInTest extends AppTest {
    /**
     * A registered phone; unknownPhoneGetsNoImageCheck uses a number the backend does not know.
     */
    private static final String PHONE = "13800000001";

    /**
     * Set by openSignIn so stopCountdown can destroy the screen; it stays null if no test opened
     * it.
     */
    private ActivityController<OtherLoginActivity> controller;

    /** Opens the sign-in screen from the home screen, as a signed-out user. */
    private OtherLoginActivity openSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.tv_message).performClick();
        // The started intent is replayed by hand, since Robolectric only records it.
        controller = Robolectric.buildActivity(OtherLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return controller.get();
    }

    /** Asks for an SMS code: the pre-check, then the image code typed into the popup. */
    private void requestCode(OtherLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_getVerificationCode).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The image code is read from the backend's data after the tap, keyed by phone.
        String imageCode = backend.data.getAsJsonObject("imageCodes").get(phone).getAsString();
        ((EditText) popup.getContentView().findViewById(R.id.et_verificationCode)).setText(imageCode);
        popup.getContentView().findViewById(R.id.btn_determine).performClick();
        settle();
    }

    private Intent login(OtherLoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_verificationCode)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return shadowOf(login).getNextStartedActivity();
    }

    private String smsCode() {
        return backend.data.getAsJsonObject("smsCodes").getAsJsonObject(PHONE).get("code").getAsString();
    }

    @After
    public void stopCountdown() {
        if (controller != null) {
            // Destroying the screen ends its running countdown, so it cannot carry into the next
            // test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void signInWithTheSmsCodeReturnsHomeWithTheFreightIndex() {
        OtherLoginActivity login = openSignIn();
        UrlContent.BRANCH_CODE = "B02"; // left by an earlier sign-in: the picked organisation goes
        assertEquals("唐山物流分公司", ((TextView) login.findViewById(R.id.tv_branch)).getText().toString());
        requestCode(login, PHONE);
        TextView countdown = login.findViewById(R.id.btn_getVerificationCode);
        // the countdown shows as written, "58s"
        assertTrue(countdown.getText().toString().matches("\\d+s") && !countdown.isAllCaps());

        Intent home = login(login, smsCode());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The backend maps the new token to party P1001, and the same token goes into the shared
        // Authorization header as a Bearer value.
        assertEquals("P1001", backend.tokens.get(UrlContent.TOKEN));
        assertEquals("Bearer " + UrlContent.TOKEN, WCBaseActivity.HEADERS.get("Authorization"));
        // Sign-in replaces the leftover B02 with the organisation shown on the screen, B01.
        assertEquals("B01", UrlContent.BRANCH_CODE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        settle();
        // Once signed in, ten freight rows load and the empty-state image is hidden.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        OtherLoginActivity login = openSignIn();
        requestCode(login, PHONE);
        String code = smsCode();
        // Changing only the first digit always gives a different code: a leading 9 becomes 0 and
        // any other digit becomes 9, so 123456 becomes 923456.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        // A refused code starts no activity and stores no token.
        assertNull(login(login, wrong));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.tokens.isEmpty());
        // the right code still works after a wrong try
        assertEquals(MainActivity.class.getName(), login(login, code).getComponent().getClassName());
    }

    @Test
    public void unknownPhoneGetsNoImageCheck() {
        OtherLoginActivity login = openSignIn();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000099");
        login.findViewById(R.id.btn_getVerificationCode).performClick();
        settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // An unregistered number is stopped at the pre-check, before any image-code popup opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
