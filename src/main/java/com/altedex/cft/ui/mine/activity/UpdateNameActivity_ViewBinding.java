/*
 * Attaches the title, the right-hand text and the name input to the activity's fields, and
 * forwards taps on the right-hand text and the back icon to one handler, which must check the view
 * it receives; unbind clears the three fields and both listeners and may run only once.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

/**
 * Binds the title bar and the name box. Back and save both go to onViewClicked(View).
 */
public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  /**
   * Kept so unbind can detach this view's listener; the back icon's view below is held for the
   * same reason.
   */
  private View viewTvRight;

  private View viewIvTitleBack;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Searches the decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed as the Material TextInputEditText, so a plain EditText under this id fails the type
    // check.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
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
    UpdateNameActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editName = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
