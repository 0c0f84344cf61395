package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's picked item: its compressed copy (the stand-in gallery
 * compresses nothing, so this is the picked file itself).
 */
public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
