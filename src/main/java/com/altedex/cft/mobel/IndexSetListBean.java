/*
 * Reply listing configured entries of one kind, each with a title, an image, a url and content.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Configured content of one type: banners, rules, agreements and the like.
 */
public class IndexSetListBean extends BaseModel {

    private List<IndexSetList> data;

    public List<IndexSetList> getData() {
        return data;
    }

    public static class IndexSetList {
        private String title;
        private String image;
        private String url;
        /**
         * HTML markup, so setting it as plain text would show the raw tags.
         */
        private String content;             //HTML

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
