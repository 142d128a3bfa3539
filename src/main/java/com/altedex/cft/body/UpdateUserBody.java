package com.altedex.cft.body;

/**
 * realName is the nickname. An empty or missing value leaves that item unchanged.
 */
public class UpdateUserBody {
    private String headImage;
    private String realName;

    public UpdateUserBody() {
    }

    public UpdateUserBody(String headImage, String realName) {
        this.headImage = headImage;
        this.realName = realName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
