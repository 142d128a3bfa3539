/*
 * Holds the reply of MineModelService.orderList: BaseModel supplies the shared reply fields, and
 * data holds the Order rows. The outer bean and its rows both implement Serializable, so Java
 * serialization can write either one. The rows are plain holders: no field is validated or
 * derived, and each getter returns what was last set or filled in from the reply.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseModel implements Serializable {

    /**
     * Null until it is set. A null list and an empty list are different states for code that
     * iterates it.
     */
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Order holds a hidden reference to its enclosing OrderBean.
     * That reference is serialized too, so writing a single Order also writes the enclosing bean
     * with its whole data list.
     */
    public class Order implements Serializable {
        private String buyerSalesNotes;
        private String sellerFeedback;
        private int afterSalesStatus;   //售后状态
        private int afterSalesType;     //售后类型
        private String categoryName;    //商品所属分类
        /**
         * groupBuy and originalPrice are doubles, so arithmetic on them is binary floating point.
         * For example, 0.1 + 0.2 gives 0.30000000000000004, which matters when amounts are summed,
         * compared, or shown.
         */
        private double groupBuy;          //团购价格
        private int userCount;
        private int orderId;            //订单id
        /**
         * orderStatus, afterSalesStatus and afterSalesType are plain ints that are stored as
         * received; this class does not check or map them.
         */
        private int orderStatus;        //订单状态
        private double originalPrice;     //原价
        private String productBanner;   //商品图片
        private String productName;     //商品名称

        public String getBuyerSalesNotes() {
            return buyerSalesNotes;
        }

        public void setBuyerSalesNotes(String buyerSalesNotes) {
            this.buyerSalesNotes = buyerSalesNotes;
        }

        public String getSellerFeedback() {
            return sellerFeedback;
        }

        public void setSellerFeedback(String sellerFeedback) {
            this.sellerFeedback = sellerFeedback;
        }

        public int getAfterSalesStatus() {
            return afterSalesStatus;
        }

        public void setAfterSalesStatus(int afterSalesStatus) {
            this.afterSalesStatus = afterSalesStatus;
        }

        public int getAfterSalesType() {
            return afterSalesType;
        }

        public void setAfterSalesType(int afterSalesType) {
            this.afterSalesType = afterSalesType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public void setGroupBuy(double groupBuy) {
            this.groupBuy = groupBuy;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getProductBanner() {
            return productBanner;
        }

        public void setProductBanner(String productBanner) {
            this.productBanner = productBanner;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

    }
}
