/*
 * Reply grouping products by category: data holds one AllGoods per category, each with a name and
 * a product list. ProductsBean extends the home card GoodsBean.Goods. It inherits id, name,
 * banner, category, prices and the two group counts, and adds countNum, speed and typeId.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Products grouped by category.
 */
public class AllGoodsBean extends BaseModel {

    private List<AllGoods> data;

    public List<AllGoods> getData() {
        return data;
    }

    public static class AllGoods {
        private String categoryName;
        private List<ProductsBean> products;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }
    }

    public static class ProductsBean extends GoodsBean.Goods {
        private int countNum;
        private int speed;
        private int typeId;

        public int getCountNum() {
            return countNum;
        }

        public int getSpeed() {
            return speed;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
