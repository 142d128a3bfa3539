// Stand-in for PictureSelector's constants (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int MULTIPLE = 2;
}
