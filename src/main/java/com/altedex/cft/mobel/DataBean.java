package com.altedex.cft.mobel;

/**
 * One banner page. viewType 1 is an image at imageUrl; 2 is a video at imageUrl with its cover
 * image in title.
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
