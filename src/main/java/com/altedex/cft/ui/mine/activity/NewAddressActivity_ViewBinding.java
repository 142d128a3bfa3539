/*
 * Binds NewAddressActivity's views with ButterKnife. It stores six views in the activity's fields
 * and routes the back icon, region text and save text to onViewClicked through debouncing
 * listeners. Those three clickable views are also held here so unbind can remove their listeners.
 * unbind clears the activity's view fields and may run only once.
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

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  private View viewIvTitleBack;

  private View viewTvCity;

  private View viewTvRight;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the requested type; the quoted string names
    // the member in that error.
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
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextInputEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextInputEditText.class);
    // The back icon has no field in the activity, so it is kept only here, for unbinding.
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
    NewAddressActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editUserName = null;
    target.editPhone = null;
    target.tvCity = null;
    target.editAddress = null;

    // Removing the listeners drops the path from the views back to the activity through the
    // anonymous handlers.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
