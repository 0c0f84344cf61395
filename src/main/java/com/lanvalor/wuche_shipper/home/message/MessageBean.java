package com.lanvalor.wuche_shipper.home.message;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the message list: a page of the signed-in party's messages.
 */
public class MessageBean extends BaseBean {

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
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
