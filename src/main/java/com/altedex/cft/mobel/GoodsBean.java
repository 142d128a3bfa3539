/*
 * GoodsBean has no fields or methods of its own. Only its nested Goods card carries data, and
 * HomeGoodsBean's lists reuse it unchanged. Goods has getters only, covering product id, name,
 * banner, category name, group-buy and original prices, and two head counts.
 */
package com.altedex.cft.mobel;

/**
 * Holds the product card shown in the home lists; GoodsListBean and AllGoodsBean extend it.
 */
public class GoodsBean {

    public static class Goods {
        private int productId;
        private String name;
        private String banner;
        private String categoryName;
        /**
         * With joinCount below, userCount minus joinCount gives the places still open in a group.
         * For example, 10 and 7 leave 3.
         */
        private int userCount;              //满团人数
        private int joinCount;              //参加人数
        private double groupBuy;
        private double originalPrice;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public double getGroupBuy() {
            return groupBuy;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
