/*
 * Runs a login screen with two routes to a signed-in user: a phone number plus a texted
 * verification code, or Wechat/QQ authorization through ShareSDK followed by a server login with
 * the returned open id. Clicks go through onViewClicked to LoginPresent, and results come back in
 * login, sendVerifyCode and otherLogin. The user is saved and MainActivity opened only when the
 * returned model has code 0. A third-party login first shows a waiting dialog, which onError,
 * onCancel or otherLogin hides. The openId field carries the id from onComplete to otherLogin,
 * which may pass it on to BindPhoneActivity.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.LoginBody;
import com.altedex.cft.body.OtherLoginBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.data.UserData;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.LoginPresent;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.util.StringUtils;

import java.util.HashMap;

public class LoginActivity extends XMainActivity<LoginPresent> implements PlatformActionListener {

    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.btn_sendCode)
    Button btnSendCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Holds the extras for whichever web link is clicked; a new Bundle is made on each click so
     * extras don't carry over.
     */
    Bundle bundle;
    /**
     * Set in onComplete just before the server login, then read again in otherLogin when the
     * account still needs a phone bound.
     */
    String openId = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The login button's enabled state follows the agreement checkbox on every change.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> btnLogin.setEnabled(isChecked));
        // Prefills the phone field from the stored phone, and skips it when none is stored.
        if (!StringUtils.isEmpty(PreManager.instance(context).getPhone())) {
            editPhone.setText(PreManager.instance(context).getPhone());
        }

    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @OnClick({R.id.btn_login, R.id.btn_sendCode, R.id.iv_wxLogin, R.id.tv_userProtocol, R.id.tv_privacyPolicy, R.id.iv_qqLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both fields must be non-empty before the request is sent; the first empty one gets
            // an inline error and nothing is sent.
            case R.id.btn_login:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }
                getP().login(new LoginBody(editPhone.getText().toString(), editCode.getText().toString()));
                break;
            // Only the phone is needed to ask for a code. The countdown starts later, in
            // sendVerifyCode, and only when the server answers with code 0.
            case R.id.btn_sendCode:
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                    return;
                }
                getP().sendVerifyCode(new SendCodeBody(editPhone.getText().toString(), 0));
                break;
            case R.id.iv_wxLogin:
                login(Wechat.NAME);
                break;
            case R.id.iv_qqLogin:
                login(QQ.NAME);
                break;
            // Both text links open WebActivity and differ only in the int "type" extra they pass.
            case R.id.tv_userProtocol:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.tv_privacyPolicy:
                bundle = new Bundle();
                bundle.putInt("type", 8);
                readyGo(WebActivity.class, bundle);
                break;
        }
    }

    /**
     * Code 0 stores the returned user and replaces this screen with MainActivity, and any other
     * code shows the server's message. A network failure shows a fixed message rather than the
     * error's text.
     */
    public void login(boolean isSuc, UserBean bean, NetError error) {
        if (isSuc) {
            if (bean.getCode() == 0) {
                UserData.saveUserData(context, bean.getData());
                readyGo(MainActivity.class);
                finish();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, "登录失败", 2);
        }
    }

    /**
     * The timer starts here rather than on click, so the button stays usable until the server has
     * accepted the request.
     */
    public void sendVerifyCode(boolean isSuc, BaseModel bean, NetError error) {
        if (isSuc) {
            if (bean.getCode() == 0) {
                countDownTimer.start();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Shows the waiting dialog, then asks the named platform for authorization and user info.
     * Results come back to this activity's onComplete, onError or onCancel because it is set as
     * the listener.
     */
    private void login(String name) {
        showSweetDialog(context);
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(this); // 设置分享事件回调
        ShareSDK.setActivity(this);
        platform.authorize();  //要功能，不要数据
        platform.showUser(null);//要数据不要功能
    }

    /**
     * Runs for 60 s with 1 s ticks and keeps the send button disabled meanwhile. Integer division
     * truncates, so a tick with 42700 ms left shows "42s". onFinish re-enables the button for
     * another request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            btnSendCode.setText(time + "s");
            btnSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnSendCode.setText("重新获取");
            btnSendCode.setEnabled(true);
        }
    };

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info result leads to a server login, so the authorize completion does not
        // send a second request.
        if (action == Platform.ACTION_USER_INFOR) {
            // QQ's id is read from the platform's stored user id; for any other platform it must
            // be under "openid" in the result map.
            if (StringUtils.equals(platform.getDb().getPlatformNname(), "QQ")) {
                openId = platform.getDb().getUserId();
            } else {
                openId = (String) hashMap.get("openid");
            }
            getP().otherLogin(new OtherLoginBody(openId));
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast(context, "错误", 2);
        hideSweetDialog(1, "");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        hideSweetDialog(1, "");
    }

    public void otherLogin(boolean isSuc, UserBean bean, NetError error) {
        // Hiding the dialog first means every outcome below, success or failure, closes it.
        hideSweetDialog(0, "");
        if (isSuc) {
            if (bean.getCode() == 0) {
                //绑定过手机号 isBind：1绑定，0未绑定
                if (bean.getData().getIsBind() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", openId);
                    bundle.putSerializable("user", bean.getData());
                    readyGo(BindPhoneActivity.class, bundle);
                } else {
                    UserData.saveUserData(context, bean.getData());
                    readyGo(MainActivity.class);
                    finish();
                }
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

}
