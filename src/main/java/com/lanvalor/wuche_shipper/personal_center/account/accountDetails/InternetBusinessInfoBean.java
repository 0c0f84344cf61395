package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import com.xu.xbase.bases.BaseBean;

/**
 * The shipper's internet banking details; the withdrawal screen shows the bank card's number.
 */
public class InternetBusinessInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public static class CardBean {
            private String bankCardNo;

            public String getBankCardNo() {
                return bankCardNo;
            }
        }
    }
}
