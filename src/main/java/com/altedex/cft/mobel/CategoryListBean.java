package com.altedex.cft.mobel;

import java.util.List;

public class CategoryListBean extends BaseModel {

    private List<CategoryList> data;

    public List<CategoryList> getData() {
        return data;
    }

    public static class CategoryList {
        private String categoryName;
        /**
         * Client-side flag for the highlighted row; not sent by the server.
         */
        private boolean selected;

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
