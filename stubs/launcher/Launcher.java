package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.OtherLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;
import okhttp3.Dispatcher;

/**
 * The app's start on this machine, where Robolectric stands in for the phone: starts the server
 * stand-in (port: system property "port", default 8080), launches MainActivity against it, lets
 * its requests finish, prints the texts the screen shows, writes a PNG of the screen (system
 * property "screen", default target/screen.png) and stops. Given the system property "phone", it
 * first signs that phone in through the sign-in screen, reading the image code from the stand-in
 * (as a user reads the picture) and typing the SMS code that the stand-in printed.
 * Start: mvn -q test-compile exec:java [-Dport=8080] [-Dphone=13800000001]
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            Backend backend = new Backend();
            int port = backend.start(Integer.getInteger("port", 8080));
            System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
            UrlContent.BASE_URL = "http://127.0.0.1:" + port + "/";
            UrlContent.refreshUrl();

            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            String phone = System.getProperty("phone");
            if (phone != null) {
                screen.findViewById(R.id.tv_more_news).performClick();
                screen = signIn(backend, screen, phone);
            }
            settle();
            for (int i = 0; i < 50; i++) {
                // time for the pictures to arrive
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            print(screen.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog ==");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screen", "target/screen.png"));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + file.getAbsolutePath());
            backend.stop();
        }

        /** Signs in on the sign-in screen that the home screen opened; returns the screen it ends on. */
        private static Activity signIn(Backend backend, Activity home, String phone) throws Exception {
            Activity login = Robolectric.buildActivity(OtherLoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            settle();
            ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
            login.findViewById(R.id.btn_getVerificationCode).performClick();
            settle();
            JsonElement imageCode = backend.data.getAsJsonObject("imageCodes").get(phone);
            if (imageCode == null) {
                return login;
            }
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.et_verificationCode)).setText(imageCode.getAsString());
            popup.findViewById(R.id.btn_determine).performClick();
            settle();
            JsonObject sent = backend.data.getAsJsonObject("smsCodes").getAsJsonObject(phone);
            if (sent == null) {
                return login;
            }
            ((EditText) login.findViewById(R.id.et_verificationCode)).setText(sent.get("code").getAsString());
            login.findViewById(R.id.btn_login).performClick();
            settle();
            Intent next = shadowOf(login).getNextStartedActivity();
            return next == null ? login : Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }

        /** Runs the main looper until no request is in flight (10 s at most). */
        private static void settle() throws InterruptedException {
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            long end = System.currentTimeMillis() + 10000;
            for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
                Thread.sleep(20);
            }
        }

        /** Prints the texts of the shown views, depth first. */
        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println((view instanceof EditText ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
