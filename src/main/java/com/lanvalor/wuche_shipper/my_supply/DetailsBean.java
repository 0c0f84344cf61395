/*
 * Parsed from the reply and read only through getters, since no field has a setter. Fields the
 * reply leaves out read as null, including the BigDecimal amounts and the Integer isMixed, so any
 * code that formats or adds them must check for null first.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.math.BigDecimal;

/**
 * One order as the server answers it by code: what the details screen and the price adjustment
 * show. Amounts are numbers; flags ("0"/"1"), counts, prices shown as typed and the insurance and
 * upstream fees, which may come empty, are text.
 */
public class DetailsBean {
    /**
     * getData returns null when the reply has no data object, and every field read goes through
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String industryName;
        private String mainOrderNumber;
        /**
         * Each side gives its address in two text parts, a region address and a detail address,
         * followed by a name and a phone.
         */
        private String shipperAddress;
        private String shipperDetailAddress;
        private String shipperName;
        private String shipperPhone;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        /**
         * BigDecimal keeps the reply's decimal digits exactly, so printing weight gives back the
         * number sent, with no binary rounding.
         */
        private BigDecimal weight;
        private String coalUnitName;
        private String coalName;
        /**
         * isMixed is the only Integer. Being boxed, a missing value stays null instead of reading
         * 0, and mixedCoalPrices carries its prices as text.
         */
        private Integer isMixed;
        private String mixedCoalPrices;
        /**
         * The prices are text and are not parsed or rounded here; turning them into numbers
         * happens wherever they are used.
         */
        private String coalPrice;
        private String taxPrice;
        private String taxElePrice;
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String limitWastageTypeName;
        /**
         * The wastage limit is split into a text type name and a BigDecimal amount.
         */
        private BigDecimal limitWastageAmount;
        /**
         * The two counts are text, so arithmetic on them needs a parse first, and an empty value
         * makes Integer.parseInt throw.
         */
        private String coalNumber;
        private String notReceivedCount;
        private BigDecimal lastWeight;
        private BigDecimal distance;
        private BigDecimal goodsTotal;
        /**
         * isInsure is a text flag, and insuranceFee, like insuranceAmount below it, is text that
         * may be empty. A number conversion must handle an empty string before it parses.
         */
        private String isInsure;
        private String insuranceFee;
        private String isTrunkName;
        private String isQuote;
        private String maxPrice;
        private String taxMaxPrice;
        /**
         * The three fee totals are BigDecimal, so they can be added or compared with BigDecimal
         * methods without rounding.
         */
        private BigDecimal allFee;
        private BigDecimal taxFee;
        private BigDecimal taxPayFee;
        private String pushTargetName;
        private String pushVehicleUse;
        private String billingTypeName;
        /**
         * The upstream name comes with inFee, a text fee that may be empty like the insurance fee.
         */
        private String upstreamName;
        private String inFee;
        private String isOftenOrder;
        private String transportTypeName;
        private String insuranceAmount;
        private String qrCodeOnOff;
        private String loadingQr;
        private String unloadingQr;
        /**
         * orderReceiveTime is a BigDecimal rather than a date, so any display as a time has to
         * convert it first.
         */
        private BigDecimal orderReceiveTime;

        public String getIndustryName() {
            return industryName;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getCoalName() {
            return coalName;
        }

        /**
         * Returns a boxed Integer, so comparing it to an int unboxes it and throws
         * NullPointerException when the reply left isMixed out.
         */
        public Integer getIsMixed() {
            return isMixed;
        }

        public String getMixedCoalPrices() {
            return mixedCoalPrices;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getTaxElePrice() {
            return taxElePrice;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public BigDecimal getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public BigDecimal getLastWeight() {
            return lastWeight;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public BigDecimal getGoodsTotal() {
            return goodsTotal;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getTaxMaxPrice() {
            return taxMaxPrice;
        }

        public BigDecimal getAllFee() {
            return allFee;
        }

        public BigDecimal getTaxFee() {
            return taxFee;
        }

        public BigDecimal getTaxPayFee() {
            return taxPayFee;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIsOftenOrder() {
            return isOftenOrder;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getUnloadingQr() {
            return unloadingQr;
        }

        public BigDecimal getOrderReceiveTime() {
            return orderReceiveTime;
        }
    }
}
