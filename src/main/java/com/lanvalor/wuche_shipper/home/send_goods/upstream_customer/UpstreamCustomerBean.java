/*
 * Only records reaches the screen, and each record is Serializable so the chosen one can be put in
 * an Intent extra.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The upstream customers an order can name: {"data":{"records":[...]}}.
 */
public class UpstreamCustomerBean {
    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts empty, so getRecords returns a list rather than null when the reply leaves
         * records out.
         */
        private List<RecordsBean> records = new ArrayList<>();

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        private String phone;

        public String getUserCode() {
            return userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
