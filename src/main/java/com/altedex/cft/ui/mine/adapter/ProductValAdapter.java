/*
 * Shows a list of strings, one per item_product_val row, each set unchanged as the text of
 * tv_goodsType, with no formatting or click handling.
 */
package com.altedex.cft.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;

import java.util.List;

public class ProductValAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductValAdapter(@Nullable List<String> data) {
        super(R.layout.item_product_val, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_goodsType,item);
    }
}
