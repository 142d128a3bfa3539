/*
 * initData asks the presenter created by newP for an index-set entry, and indexSetList takes the
 * result. It fills the title and the WebView from the first item only on success with code 0 and a
 * non-empty list; otherwise the screen stays as the layout left it.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.cft.R;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.present.IndexSetWebPresent;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Shows one index-set entry (title and HTML content). The int extra "type" picks it: 4 user
 * agreement, 6 about us, 8 privacy policy, 9 points help.
 */
public class WebActivity extends XActivity<IndexSetWebPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which is passed on unchanged.
        getP().indexSetList(getIntent().getIntExtra("type", 0));
    }

    @Override
    public IndexSetWebPresent newP() {
        return new IndexSetWebPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    public void indexSetList(boolean isSuccess, IndexSetListBean bean, NetError error) {
        // Short-circuit order matters: bean is read only once isSuccess is true, and get(0) runs
        // only once the list is known to be non-empty.
        if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            tvTitle.setText(bean.getData().get(0).getTitle());
            // With a null base URL the HTML is loaded as a standalone document, decoded as UTF-8.
            web.loadDataWithBaseURL(null, bean.getData().get(0).getContent(), "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
