/*
 * Holds one response-shaped object: an int status, a text msg and a DataBean payload of many
 * setting fields. Each value is reachable only through getters and setters that store and return
 * it with no other logic. DataBean keeps nearly every value, including prices, amounts and flags,
 * as a String, leaving parsing and validation to callers. weight is the only numeric field, as
 * BigDecimal, and coalTypeList is a nested list. Both classes are Serializable, so the whole
 * object graph can be written with Java serialization.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves data and msg null and status
 * 0 until the setters run.
 */
public class DefaultSettingBean implements Serializable {

    /**
     * Serializing this bean also serializes the DataBean, which is why the nested class implements
     * Serializable too; otherwise writeObject would throw NotSerializableException whenever data
     * is non-null.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive, so an absent value reads as 0, not null; a caller cannot tell an unset status
     * from a real 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored payload reference, not a copy, so edits made through it change this bean;
     * it is null on a fresh instance.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so instances exist without an enclosing bean and carry no hidden reference to one,
     * and its implicit no-argument constructor can be called reflectively.
     */
    public static class DataBean implements Serializable {

        /**
         * Every String field here starts as null and is stored exactly as given; no trimming,
         * default or empty-string substitution happens in this class.
         */
        private String branchCode;
        private String coalBigType;
        private String coalBigTypeName;
        private String coalName;
        /**
         * Price-like values such as coalPrice, price, maxPrice, insuranceAmount and insuranceFee
         * are text, so arithmetic needs an explicit parse. For example, new BigDecimal(getPrice())
         * throws NumberFormatException on text that is not a number and NullPointerException on
         * null.
         */
        private String coalPrice;
        private String coalType;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private String createdByName;
        private String createdByPhone;
        private String insuranceAmount;
        private String insuranceFee;
        private String insuranceNumber;
        /**
         * Flag fields such as isInsure, isQuote, isTrunk and isTeam are Strings, not booleans, so
         * callers must compare text, and null stays distinct from any stored value.
         */
        private String isInsure;
        private String isQuote;
        private String isTrunk;
        /**
         * Several codes have a paired Name field (coalType/coalTypeName, isTrunk/isTrunkName,
         * limitWastageType/limitWastageTypeName, billingType/billingTypeName). Each half of a pair
         * is stored independently, and setting one never updates the other.
         */
        private String isTrunkName;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String maxPrice;
        private String price;
        private String pushVehicleUse;
        private String shipmentName;
        private String shipmentPartyCode;
        private String shipmentPhone;
        /**
         * The only decimal-typed field. BigDecimal keeps the exact digits, so 0.1 stays 0.1
         * instead of the nearest binary double. Compare weights with compareTo rather than equals,
         * since equals treats 2.0 and 2.00 as different.
         */
        private BigDecimal weight;
        private String billingType;
        private String billingTypeName;
        private String insuranceCode;
        /**
         * Four fields share one declaration; each still has its own getter and setter below.
         */
        private String isTeam,pushTarget,pushTargetName,insuranceFeeName;
        /**
         * A list of lists of strings whose inner lengths are not fixed here. The getter returns
         * the stored list itself, so changes a caller makes to it show up in this bean.
         */
        private List<List<String>> coalTypeList;

        /**
         * Also text, including weightNum, weightPerMeter and singleLength, which are never
         * combined or computed here; industryList is a single String, not a List.
         */
        private String measureMethod, singleLength, weightNum, weightPerMeter,industryCode,industryName,industryList;

        public String getIndustryCode() {
            return industryCode;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getIndustryList() {
            return industryList;
        }

        /**
         * Stores the whole value as one String; no splitting happens here.
         */
        public void setIndustryList(String industryList) {
            this.industryList = industryList;
        }

        public String getMeasureMethod() {
            return measureMethod;
        }

        public void setMeasureMethod(String measureMethod) {
            this.measureMethod = measureMethod;
        }

        public String getSingleLength() {
            return singleLength;
        }

        public void setSingleLength(String singleLength) {
            this.singleLength = singleLength;
        }

        public String getWeightNum() {
            return weightNum;
        }

        public void setWeightNum(String weightNum) {
            this.weightNum = weightNum;
        }

        public String getWeightPerMeter() {
            return weightPerMeter;
        }

        public void setWeightPerMeter(String weightPerMeter) {
            this.weightPerMeter = weightPerMeter;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public void setPushTarget(String pushTarget) {
            this.pushTarget = pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public void setPushTargetName(String pushTargetName) {
            this.pushTargetName = pushTargetName;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public void setInsuranceFeeName(String insuranceFeeName) {
            this.insuranceFeeName = insuranceFeeName;
        }

        public String getBillingType() {
            return billingType;
        }

        public void setBillingType(String billingType) {
            this.billingType = billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public void setBillingTypeName(String billingTypeName) {
            this.billingTypeName = billingTypeName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public void setCoalBigType(String coalBigType) {
            this.coalBigType = coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public void setCoalUnit(String coalUnit) {
            this.coalUnit = coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByPhone() {
            return createdByPhone;
        }

        public void setCreatedByPhone(String createdByPhone) {
            this.createdByPhone = createdByPhone;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getInsuranceNumber() {
            return insuranceNumber;
        }

        public void setInsuranceNumber(String insuranceNumber) {
            this.insuranceNumber = insuranceNumber;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(String isInsure) {
            this.isInsure = isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(String isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public void setLimitWastageType(String limitWastageType) {
            this.limitWastageType = limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getShipmentPartyCode() {
            return shipmentPartyCode;
        }

        public void setShipmentPartyCode(String shipmentPartyCode) {
            this.shipmentPartyCode = shipmentPartyCode;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }

        public void setShipmentPhone(String shipmentPhone) {
            this.shipmentPhone = shipmentPhone;
        }

        /**
         * Returns the stored BigDecimal, which is null until setWeight runs; arithmetic on it
         * without a null check throws NullPointerException.
         */
        public BigDecimal getWeight() {
            return weight;
        }

        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        public List<List<String>> getCoalTypeList() {
            return coalTypeList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list are
         * visible through getCoalTypeList.
         */
        public void setCoalTypeList(List<List<String>> coalTypeList) {
            this.coalTypeList = coalTypeList;
        }
    }
}
