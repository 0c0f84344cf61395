package com.lanvalor.wuche_shipper.home;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the home banners: a page of records, each an image with an optional page to open.
 */
public class BannerBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String img;
        private String url;
        private String title;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
