/*
 * Describes one row of a grouped product list built on the linkage library's BaseGroupedItem. A
 * row is either a header carrying only a title or an item carrying an ItemInfo. ItemInfo adds
 * product fields to the base header and content strings. Those fields are set by the long
 * constructor or by setters and read back through getters; nothing here computes a value.
 */
package com.altedex.cft.mobel;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class GoodsGroupedItem extends BaseGroupedItem<GoodsGroupedItem.ItemInfo> {

    /**
     * Header row: isHeader and the header text go straight to the base class, and no ItemInfo is
     * attached.
     */
    public GoodsGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row: wraps an ItemInfo whose own header and content were given to its constructor.
     */
    public GoodsGroupedItem(ItemInfo info) {
        super(info);
    }

    /**
     * Fields match the keys of the sample below. Prices are doubles, so an originalPrice of 127 is
     * held as 127.0.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        /**
         * banner : *.jpg,
         * categoryName : 办公文教,
         * countNum : 0,
         * groupBuy : 0,
         * joinCount : 0,
         * name: 科学计算器,
         * originalPrice : 127，
         * productId : 7,
         * speed : 0,
         * typeId : 1,
         * userCount : 1
         */

        private String banner;
        private String categoryName;
        private int countNum;
        /**
         * A double, while countNum and joinCount beside it are whole-number counts.
         */
        private double groupBuy;
        private int joinCount;
        private String name;
        private double originalPrice;
        private int productId;
        private int speed;
        private int typeId;
        private int userCount;

        /**
         * Leaves every product field at its default until setters fill them: null for the strings
         * and 0 for the numbers.
         */
        public ItemInfo(String header, String content) {
            super(header, content);
        }

        /**
         * Takes header and content first, then the eleven product fields in their declared order.
         * Swapping two int arguments such as speed and typeId still compiles but stores the values
         * in the wrong fields.
         */
        public ItemInfo(String header, String content,  String banner, String categoryName, int countNum, double groupBuy, int joinCount, String name, double originalPrice, int productId, int speed, int typeId, int userCount) {
            super(header, content);
            this.banner = banner;
            this.categoryName = categoryName;
            this.countNum = countNum;
            this.groupBuy = groupBuy;
            this.joinCount = joinCount;
            this.name = name;
            this.originalPrice = originalPrice;
            this.productId = productId;
            this.speed = speed;
            this.typeId = typeId;
            this.userCount = userCount;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public void setGroupBuy(double groupBuy) {
            this.groupBuy = groupBuy;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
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

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
