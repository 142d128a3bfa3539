/*
 * Collects feedback text and submits it with the user id through the presenter. A tap on the
 * commit view checks the text, wraps it in a FeedBackBody and passes it to the presenter. The
 * answer comes back through feedBack: success with code 0 shows a toast and closes the screen. Any
 * other result shows a toast and keeps the screen open for another try.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.FeedBackBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.present.FeedBackPresent;
import com.altedex.cft.util.StringUtils;

public class FeedBackActivity extends XActivity<FeedBackPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit)
    TextInputEditText edit;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("问题反馈");
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback;
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Blocks submission with a toast when StringUtils.isEmpty reports the text as
                // empty. Nothing is sent in that case.
                if (StringUtils.isEmpty(edit.getText().toString())) {
                    showToast(context, "请输入反馈内容", 1);
                    return;
                }
                // The text is read again here, so the content sent is the same content that passed
                // the check.
                getP().feedBack(PreManager.instance(context).getUserId(), new FeedBackBody(edit.getText().toString()));
                break;
        }
    }

    /**
     * Presenter callback. A server-side failure shows bean.getMsg(), a network failure shows
     * error.getErrorMessage(), and only code 0 ends the screen.
     */
    public void feedBack(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0) {
                showToast(context, "反馈成功", 0);
                finish();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 1);
        }
    }
}
