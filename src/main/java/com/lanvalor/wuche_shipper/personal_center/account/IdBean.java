package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * OCR reply for the ID card's portrait side: the region codes of the address read ("无" when none).
 */
public class IdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String countyCode;
        private String provinceCode;
        private String cityCode;

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
