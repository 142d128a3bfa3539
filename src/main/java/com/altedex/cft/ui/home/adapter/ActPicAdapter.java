/*
 * Shows a list of image URLs, one per item_pic cell, loading each string into the cell's image
 * view through the framework's image loader.
 */
package com.altedex.cft.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;

import java.util.List;

public class ActPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        ILFactory.getLoader().loadNet(iv, item, null);
    }
}
