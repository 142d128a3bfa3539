/*
 * Holds a product-detail response: the outer class extends BaseModel and carries one GoodsInfo.
 * GoodsInfo stores the product's prices, counts, media strings and yes/no flags. Values go in
 * through setters and come out through getters unchanged; nothing is derived. Both classes
 * implement Serializable, so the response can be handled as a single Serializable object.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;

public class GoodsInfoBean extends BaseModel implements Serializable {

    private GoodsInfo data;

    public GoodsInfo getData() {
        return data;
    }

    public void setData(GoodsInfo data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance keeps a hidden reference to a GoodsInfoBean and
     * must be built as bean.new GoodsInfo(). Serializing it writes that enclosing bean too.
     */
    public class GoodsInfo implements Serializable {


        /**
         * collectId : 0
         * countNum : 0
         * frontMoney : 0
         * groupBuy : 0
         * groupStatus : 1:开始活动 3:没有正在组队
         * images : ,
         * isCollect : 1
         * isHaveVideo : 1:有 0:没有
         * isJoin : 1:参加0:没有
         * isSign : 1:无忧0:没有
         * joinCount : 参加人数
         * name : string
         * originalPrice : 0
         * productId : 产品ID
         * speed : 推荐加成
         * synopsis : 产品简介
         * userCount : 最低成团用户
         */

        private int collectId;
        private int countNum;
        /**
         * Amounts here are doubles; the sample sends 0 for each.
         */
        private double frontMoney;
        private double groupBuy;
        /**
         * A code, not a count. The label lists 1 and 3, and gives no meaning for any other value.
         */
        private int groupStatus;
        /**
         * One String rather than a list; the sample value is a single comma.
         */
        private String images;
        /**
         * isBuy, storeId, videoBanner and videos are not among the sample keys, so they stay 0 or
         * null unless something sets them.
         */
        private int isBuy;
        private int isCollect;
        /**
         * The flags are ints, not booleans; the labels use 1 for yes and 0 for no, so an unset
         * flag reads 0, the same as no.
         */
        private int isHaveVideo;
        private int isJoin;
        private int isSign;
        /**
         * Per the labels, joinCount is the number of participants and userCount the minimum group
         * size. Nothing here checks one against the other.
         */
        private int joinCount;
        private String name;
        private double originalPrice;
        private int productId;
        private int speed;
        private int storeId;
        private String synopsis;
        private int userCount;
        private String videoBanner;
        private String videos;

        public String getVideoBanner() {
            return videoBanner;
        }

        public void setVideoBanner(String videoBanner) {
            this.videoBanner = videoBanner;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public int getIsHaveVideo() {
            return isHaveVideo;
        }

        public void setIsHaveVideo(int isHaveVideo) {
            this.isHaveVideo = isHaveVideo;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * collectId and isCollect are kept separately. Setting isCollect leaves collectId as it
         * was, and the reverse also holds.
         */
        public int getCollectId() {
            return collectId;
        }

        public void setCollectId(int collectId) {
            this.collectId = collectId;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public double getFrontMoney() {
            return frontMoney;
        }

        public void setFrontMoney(double frontMoney) {
            this.frontMoney = frontMoney;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public void setGroupBuy(double groupBuy) {
            this.groupBuy = groupBuy;
        }

        public int getGroupStatus() {
            return groupStatus;
        }

        public void setGroupStatus(int groupStatus) {
            this.groupStatus = groupStatus;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
