/*
 * Wraps the form-configuration reply in one data object. Every field is a String flag read through
 * a getter, and several flag names match CertificationBean's fields: the three ID images, the
 * licence image and the ID due date.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * The certification form's field configuration: each field holds "1" when it is required.
 */
public class FieldFromBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Compare each flag as "1".equals(flag). That stays false for a key the reply leaves out,
     * where calling equals on the null flag would throw. Any value other than "1" means the field
     * is not required.
     */
    public static class DataBean {
        private String userName;
        private String identificationNumber;
        private String companyName;
        private String legalName;
        private String businessLicenseImgNumber;
        private String myTaxOrgan;
        /**
         * areaList is a single String flag here, not a list; like the others it holds "1" when the
         * area input is required.
         */
        private String areaList;
        private String address;
        private String prefix;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        private String idCardDueDate;

        public String getUserName() {
            return userName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public String getAreaList() {
            return areaList;
        }

        public String getAddress() {
            return address;
        }

        public String getPrefix() {
            return prefix;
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

        public String getIdCardDueDate() {
            return idCardDueDate;
        }
    }
}
