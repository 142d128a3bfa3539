/*
 * Fills a banner carousel from a list of DataBean, showing each entry either as an image or as a
 * video player. getItemViewType maps the carousel position to the real data index and returns that
 * bean's viewType. onCreateHolder turns viewType 2 into a VideoHolder and any other value into an
 * ImageHolder. onBindView then switches on the holder's view type and casts the holder by that
 * same number, so a bean's viewType and the holder built for it have to agree.
 */
package com.altedex.cft.ui.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.altedex.cft.R;
import com.altedex.cft.mobel.DataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    /**
     * Used only to create the cover ImageView for video entries.
     */
    private Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> data) {
        super(data);
        this.context = context;
    }

    //根据返回的type类型，自行创建不同的holder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than 2 falls back to the image layout, so an unexpected value still
        // gets a holder rather than null.
        switch (viewType) {
            case 1:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                break;
            case 2:
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
                break;
            default:
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                break;
        }
        return holder;
    }


    /**
     * The carousel's positions do not index the data directly, so the position goes through
     * getRealPosition before the bean is looked up.
     */
    @Override
    public int getItemViewType(int position) {
        //这里注意轮播数据，对应添加viewType值  getRealPosition
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        // Only types 1 and 2 have branches here.
        switch (holder.getItemViewType()) {
            case 1:
                //填充view
                ImageHolder vh = (ImageHolder) holder;

                ILFactory.getLoader().loadNet(vh.imageView, data.imageUrl, ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.CENTER_INSIDE));

                break;
            case 2:
                //填充view
                VideoHolder videoHolder = (VideoHolder) holder;

                // The video source comes from data.imageUrl, the same field the image branch loads
                // as a picture.
                videoHolder.player.setUp(data.imageUrl, true, null);

                //隐藏返回按键
                videoHolder.player.getBackButton().setVisibility(View.GONE);

                //设置缩略图
                ImageView imageView = new ImageView(context);
                // A new ImageView is made on each bind and handed to the player as its cover
                // image, loaded from data.title.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ILFactory.getLoader().loadNet(imageView, data.title, null);
                videoHolder.player.setThumbImageView(imageView);
                break;

        }
    }


}
