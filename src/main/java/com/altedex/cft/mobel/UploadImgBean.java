package com.altedex.cft.mobel;

import java.util.List;

/**
 * data holds the URLs of the uploaded images.
 */
public class UploadImgBean extends BaseModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
