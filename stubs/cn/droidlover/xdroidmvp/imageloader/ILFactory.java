// Stand-in for XDroidMvp's ILFactory: hands out the one ILoader, backed by Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ILFactory {
    private static final ILoader loader = new ILoader() {
        @Override
        public void init(Context context) {
            Glide.get(context);
        }

        @Override
        public void loadNet(ImageView target, String url, Options options) {
            // Only the scale type is applied; XDroidMvp's Glide loader also applies the options'
            // placeholder and error images.
            if (options != null && options.scaleType != null) target.setScaleType(options.scaleType);
            Glide.with(target).load(url).into(target);
        }

        @Override
        public void loadCircle(String url, ImageView target, Options options) {
            if (options != null && options.scaleType != null) target.setScaleType(options.scaleType);
            Glide.with(target).load(url).circleCrop().into(target);
        }
    };

    public static ILoader getLoader() {
        return loader;
    }
}
