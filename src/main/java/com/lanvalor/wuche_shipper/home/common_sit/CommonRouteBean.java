package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * One common route as the server lists it: the consignor (sending) side, the consignee (receiving)
 * side, each with name, phone, region (address + county code), the located address and the detail
 * address typed by the user, and the coordinates of both ends (strings, as the order carries them).
 */
public class CommonRouteBean implements Serializable {
    private String code;
    private String consignorName;
    private String consignorPhone;
    private String consignorAddress;
    private String consignorDetailAddress;
    private String newConsignorDetailAddress;
    private String consignorCountyCode;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String consigneeDetailAddress;
    private String newConsigneeDetailAddress;
    private String consigneeCountyCode;
    private String shipperLatitude;
    private String shipperLongitude;
    private String consigneeLatitude;
    private String consigneeLongitude;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getConsignorAddress() {
        return consignorAddress;
    }

    public void setConsignorAddress(String consignorAddress) {
        this.consignorAddress = consignorAddress;
    }

    public String getConsignorDetailAddress() {
        return consignorDetailAddress;
    }

    public void setConsignorDetailAddress(String consignorDetailAddress) {
        this.consignorDetailAddress = consignorDetailAddress;
    }

    public String getNewConsignorDetailAddress() {
        return newConsignorDetailAddress;
    }

    public void setNewConsignorDetailAddress(String newConsignorDetailAddress) {
        this.newConsignorDetailAddress = newConsignorDetailAddress;
    }

    public String getConsignorCountyCode() {
        return consignorCountyCode;
    }

    public void setConsignorCountyCode(String consignorCountyCode) {
        this.consignorCountyCode = consignorCountyCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public String getNewConsigneeDetailAddress() {
        return newConsigneeDetailAddress;
    }

    public void setNewConsigneeDetailAddress(String newConsigneeDetailAddress) {
        this.newConsigneeDetailAddress = newConsigneeDetailAddress;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public void setConsigneeCountyCode(String consigneeCountyCode) {
        this.consigneeCountyCode = consigneeCountyCode;
    }

    public String getShipperLatitude() {
        return shipperLatitude;
    }

    public void setShipperLatitude(String shipperLatitude) {
        this.shipperLatitude = shipperLatitude;
    }

    public String getShipperLongitude() {
        return shipperLongitude;
    }

    public void setShipperLongitude(String shipperLongitude) {
        this.shipperLongitude = shipperLongitude;
    }

    public String getConsigneeLatitude() {
        return consigneeLatitude;
    }

    public void setConsigneeLatitude(String consigneeLatitude) {
        this.consigneeLatitude = consigneeLatitude;
    }

    public String getConsigneeLongitude() {
        return consigneeLongitude;
    }

    public void setConsigneeLongitude(String consigneeLongitude) {
        this.consigneeLongitude = consigneeLongitude;
    }
}
