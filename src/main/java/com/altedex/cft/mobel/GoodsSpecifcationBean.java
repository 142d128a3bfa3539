/*
 * Holds a product's specification response as a tree. GoodsSpecifcation carries the banner, price
 * and product id plus a list of option groups. Each ProductNamesBean names one group and lists its
 * ValuesBean choices. Every level is a static nested class implementing Serializable, so the tree
 * serializes as a whole if the list objects are serializable too. ValuesBean also carries a
 * selection flag that is not among the sample keys.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecifcationBean extends BaseModel implements Serializable {

    private GoodsSpecifcation data;

    public GoodsSpecifcation getData() {
        return data;
    }

    public void setData(GoodsSpecifcation data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner data classes in DepositPayBean and GoodsInfoBean, so it can
     * be created without an enclosing bean.
     */
    public static class GoodsSpecifcation implements Serializable{
        /**
         * banner : string,
         * price : 0,
         * productId : 产品ID
         * productNames : []
         */

        private String banner;
        /**
         * A double price; the sample sends 0.
         */
        private double price;
        private int productId;
        private List<ProductNamesBean> productNames;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Returns the stored list itself, so edits to it or to its elements change this object.
         */
        public List<ProductNamesBean> getProductNames() {
            return productNames;
        }

        public void setProductNames(List<ProductNamesBean> productNames) {
            this.productNames = productNames;
        }

        /**
         * One option group: proNameId identifies the group and values lists its choices.
         */
        public static class ProductNamesBean implements Serializable{
            /**
             * proName : 产品名称
             * proNameId : 产品名称ID
             * values : []
             */

            private String proName;
            private int proNameId;
            private List<ValuesBean> values;

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public int getProNameId() {
                return proNameId;
            }

            public void setProNameId(int proNameId) {
                this.proNameId = proNameId;
            }

            /**
             * Also returns the stored list, so a selection toggled on an element stays in this
             * tree.
             */
            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            /**
             * One selectable choice within a group.
             */
            public static class ValuesBean implements Serializable{
                /**
                 * Starts false and changes only through setSelected. Nothing in these classes
                 * clears the other choices in a group when one is selected.
                 */
                private boolean isSelected;

                /**
                 * By JavaBeans rules this accessor pair names the property "selected", while the
                 * field itself is isSelected.
                 */
                public boolean isSelected() {
                    return isSelected;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }


                /**
                 * proValue : 属性名称
                 * proValueId : 属性名称ID
                 */


                private String proValue;
                private int proValueId;


                public String getProValue() {
                    return proValue;
                }

                public void setProValue(String proValue) {
                    this.proValue = proValue;
                }

                public int getProValueId() {
                    return proValueId;
                }

                public void setProValueId(int proValueId) {
                    this.proValueId = proValueId;
                }
            }
        }
    }
}
