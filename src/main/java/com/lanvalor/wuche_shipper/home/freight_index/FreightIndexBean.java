package com.lanvalor.wuche_shipper.home.freight_index;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the freight index: a page of records, each a route's freight price on a day and its
 * change against the day before.
 */
public class FreightIndexBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class RecordsBean {
        private String route;
        private String goodsName;
        private String price;
        private String rise;
        private String date;

        public String getRoute() {
            return route;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getRise() {
            return rise;
        }

        public String getDate() {
            return date;
        }
    }
}
