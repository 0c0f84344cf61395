/*
 * Wraps the saved certification in one data object that can only be read through getters. Its
 * fields are filled when the reply is parsed, and anything the reply leaves out stays at its
 * default: null for the texts.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * The shipper's saved certification: status (0 not certified, 1 in review, 2 refused, 3 passed),
 * image URLs, region codes and the ID card's due date.
 */
public class CertificationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is an int, not a String, so a reply without this key yields 0, which reads as not
         * certified.
         */
        private int authStatus;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        private String countyCode;
        private String provinceCode;
        private String cityCode;
        /**
         * This is kept as the text the server sends; nothing here parses it as a date.
         */
        private String idCardDueDate;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }
    }
}
