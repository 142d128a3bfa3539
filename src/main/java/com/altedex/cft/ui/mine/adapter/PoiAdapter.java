/*
 * Binds each ProvincesBean.Provinces entry to an item_poi row by putting its name in the text view
 * tv; the adapter sets no click handling of its own.
 */
package com.altedex.cft.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.ProvincesBean;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<ProvincesBean.Provinces, BaseViewHolder> {
    public PoiAdapter(@Nullable List<ProvincesBean.Provinces> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvincesBean.Provinces provinces) {
        helper.setText(R.id.tv,provinces.getName());
    }
}
