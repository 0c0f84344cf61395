package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * OCR reply for the business licence; the screen only checks that data is there.
 */
public class BusinessLicenseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
