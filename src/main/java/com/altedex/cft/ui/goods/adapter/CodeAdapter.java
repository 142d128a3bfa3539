/*
 * Binds the list of codes, with each row showing the code text. For status 1 it also shows an
 * icon, choosing icon_jh with the yellow background when the code is activating and icon_wjh with
 * the plain background otherwise.
 */
package com.altedex.cft.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.CodeBean;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<CodeBean, BaseViewHolder> {
    public CodeAdapter(@Nullable List<CodeBean> data) {
        super(R.layout.item_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeBean item) {
        TextView tv_topNum = helper.getView(R.id.tv_topNum);
        tv_topNum.setText(item.getCode());
        ImageView imageView = helper.getView(R.id.tv_status);
        // Any status other than 1 hides the icon and restores the plain background. Every branch
        // sets the background, so recycled rows don't keep stale styling.
        if (item.getStatus() == 1) {
            imageView.setVisibility(View.VISIBLE);
            if (item.isActivating()) {
                tv_topNum.setBackgroundResource(R.drawable.view_yellow_num);
                imageView.setImageResource(R.mipmap.icon_jh);
            } else {
                tv_topNum.setBackgroundResource(R.drawable.view_num);
                imageView.setImageResource(R.mipmap.icon_wjh);
            }
        } else {
            tv_topNum.setBackgroundResource(R.drawable.view_num);
            imageView.setVisibility(View.GONE);
        }
    }
}
