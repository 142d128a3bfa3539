/*
 * Binds the members of a group. The avatar, real name and masked account always show. The
 * groupStatus given to the constructor decides the rest: above 1 shows the member's first and last
 * code lists, each code colored by whether it is active, and above 2 also shows score and rank.
 * The field never changes after construction, so showing a different status needs a new adapter.
 */
package com.altedex.cft.ui.goods.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Joiner;
import com.altedex.cft.R;
import com.altedex.cft.mobel.JoinUserBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class JoinUsersAdapter extends BaseQuickAdapter<JoinUserBean.JoinUser, BaseViewHolder> {
    int groupStatus;

    public JoinUsersAdapter(@Nullable List<JoinUserBean.JoinUser> data, int groupStatus) {
        super(R.layout.item_tuan_people, data);
        this.groupStatus = groupStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinUserBean.JoinUser item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        helper.setText(R.id.tv_userName, item.getRealName());
        // Keeps characters 0–2 and everything from index 7 on, with four asterisks in between; for
        // example, "abcdefghijk" becomes "abc****hijk". The account must have at least 7
        // characters, or substring throws.
        helper.setText(R.id.tv_phone, item.getAccount().substring(0, 3) + "****" + item.getAccount().substring(7, item.getAccount().length()));
        LinearLayout linearLayout = helper.getView(R.id.ll_userCode);
        TextView pre = helper.getView(R.id.tv_pre);
        TextView after = helper.getView(R.id.tv_after);
        TextView score = helper.getView(R.id.tv_score);
        TextView pm = helper.getView(R.id.tv_pm);

        if (groupStatus > 1) {
            linearLayout.setVisibility(View.VISIBLE);
            // Each code is wrapped in a font tag, with one color when isActive is 1 and another
            // otherwise. The tags are joined with spaces and rendered by Html.fromHtml.
            if (CollectionUtils.isNotEmpty(item.getPreList())) {
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < item.getPreList().size(); i++) {
                    if (item.getPreList().get(i).getIsActive() == 1) {
                        datas.add("<font color = \"#F86B51\">" + item.getPreList().get(i).getCode() + "</font>");
                    } else {
                        datas.add("<font color = \"#A3A5A8\">" + item.getPreList().get(i).getCode() + "</font>");
                    }
                }
                pre.setText(Html.fromHtml("前五位：" + Joiner.on(" ").join(datas)));
            } else {
                // The text is cleared instead of left as is, so a recycled row doesn't show
                // another member's codes.
                pre.setText("");
            }
            if (CollectionUtils.isNotEmpty(item.getAfterList())) {
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < item.getAfterList().size(); i++) {
                    if (item.getAfterList().get(i).getIsActive() == 1) {
                        datas.add("<font color = \"#F86B51\">" + item.getAfterList().get(i).getCode() + "</font>");
                    } else {
                        datas.add("<font color = \"#A3A5A8\">" + item.getAfterList().get(i).getCode() + "</font>");
                    }
                }
                after.setText(Html.fromHtml("后五位：" + Joiner.on(" ").join(datas)));
            } else {
                after.setText("");
            }
            if (groupStatus > 2) {
                score.setText(item.getScore() + "分");
                pm.setVisibility(View.VISIBLE);
                // Rank is just the row's position plus one, so the order of the list decides the
                // rank shown.
                pm.setText((helper.getAdapterPosition() + 1) + "");
            } else {
                score.setText("");
                pm.setVisibility(View.GONE);
            }
        } else {
            // At status 1 or below, the whole code block is hidden.
            linearLayout.setVisibility(View.GONE);
        }
    }
}
