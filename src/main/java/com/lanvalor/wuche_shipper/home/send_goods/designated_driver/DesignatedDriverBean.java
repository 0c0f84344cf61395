package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * Drivers or teams an order can be pushed to: code, name and phone of each.
 */
public class DesignatedDriverBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String phone;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
