/*
 * Carries the about-us reply as a single data object whose string fields can only be read through
 * getters, so each value comes from parsing the reply and nothing here changes it afterwards.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import com.xu.xbase.bases.BaseBean;

/**
 * The platform's details: logo, app name, official site, phones (comma separated), owner and
 * copyright.
 */
public class AboutUsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A key missing from the reply leaves its field null, and the getter then returns null, so a
     * caller that shows the text has to allow for it.
     */
    public static class DataBean {
        private String shipmentLogoPath;
        private String shipmentAppName;
        private String wwwUrl;
        private String mobilePhone;
        private String ownerName;
        private String copyrightName;

        public String getShipmentLogoPath() {
            return shipmentLogoPath;
        }

        public String getShipmentAppName() {
            return shipmentAppName;
        }

        public String getWwwUrl() {
            return wwwUrl;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getCopyrightName() {
            return copyrightName;
        }
    }
}
