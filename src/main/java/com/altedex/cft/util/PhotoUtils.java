package com.altedex.cft.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class PhotoUtils {

    /**
     * File path of a photo the camera wrote to uri. A FileProvider content uri has no file path,
     * so the file it was made from is used then.
     */
    public static String getUriPath(Uri uri, File file) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : file.getAbsolutePath();
    }

    /**
     * The app's external cache dir, or the internal one when there is no external storage.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
