/*
 * Shows a pushed message as a page, with the HTML of a content entry in a WebView and cancel and
 * apply buttons. initData finds its views by id, reads the message from the intent extra "bean"
 * and sends two presenter requests. The indexSetList(...) callback fills the WebView, while
 * pushSet(...) does nothing with its reply. Apply opens CodePublicActivity for the message's
 * product, and both buttons close this screen.
 */
package com.altedex.cft.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.cft.R;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.PushMsgBean;
import com.altedex.cft.present.PushMsgPresent;
import com.altedex.cft.ui.goods.activity.CodePublicActivity;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 推送
 */
public class PushMsgActivity extends XActivity<PushMsgPresent> {


    WebView web;
    Button btn_cancel;
    Button btn_apply;
    PushMsgBean.PushMsg bean;
    @Override
    public void initData(Bundle savedInstanceState) {

        // Views are looked up here by hand rather than bound through ButterKnife, so they exist
        // only after initData runs.
        web = findViewById(R.id.web);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_apply = findViewById(R.id.btn_apply);
        bean = (PushMsgBean.PushMsg) getIntent().getSerializableExtra("bean");
        getP().pushSet(bean.getPushId()+"");
        getP().indexSetList(11);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                bundle.putInt("groupStatus",3);
                readyGo(CodePublicActivity.class, bundle);
                // Finishing after starting the next screen keeps this page off the back stack.
                finish();
            }
        });
    }

    public void pushSet(boolean isSuccess, BaseModel bean, NetError error){

    }

    public void indexSetList(boolean isSuccess, IndexSetListBean bean, NetError error) {
        if (isSuccess){
            if (bean.getCode() == 0){
                if (CollectionUtils.isNotEmpty(bean.getData())){
                    // Only the first entry's content is shown; a failed call, a non-zero code or
                    // an empty list leaves the WebView without content.
                    web.loadDataWithBaseURL(null, bean.getData().get(0).getContent(), "text/html", "UTF-8", null);
                }
            }
        }
    }

    @Override
    public PushMsgPresent newP() {
        return new PushMsgPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push_content;
    }
}
