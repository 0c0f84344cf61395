/*
 * Tests the version check MainActivity runs at start. The version and minVersion of the backend's
 * appVersions row decide whether an update dialog appears and whether it may be dismissed. The
 * download goes through OkGo's FileCallback. Its static downloadFolder points at a JUnit temporary
 * folder during each test and is restored afterwards. The install step checks for permission to
 * install packages and sends the user to the settings screen before it starts the installer
 * intent.
 */
package com.lanvalor.wuche_shipper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTest;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lzy.okgo.callback.FileCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The version check at start, the update dialog, the download and the install. */
public class UpdateAppTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final File defaultFolder = FileCallback.downloadFolder;
    private MainActivity main;

    @Before
    public void downloadToTemporaryFolder() {
        FileCallback.downloadFolder = folder.getRoot();
    }

    @After
    public void restoreDownloadFolder() {
        FileCallback.downloadFolder = defaultFolder;
    }

    /**
     * With minVersion equal to version the tests expect a forced update; with a lower minVersion
     * the update is optional. Returns the latest alert dialog, which is the update dialog when one
     * was shown.
     */
    private AlertDialog startWithServerVersion(String version, String minVersion) {
        JsonObject row = backend.table("appVersions").get(0).getAsJsonObject();
        row.addProperty("version", version);
        row.addProperty("minVersion", minVersion);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean shown(Dialog dialog) {
        // Whether the dialog's window is still attached, used to tell if a button click closed it.
        return dialog.getWindow().getDecorView().isAttachedToWindow();
    }

    @Test
    public void forcedUpdateStaysThenDownloadsAndInstalls() throws Exception {
        AlertDialog dialog = startWithServerVersion("1.1.0", "1.1.0");
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题\n优化登录体验", shadowOf(dialog).getMessage().toString());
        // On a forced update the negative button must leave the dialog on screen and only show a
        // toast.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(shown(dialog));
        assertEquals("新版本必须更新,否则将影响使用!", ShadowToast.getTextOfLatestToast());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // The download is saved under a fixed file name. The backend's package body contains the
        // version string, which shows the file came from this download.
        File apk = new File(FileCallback.downloadFolder, "wuche_shipper.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("1.1.0"));

        // no permission to install yet: the app asks for it in the settings
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Without permission to install packages, the confirm button starts the settings screen
        // for a result.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Permission is granted before the result is delivered, so the check that runs on return
        // passes and the install intent is started.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadClosesTheProgress() {
        AlertDialog dialog = startWithServerVersion("1.1.0", "1.0.0");
        // With the backend stopped, the download request fails.
        backend.stop(); // the network drops
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Taken right after the click, while the progress dialog is showing and before settle()
        // lets the failure close it.
        Dialog progress = ShadowDialog.getLatestDialog();
        settle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void optionalUpdateCanBeDismissed() {
        AlertDialog dialog = startWithServerVersion("1.1.0", "1.0.0");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // On an optional update the negative button closes the dialog.
        assertFalse(shown(dialog));
    }
}
