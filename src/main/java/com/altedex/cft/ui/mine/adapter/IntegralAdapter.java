/*
 * Lists points-history rows, turning each entry's numeric pointsType into a fixed description and
 * showing the entry time and points count. For invite entries, getStarMobile masks the invited
 * phone number before it is shown.
 */
package com.altedex.cft.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.IntegralBean;
import com.altedex.cft.util.StringUtils;
import com.altedex.cft.util.TimeUtils;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.Integral, BaseViewHolder> {
    Context context;
    public IntegralAdapter(Context context,@Nullable List<IntegralBean.Integral> data) {
        super(R.layout.item_integral, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.Integral item) {
        // Types 1 to 8 each have a label; any other value leaves this empty, so the row shows a
        // blank name.
        String res="";
        if (item.getPointsType()==1){
            res="新手奖励";
        }else if (item.getPointsType()==2){
            // The notice field supplies the invited number, which is masked before it reaches the
            // text.
            res="邀请好友"+getStarMobile(item.getNotice())+"获得积分";
        }else if (item.getPointsType()==3){
            res="直接购买";
        }else if (item.getPointsType()==4){
            res="激活号码";
        }else if (item.getPointsType()==5){
            res="签到获取";
        }else if (item.getPointsType()==6){
            res="分享商品";
        }else if (item.getPointsType()==7){
            res="商品团购2-10名奖励";
        }else if (item.getPointsType()==8){
            res="购买商品奖励";
        }
        helper.setText(R.id.tv_integralName,res);
        // Uses the one-argument millis2String, so the date pattern is TimeUtils' own default, not
        // one given here.
        helper.setText(R.id.tv_integralTime, TimeUtils.millis2String(item.getCreateTime()));
        helper.setText(R.id.tv_integralNum,item.getPointsCount()+"");
    }
    /**
     * Masks characters 4 to 7 of a string with at least 11 characters, e.g. "12345678901" becomes
     * "123****8901". Shorter non-empty strings come back unchanged, and empty input gives "".
     */
    public static String getStarMobile(String phone){
        if (StringUtils.isEmpty(phone)){
            return "";
        }
        if (phone.length()>=11){
            return phone.substring(0,3)+"****"+phone.substring(7,phone.length());
        }else {
            return phone;
        }
    }
}
