/*
 * Receives WeChat's payment callbacks. onCreate and onNewIntent both pass their intent to the
 * SDK's handleIntent, which calls back into onResp. onResp turns the result code into a paid or
 * not-paid event and closes the activity. Incoming requests to onReq are ignored.
 */
package com.altedex.cft.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altedex.cft.App;
import com.altedex.cft.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns the payment result here. It is posted as a PayResultEvent (errCode 0 = paid) to
 * the paying screen, and this activity closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api is created here, before onNewIntent can use it.
        api = WXAPIFactory.createWXAPI(this, App.WXAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so that later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as paid; a cancel and an error both post false. post is not sticky,
        // so only subscribers registered at this moment receive the result.
        EventBus.getDefault().post(new PayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        finish();
    }
}
