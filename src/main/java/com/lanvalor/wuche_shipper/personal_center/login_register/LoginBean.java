/*
 * Models the sign-in reply as nested objects. data holds the token and two parts: the party with
 * its code, and the branch with its code and a config map. The config map carries one entry,
 * itself an object whose configValue is a String.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * Reply of the sign-in: the token, the signed-in party and its organisation with the
 * organisation's settings.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private PartyBean party;
        private BranchBean branch;

        public String getAccess_token() {
            return access_token;
        }

        public PartyBean getParty() {
            return party;
        }

        public BranchBean getBranch() {
            return branch;
        }
    }

    public static class PartyBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class BranchBean {
        private String code;
        private ConfigMapBean partyGroupConfigCacheMap;

        public String getCode() {
            return code;
        }

        public ConfigMapBean getPartyGroupConfigCacheMap() {
            return partyGroupConfigCacheMap;
        }
    }

    public static class ConfigMapBean {
        /**
         * The field name must match the reply's key exactly, underscore included, since the parsed
         * value reaches it by that name.
         */
        private ConfigBean orderDetailOperate_secondUploadDetail;

        public ConfigBean getOrderDetailOperate_secondUploadDetail() {
            return orderDetailOperate_secondUploadDetail;
        }
    }

    /**
     * Reaching configValue takes
     * getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail(),
     * and any level is null when the reply omits it.
     */
    public static class ConfigBean {
        private String configValue;

        public String getConfigValue() {
            return configValue;
        }
    }
}
