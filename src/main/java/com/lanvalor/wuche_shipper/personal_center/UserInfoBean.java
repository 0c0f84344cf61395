package com.lanvalor.wuche_shipper.personal_center;

import com.xu.xbase.bases.BaseBean;

/**
 * Reply of the signed-in party's info: who they are and the values the app reads for them
 * (map mode, tax mode, staff and party type, ID expiry, whether the freight-eye block shows).
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String phone;
        private String branchName;
        private String partyType;
        private String staffType;
        private String isTax;
        private String chooseMap;
        private String idExpire;
        private Integer isSourceResources;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getPartyType() {
            return partyType;
        }

        public String getStaffType() {
            return staffType;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getChooseMap() {
            return chooseMap;
        }

        public String getIdExpire() {
            return idExpire;
        }

        public Integer getIsSourceResources() {
            return isSourceResources;
        }
    }
}
