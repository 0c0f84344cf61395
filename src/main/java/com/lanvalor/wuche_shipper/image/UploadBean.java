package com.lanvalor.wuche_shipper.image;

import com.xu.xbase.bases.BaseBean;

/**
 * Reply whose data is one plain value: the uploaded image's URL, or the unread count that
 * HomeFragment reads with Double.valueOf.
 */
public class UploadBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
