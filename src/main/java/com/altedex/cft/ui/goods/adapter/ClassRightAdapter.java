/*
 * Binds a goods card in a group-buy list. It shows the picture, name, category tag, group size,
 * group-buy price and struck-through original price. It also sets a progress bar and a label,
 * driven by how many people have joined compared with the group size.
 */
package com.altedex.cft.ui.goods.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ClassRightAdapter extends BaseQuickAdapter<GoodsListBean.Goods, BaseViewHolder> {
    /**
     * The pattern "0.00" always prints two decimal places; for example, 9.5 becomes "9.50".
     */
    DecimalFormat format=new DecimalFormat("0.00");
    public ClassRightAdapter(@Nullable List<GoodsListBean.Goods> data) {
        super(R.layout.item_class_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.Goods item) {
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_topGoodsPic),item.getBanner(),null);
        ProgressBar progressBar=helper.getView(R.id.progress_bar);
        // When nobody has joined, the label shows the full group size still needed and the bar
        // stays empty.
        if (item.getJoinCount()==0){
            helper.setText(R.id.tv_topGoodsPeopleNum,"还差"+item.getUserCount()+"人开奖");
            progressBar.setProgress(0);
        }else {
            // num is the number of places still open.
            int num=item.getUserCount()-item.getJoinCount();
            if (num>0){
                // rate is the open share as a whole percentage, truncated toward zero, and the bar
                // shows its complement. For a group of 10 with 3 joined, num is 7, rate is 70, the
                // bar is at 30 and the label says 7 are still needed.
                int rate=(int) (((double)num/item.getUserCount())*100);
                if (rate>=100){
                    progressBar.setProgress(100);
                    if (item.getGroupStatus()==2){
                        helper.setText(R.id.tv_topGoodsPeopleNum,"等待开奖中");
                    }else if (item.getGroupStatus()==3){
                        helper.setText(R.id.tv_topGoodsPeopleNum,"开奖公示中");
                    }else if (item.getGroupStatus()==4){
                        helper.setText(R.id.tv_topGoodsPeopleNum,"开奖完成");
                    }else {
                        helper.setText(R.id.tv_topGoodsPeopleNum,"");
                    }
                }else {
                    helper.setText(R.id.tv_topGoodsPeopleNum,"还差"+num+"人开奖");
                    progressBar.setProgress(100-rate);
                }
            }else {
                // When the group is full or over, the bar is full and the label follows
                // groupStatus. Values 2, 3 and 4 each get their own text, and any other value
                // clears it.
                if (item.getGroupStatus()==2){
                    helper.setText(R.id.tv_topGoodsPeopleNum,"等待开奖中");
                }else if (item.getGroupStatus()==3){
                    helper.setText(R.id.tv_topGoodsPeopleNum,"开奖公示中");
                }else if (item.getGroupStatus()==4){
                    helper.setText(R.id.tv_topGoodsPeopleNum,"开奖完成");
                }else {
                    helper.setText(R.id.tv_topGoodsPeopleNum,"");
                }
                progressBar.setProgress(100);
            }
        }
        TextView goodType=helper.getView(R.id.tv_goodsType);
        TextView tv_num=helper.getView(R.id.tv_num);
        // The tag is hidden when there is no category name.
        if (!StringUtils.isEmpty(item.getCategoryName())){
            goodType.setVisibility(View.VISIBLE);
            goodType.setText(item.getCategoryName());
        }else {
            goodType.setVisibility(View.GONE);
        }
        // Visibility is set on every bind because the view can be recycled.
        tv_num.setVisibility(View.VISIBLE);
        tv_num.setText(item.getUserCount()+"人团");
        helper.setText(R.id.tv_topGoodsName,item.getName());
        helper.setText(R.id.tv_realPrice,"￥"+format.format(item.getGroupBuy()));
        helper.setText(R.id.tv_oldPrice,"￥"+format.format(item.getOriginalPrice()));
        TextView tv_oldPrice=helper.getView(R.id.tv_oldPrice);
        // Strike-through is added to the paint's flags, so anti-aliasing stays.
        tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
