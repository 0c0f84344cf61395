package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import java.util.List;

/**
 * Regions under one parent (provinces under none, then cities, then counties).
 */
public class RegionBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
