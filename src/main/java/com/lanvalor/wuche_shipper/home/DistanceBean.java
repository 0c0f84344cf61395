/*
 * Gson shape of a distance reply that carries its own status and message, since unlike the other
 * replies it does not extend BaseBean.
 */
package com.lanvalor.wuche_shipper.home;

/**
 * Distance reply: kilometres for two addresses, metres for two coordinates.
 */
public class DistanceBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
