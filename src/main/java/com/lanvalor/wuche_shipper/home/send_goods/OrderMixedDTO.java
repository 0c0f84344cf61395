/*
 * Holds one record's fields as a Serializable bean: every field has a plain getter and setter, and
 * nothing is validated, defaulted or derived, so any field may be null. Only acceptWeightNum is
 * numeric; price, weight and the unit and type names are strings, and callers must parse them
 * themselves.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderMixedDTO implements Serializable {
    private String orderSource;
    /**
     * BigDecimal keeps this weight as an exact decimal, with no rounding from binary floating
     * point.
     */
    private BigDecimal acceptWeightNum;
    private String code;
    private String planid;
    private String relatedCompany;
    private String mixid;
    private String coalUnit;
    private String coalUnitName;
    private String coalTypeName;
    /**
     * Stored exactly as given; a non-numeric text is accepted here and only fails where a caller
     * parses it.
     */
    private String coalPrice;
    /**
     * A string, unlike acceptWeightNum, so the two weights need conversion before they can be
     * compared.
     */
    private String weight;

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public BigDecimal getAcceptWeightNum() {
        return acceptWeightNum;
    }

    public void setAcceptWeightNum(BigDecimal acceptWeightNum) {
        this.acceptWeightNum = acceptWeightNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getRelatedCompany() {
        return relatedCompany;
    }

    public void setRelatedCompany(String relatedCompany) {
        this.relatedCompany = relatedCompany;
    }

    public String getMixid() {
        return mixid;
    }

    public void setMixid(String mixid) {
        this.mixid = mixid;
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

    public String getCoalTypeName() {
        return coalTypeName;
    }

    public void setCoalTypeName(String coalTypeName) {
        this.coalTypeName = coalTypeName;
    }

    public String getCoalPrice() {
        return coalPrice;
    }

    public void setCoalPrice(String coalPrice) {
        this.coalPrice = coalPrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
