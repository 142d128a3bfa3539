/*
 * Binds a compact member row with a round avatar, the real name and the masked account. The
 * account keeps characters 0–2, then four asterisks, then everything from index 7 on, so it needs
 * at least 7 characters.
 */
package com.altedex.cft.ui.goods.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.mobel.JoinUserBean;

import java.util.List;

public class JoinUsersCenterAdapter extends BaseQuickAdapter<JoinUserBean.JoinUser, BaseViewHolder> {
    public JoinUsersCenterAdapter(@Nullable List<JoinUserBean.JoinUser> data) {
        super(R.layout.item_tuan_people_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinUserBean.JoinUser item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(),(ImageView) helper.getView(R.id.iv_userPic),null);
        helper.setText(R.id.tv_userName,item.getRealName());
        helper.setText(R.id.tv_phone,item.getAccount().substring(0,3)+"****"+item.getAccount().substring(7,item.getAccount().length()));
    }
}
