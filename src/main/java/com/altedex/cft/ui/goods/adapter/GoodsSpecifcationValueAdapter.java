/*
 * Binds one spec's values as tags, each showing its text. A selected tag gets the accent color and
 * the yellow background; the others get gray text and the black background.
 */
package com.altedex.cft.ui.goods.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.GoodsSpecifcationBean;

import java.util.List;

public class GoodsSpecifcationValueAdapter extends BaseQuickAdapter<GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean.ValuesBean, BaseViewHolder> {
    Context context;

    public GoodsSpecifcationValueAdapter(Context context, @Nullable List<GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean.ValuesBean> data) {
        super(R.layout.item_goods_specifcation_value, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean.ValuesBean item) {
       TextView textView =helper.getView(R.id.tv_value);
       textView.setText(item.getProValue());
       // Both branches set the color and the background, so a recycled tag loses its earlier
       // selected look.
       if (item.isSelected()){
           textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
           textView.setBackgroundResource(R.drawable.view_circle_tag_yellow);
       }else {
           textView.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
           textView.setBackgroundResource(R.drawable.view_circle_tag_black);
       }
    }
}
