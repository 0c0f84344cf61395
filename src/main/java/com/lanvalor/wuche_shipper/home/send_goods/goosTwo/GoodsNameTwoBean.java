/*
 * Gson model of a goods-name reply: a status and message envelope around a DataBean with a total
 * and the records of one level. Each RecordsBean names an entry by code, display name, level
 * number and parent code, plus partyGroupCode and weightPerMeter. Fields missing from the JSON
 * keep Java defaults: null for strings and lists, 0 for level and total.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goosTwo;

import java.util.List;

/**
 * One level of goods names (GOODS_NAME_URL by level and parent code): the records of the level.
 */
public class GoodsNameTwoBean {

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
        /**
         * Null, not an empty list, when the reply has no records field.
         */
        private List<RecordsBean> records;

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
    }

    public static class RecordsBean {
        private String code;
        private String name;
        /**
         * Depth of the entry as sent in the reply; 0 when the reply omits it.
         */
        private int level;
        private String parentCode;
        private String partyGroupCode;
        /** Weight of one meter of the goods ("0" when it is not sold by length). */
        private String weightPerMeter;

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getPartyGroupCode() {
            return partyGroupCode;
        }

        public void setPartyGroupCode(String partyGroupCode) {
            this.partyGroupCode = partyGroupCode;
        }

        /**
         * Returns the raw text, not a number, so callers must parse it; it is null when the reply
         * has no such field.
         */
        public String getWeightPerMeter() {
            return weightPerMeter;
        }

        public void setWeightPerMeter(String weightPerMeter) {
            this.weightPerMeter = weightPerMeter;
        }
    }
}
