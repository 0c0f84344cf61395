/*
 * Gson shape of the car source reply: data holds one page of records and the total page count.
 */
package com.lanvalor.wuche_shipper.car_source;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the car sources: a page of records, each an empty truck offered on a route.
 */
public class CarSourceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The records of the requested page; CarSourceActivity calls isEmpty on this list to
         * decide its empty view.
         */
        private List<RecordsBean> records;
        /**
         * Total number of pages; CarSourceActivity ends load-more once its page number reaches it,
         * and a missing value reads as 0, which also ends it.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }

    /**
     * One offer; CarSourceActivity shows its route, vehicle and driver fields and the departure
     * time as text.
     */
    public static class RecordsBean {
        private String departure;
        private String destination;
        private String vehicleType;
        private String vehicleNumber;
        private String driverName;
        private String driverPhone;
        private String departureTime;

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDepartureTime() {
            return departureTime;
        }
    }
}
