/*
 * Reply describing one order for display. It covers recipient name, phone and address; the
 * logistics name and tracking number; the product banner, name and group-buy price; the buyer's
 * notes; three amounts; and the chosen specification values. The amount fields share names with
 * SaveOrderBody's frontAmount, actualPayAmount and preferentialAmount.
 */
package com.altedex.cft.mobel;

import java.util.List;

public class OrderInfoBean extends BaseModel {

    private OrderInfo data;

    public OrderInfo getData() {
        return data;
    }

    public static class OrderInfo {
        private String userName;
        private String userPhone;
        private String address;
        private String logisticsName;
        private String logisticsNum;
        private String productBanner;
        private String productName;
        private double groupBuy;
        private String buyerNotes;
        private double frontAmount;
        private double actualPayAmount;
        private double preferentialAmount;
        /**
         * Plain strings, one per chosen value, unlike the id pairs SaveOrderBody sends in skus.
         */
        private List<String> proValues;     //所选规格值

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getProductBanner() {
            return productBanner;
        }

        public String getProductName() {
            return productName;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public String getBuyerNotes() {
            return buyerNotes;
        }

        public double getFrontAmount() {
            return frontAmount;
        }

        public double getActualPayAmount() {
            return actualPayAmount;
        }

        public double getPreferentialAmount() {
            return preferentialAmount;
        }

        public List<String> getProValues() {
            return proValues;
        }
    }
}
