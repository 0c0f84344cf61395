package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * A point picked on the map by ChooseAddressActivity: its coordinates, the city (name and region
 * code) it lies in, the name of the place searched or found there, its street address (site), and
 * the contact name and phone entered with it.
 */
public class MapInfoBean implements Serializable {
    private double latitude;
    private double longitude;
    private String cityName;
    private String cityCode;
    private String searchName;
    private String site;
    private String name;
    private String phone;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
