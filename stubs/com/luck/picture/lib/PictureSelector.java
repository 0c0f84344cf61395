package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library: opens the device's gallery (PictureSelectorActivity)
 * for a result, and reads the pictures picked from that result.
 */
public class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    /**
     * The picture the stand-in gallery holds: a file path set by the tests or the launcher, or
     * the system property "gallery.picture".
     */
    public static String galleryPicture = System.getProperty("gallery.picture");

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Opens the gallery; the pick comes back to onActivityResult with RESULT_OK. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
