/*
 * Reply holding deposit records in data. Each EarnestMoney pairs an amount in showMoney with
 * product card fields (banner, name, group-buy and original price) and a creation time.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Deposit records, each with its product card.
 */
public class EarnestMoneyBean extends BaseModel {

    private List<EarnestMoney> data;

    public List<EarnestMoney> getData() {
        return data;
    }

    public static class EarnestMoney {
        private double showMoney;
        private String banner;
        private String name;
        private double groupBuy;
        private double originalPrice;
        /**
         * This is a long because a millisecond count passes the int limit of 2147483647 after
         * about 24.8 days.
         */
        private long createTime;            //毫秒

        public double getShowMoney() {
            return showMoney;
        }

        public String getBanner() {
            return banner;
        }

        public String getName() {
            return name;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
