package com.lanvalor.wuche_shipper.home.common_sit;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the common-route list: one page of routes.
 */
public class CommonSitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommonRouteBean> records;
        private int total;

        public List<CommonRouteBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }
    }
}
