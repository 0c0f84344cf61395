package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * OCR reply for the ID card's emblem side: its expiry date ("无" when none).
 */
public class BackIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String expiryDate;

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
