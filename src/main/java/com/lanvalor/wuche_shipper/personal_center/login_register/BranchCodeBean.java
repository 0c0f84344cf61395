/*
 * Wraps the organisation-list reply: data is a list of entries, each pairing a code with a group
 * name, and both are read through getters.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * Reply of the organisation list shown at sign-in.
 */
public class BranchCodeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String groupName;

        public String getCode() {
            return code;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
