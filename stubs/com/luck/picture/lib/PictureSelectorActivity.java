package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the device's gallery that PictureSelector opens: it hands back the picture file
 * set in PictureSelector.galleryPicture, or nothing (cancelled) when there is none.
 */
public class PictureSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picture = PictureSelector.galleryPicture;
        if (picture == null || !new File(picture).isFile()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(new LocalMedia(picture));
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }
}
