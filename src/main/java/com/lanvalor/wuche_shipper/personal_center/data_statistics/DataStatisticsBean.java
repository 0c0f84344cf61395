package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the cargo statistics: one row per figure, with its name, value and unit.
 */
public class DataStatisticsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String value;
        private String unit;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
