/*
 * Edits the user's nickname. The current name arrives as an intent extra and fills the text box,
 * and the title bar's right-hand text becomes a save button. A non-empty entry is sent to the
 * presenter, whose reply comes back through updateUser(). Tapping back closes the screen without
 * saving.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.UpdateUserBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.present.UpdateUserPresent;
import com.altedex.cft.util.StringUtils;

public class UpdateNameActivity extends XActivity<UpdateUserPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    String name = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改昵称");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        // getStringExtra returns null when the caller passes no "name". TextView shows null as an
        // empty box.
        name = getIntent().getStringExtra("name");
        editName.setText(name);

    }

    @Override
    public UpdateUserPresent newP() {
        return new UpdateUserPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_update_name;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // An empty entry only shows a prompt; no request is sent.
                if (StringUtils.isEmpty(editName.getText().toString())){
                    showToast(context,"请输入昵称",Toast.LENGTH_LONG);
                    return;
                }
                // The first UpdateUserBody argument is left empty; only the typed name is filled
                // in.
                getP().updateUser(PreManager.instance(context).getUserId(),new UpdateUserBody("",editName.getText().toString()));
                break;
        }
    }


    /**
     * Presenter callback for the save request. The screen closes once the name is saved; otherwise
     * it stays open with the typed name.
     */
    public void updateUser(boolean isSuccess, BaseModel baseModel, NetError error){
        // A failed request shows the NetError's message. A reply with a nonzero code shows the
        // server's own message instead.
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                showToast(context,"修改成功",Toast.LENGTH_SHORT);
                finish();
            } else {
                showToast(context,baseModel.getMsg(),Toast.LENGTH_SHORT);
            }
        } else {
            showToast(context,error.getErrorMessage(),Toast.LENGTH_SHORT);
        }
    }


}
