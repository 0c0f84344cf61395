/*
 * Gson model of a goods-list reply: a status and message envelope around one DataBean holding a
 * total and the records of that list. Each RecordsBean carries a code, a display name and its
 * parent's code. DataBean also holds the picked positions that GoodsListAdapter keeps for its row.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.util.List;
import java.util.Set;

/**
 * A goods list by parent code (GOODS_LIST_URL): the big types under "goodsBigType", or the small
 * types of one big type.
 */
public class GoodsNameBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private List<RecordsBean> records;
        /** The picked record positions of this list (kept by the app, not sent by the server). */
        private transient Set<Integer> select;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Null until GoodsListAdapter first binds the row. From then on it returns the same set
         * the row's tag callbacks edit, so reading it needs no rebind.
         */
        public Set<Integer> getSelect() {
            return select;
        }

        /**
         * The field is transient, so Gson neither reads nor writes it, and a value set here never
         * reaches JSON.
         */
        public void setSelect(Set<Integer> select) {
            this.select = select;
        }
    }

    public static class RecordsBean {
        private String code;
        private String name;
        private String parentCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    }
}
