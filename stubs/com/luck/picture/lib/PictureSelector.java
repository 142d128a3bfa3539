// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves. Instead
// of the library's own gallery it opens the system picker (ACTION_GET_CONTENT, image/*; several
// images only when maxSelectNum > 1) with the activity's startActivityForResult. The options of the
// library's gallery screen (span count, preview, camera entry, gif, click sound, selection mode)
// have no counterpart there and are accepted as no-ops. obtainMultipleResult reads the picked
// uris from the result: file uris give their path, content uris are copied into the cache
// directory; with compress(true) each image is also compressed into the cache directory by the
// Luban stand-in.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.io.ByteStreams;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PictureSelector {

    /** The last request's application context and compress option, read back by obtainMultipleResult. */
    private static Context appContext;
    private static boolean compressResult;

    private final Activity activity;
    private int maxSelectNum = 9;
    private boolean compress;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are offered. */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelector previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelector previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector isGif(boolean isGif) {
        return this;
    }

    public PictureSelector openClickSound(boolean openClickSound) {
        return this;
    }

    public void forResult(int requestCode) {
        appContext = activity.getApplicationContext();
        compressResult = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images; a uri that cannot be read is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            try {
                File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : copyToCache(uri);
                String compressPath = null;
                if (compressResult) {
                    try {
                        compressPath = Luban.compress(file, appContext.getCacheDir()).getPath();
                    } catch (IOException e) {
                        // not an image BitmapFactory can decode: the original is used
                    }
                }
                result.add(new LocalMedia(file.getPath(), compressPath));
            } catch (IOException e) {
                // unreadable: left out
            }
        }
        return result;
    }

    private static File copyToCache(Uri uri) throws IOException {
        File file = File.createTempFile("picture", ".jpg", appContext.getCacheDir());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteStreams.copy(in, out);
        }
        return file;
    }
}
