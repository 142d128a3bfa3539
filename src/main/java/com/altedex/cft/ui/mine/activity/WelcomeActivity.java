package com.altedex.cft.ui.mine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.VersionBean;
import com.altedex.cft.present.IndexSetPresent;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.util.StringUtils;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Launcher. On the first launch it loads the welcome picture (index set 1), then it reports the
 * installed version and, once that reply or its failure arrives, opens LoginActivity when no user
 * is stored, else MainActivity, and finishes.
 */
public class WelcomeActivity extends XActivity<IndexSetPresent> {
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (PreManager.instance(context).getFristApp()) {
            getP().indexSetList(1);
        } else {
            checkVersion();
        }
    }

    @Override
    public IndexSetPresent newP() {
        return new IndexSetPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_welcome;
    }

    public void indexSetList(boolean isSuccess, IndexSetListBean bean, NetError error) {
        PreManager.instance(context).saveFristApp(false);
        if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            ILFactory.getLoader().loadNet(ivWelcome, bean.getData().get(0).getImage(), null);
        }
        checkVersion();
    }

    /**
     * Sends versionName, phoneType 1 (Android) and versionCode, as PublicModelService names them.
     */
    private void checkVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getP().version(info.versionName, 1, info.versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            goNext();
        }
    }

    /**
     * Updates are offered by Bugly, so the reply only ends the wait.
     */
    public void version(boolean isSuccess, VersionBean bean, NetError error) {
        goNext();
    }

    private void goNext() {
        if (StringUtils.isEmpty(PreManager.instance(context).getUserId())) {
            readyGo(LoginActivity.class);
        } else {
            readyGo(MainActivity.class);
        }
        finish();
    }
}
