package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

/**
 * Binds LoginActivity's fields and routes clicks on both buttons, both agreement links and the
 * WeChat and QQ icons to onViewClicked. Each clickable view is kept in a field so unbind can
 * detach its listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09008b;

  private View view7f090090;

  private View view7f090301;

  private View view7f090337;

  private View view7f090162;

  private View view7f090154;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout throws here, at binding time, not at first use.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'btnSendCode'", Button.class);
    view7f090090 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "method 'onViewClicked'");
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onViewClicked'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxLogin, "method 'onViewClicked'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqLogin, "method 'onViewClicked'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.cb = null;
    target.btnLogin = null;

    // Listeners are removed as well as the references dropped, so the views no longer hold the
    // activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
