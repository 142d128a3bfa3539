/*
 * Binds LoginActivity's views with ButterKnife. The constructor looks up each view in the source
 * tree, stores it in the activity's field, and routes six clickable views to the single
 * onViewClicked, whose switch on the view id tells them apart. Each click listener is a
 * DebouncingOnClickListener, which ignores a click that follows another before the main thread has
 * posted its reset, so a quick double tap reaches onViewClicked once. The clickable views are also
 * kept in this object's fields so unbind can detach their listeners. unbind may run only once and
 * leaves the activity's view fields null.
 */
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewBtnSendCode;

  private View viewTvPrivacyPolicy;

  private View viewTvUserProtocol;

  private View viewIvWxLogin;

  private View viewIvQqLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the whole window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that message.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // A view with both a field and a click handler is found once, cast for the field, then kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "method 'onViewClicked'");
    viewTvUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onViewClicked'");
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxLogin, "method 'onViewClicked'");
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqLogin, "method 'onViewClicked'");
    viewIvQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.cb = null;
    target.btnLogin = null;

    // Removing the listeners means the views no longer hold the anonymous handlers, which
    // reference the activity.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
    viewTvPrivacyPolicy.setOnClickListener(null);
    viewTvPrivacyPolicy = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
    viewIvQqLogin.setOnClickListener(null);
    viewIvQqLogin = null;
  }
}
