// Stand-in for PictureSelector's media types (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
