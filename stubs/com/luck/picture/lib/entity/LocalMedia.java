// Stand-in for PictureSelector's chosen file (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** null unless compress(true) was asked for and the image could be compressed. */
    public String getCompressPath() {
        return compressPath;
    }
}
