/*
 * Binds the phone, code and send-code views of a BindPhoneActivity to its fields, and sends clicks
 * on the send-code, back and login views to its single onViewClicked(View) handler. The
 * constructor must run on the UI thread after the activity's content is set, because each lookup
 * is required and throws if its id is missing from the source view. unbind reverses this exactly
 * once: it clears the target's fields, detaches the three click listeners and rejects any later
 * call.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener. The same view also sits in target.btnSendCode.
   */
  private View viewBtnSendCode;

  private View viewIvBack;

  private View viewBtnLogin;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // Found first as a plain View because it is both a field and a click source. castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view gets no field, only the shared handler. The handler tells the three sources
    // apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
