/*
 * Shows selectable points amounts as tiles, with the background marking the selected one.
 * Selection lives in each PointsType's selected flag, so whoever changes it must refresh the
 * adapter for the background to follow.
 */
package com.altedex.cft.ui.mine.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.PointsTypeBean;

import java.util.List;

public class IntegralNumAdapter extends BaseQuickAdapter<PointsTypeBean.PointsType, BaseViewHolder> {
    public IntegralNumAdapter(@Nullable List<PointsTypeBean.PointsType> data) {
        super(R.layout.item_integral_num, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PointsTypeBean.PointsType item) {
        RelativeLayout rl=helper.getView(R.id.rl);
        helper.setText(R.id.tv_num,item.getPointsCount()+"");
        // Both branches set a background, so a recycled tile cannot keep the previous item's
        // selection look.
        if (item.isSelected()){
            rl.setBackgroundResource(R.drawable.view_integral_true);
        }else {
            rl.setBackgroundResource(R.drawable.view_integral_false);
        }
    }
}
