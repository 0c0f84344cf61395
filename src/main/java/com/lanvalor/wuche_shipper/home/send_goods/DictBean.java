package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * Dictionary reply: one entry per type asked for in "types", in the order asked, each with its
 * list of codes and names.
 */
public class DictBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private List<DictListBean> dictList;

        public String getType() {
            return type;
        }

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        private String type;
        private String code;
        private String name;

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
