// Stand-in for XDroidMvp's ILoader: the image loading calls the app makes.
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ILoader {
    void init(Context context);

    /** options may be null. */
    void loadNet(ImageView target, String url, Options options);

    /** Loads url cropped to a circle; options may be null. */
    void loadCircle(String url, ImageView target, Options options);

    class Options {
        ImageView.ScaleType scaleType;

        public static Options defaultOptions() {
            return new Options();
        }

        public Options scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}
