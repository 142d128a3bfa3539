/*
 * Binds the category list: each row shows the category name, with a white background when the item
 * is selected and the window background color otherwise.
 */
package com.altedex.cft.ui.goods.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.CategoryListBean;

import java.util.List;

public class ClassLeftAdapter extends BaseQuickAdapter<CategoryListBean.CategoryList, BaseViewHolder> {
    Context context;

    public ClassLeftAdapter(Context context, @Nullable List<CategoryListBean.CategoryList> data) {
        super(R.layout.item_class_left, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.CategoryList item) {
        TextView tvClassName=helper.getView(R.id.tv_className);
        RelativeLayout rlClass=helper.getView(R.id.rl_class);
        // Both branches set a color, so a recycled row never keeps the background of the item it
        // showed before.
        if (item.isSelected()){
            rlClass.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            rlClass.setBackgroundColor(context.getResources().getColor(R.color.windowBackground));
        }
        tvClassName.setText(item.getCategoryName());

    }
}
