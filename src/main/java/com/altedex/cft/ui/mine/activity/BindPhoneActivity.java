/*
 * Binds a phone number to a login identified by openId. The user requests a verification code,
 * enters it, and submits both with openId. On code 0, the reply to bindPhone saves the returned
 * user and restarts into MainActivity; otherwise it shows a message. Sending a code starts a 60 s
 * countdown on the send button, but only after the server accepts the request.
 */
package com.altedex.cft.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.BindPhoneBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.data.UserData;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.BindPhonePresent;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.util.StringUtils;

//绑定手机号
public class BindPhoneActivity extends XActivity<BindPhonePresent> {
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.btn_sendCode)
    Button btnSendCode;

    /**
     * Filled from the launching Intent's openId extra in initData, and sent with each bind
     * request.
     */
    String openId = "";
    UserBean.User user;

    /**
     * Ticks once a second for 60 s, and the division truncates: 42700 ms left shows "42s". The
     * button stays disabled until onFinish relabels it and enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished/1000));
            btnSendCode.setText(time+"s");
            btnSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnSendCode.setText("重新获取");
            btnSendCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        openId = getIntent().getStringExtra("openId");
        user = (UserBean.User) getIntent().getSerializableExtra("user");
    }

    @Override
    public BindPhonePresent newP() {
        return new BindPhonePresent();
    }

    @OnClick({R.id.iv_back, R.id.btn_sendCode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login: //立即登录
                // The phone is checked before the code, so only the first missing field gets an
                // error, and no request is sent.
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    editPhone.setError("请输入手机号码");
                } else if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                } else {
                    getP().bindPhone(new BindPhoneBody(editPhone.getText().toString(), editCode.getText().toString(),openId));
                }
                break;
            case R.id.btn_sendCode:
                // No code request is sent without a phone number.
                if(StringUtils.isEmpty(editPhone.getText().toString())){
                    editPhone.setError("请输入手机号码");
                    return;
                }
                getP().sendVerifyCode(new SendCodeBody(editPhone.getText().toString(), 1));
                break;
        }
    }
    public void bindPhone(boolean isOk, UserBean user, NetError error) {
        if (isOk) {
            if (user.getCode() == 0) {
                // The bound phone is set as the account of the response data, which is what gets
                // saved.
                user.getData().setAccount(editPhone.getText().toString());
                UserData.saveUserData(context,user.getData());
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the existing activities in the task,
                // so pressing back from MainActivity cannot return to this screen.
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                showToast(context, user.getMsg(), 1);
            }
        } else {
            // A failed call gets a fixed toast rather than the error's message, unlike in
            // sendVerifyCode.
            showToast(context, "登录失败", 2);
        }
    }

    public void sendVerifyCode(boolean isOk, BaseModel code, NetError error) {
        if (!isOk) {
            showToast(context, error.getErrorMessage(), 2);
        } else {
            // The countdown starts only when the server accepts. A rejected request leaves the
            // button enabled for another try.
            if (code.getCode() == 0) {
                countDownTimer.start();
            } else {
                showToast(context, code.getMsg(), 1);
            }
        }
    }
}
