/*
 * Home page reply. data holds homeRes, a list of titled sections, and group, a flat list of
 * product cards. Each HomeResBean carries both a products list and an activities list. Its type
 * tells which one the section is meant to use: products when type is 1, activities for any other
 * value. ActivitiesBean describes a promotion with a name, a home image, HTML images and a
 * storeId.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsBean extends BaseModel {

    private HomeGoods data;

    public HomeGoods getData() {
        return data;
    }

    public static class HomeGoods {
        private List<HomeResBean> homeRes;
        /**
         * Uses the plain GoodsBean.Goods card, so unlike GoodsListBean.Goods these entries have no
         * groupStatus.
         */
        private List<GoodsBean.Goods> group;

        public List<HomeResBean> getHomeRes() {
            return homeRes;
        }

        public List<GoodsBean.Goods> getGroup() {
            return group;
        }

        public static class HomeResBean {
            private String title;
            private int type;                           //1:商品 其他:活动
            private List<GoodsBean.Goods> products;
            private List<ActivitiesBean> activities;

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public List<GoodsBean.Goods> getProducts() {
                return products;
            }

            public List<ActivitiesBean> getActivities() {
                return activities;
            }

            /**
             * Passed to ActInfoActivity in a Bundle, hence Serializable.
             */
            public static class ActivitiesBean implements Serializable {
                private String activeName;
                private String homeImage;
                /**
                 * Despite the name, this holds HTML markup rather than one image URL. Setting it
                 * as plain text would show the raw tags.
                 */
                private String images;                  //HTML
                private int storeId;

                public String getActiveName() {
                    return activeName;
                }

                public String getHomeImage() {
                    return homeImage;
                }

                public String getImages() {
                    return images;
                }

                public int getStoreId() {
                    return storeId;
                }
            }
        }
    }
}
