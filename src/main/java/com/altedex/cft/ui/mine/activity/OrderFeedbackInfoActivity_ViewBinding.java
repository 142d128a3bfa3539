/*
 * Binds the after-sales details screen's views to its fields and sends clicks on the back icon to
 * the activity's onViewClicked, which takes no argument. Every listed id must exist in the layout
 * with the stated type, or binding fails and names the field. unbind clears the fields and the
 * back icon's listener, and it may run only once.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class OrderFeedbackInfoActivity_ViewBinding implements Unbinder {
  private OrderFeedbackInfoActivity target;

  private View ivTitleBackView;

  @UiThread
  public OrderFeedbackInfoActivity_ViewBinding(OrderFeedbackInfoActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFeedbackInfoActivity_ViewBinding(final OrderFeedbackInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextView.class);
    target.editContent2 = Utils.findRequiredViewAsType(source, R.id.edit_content2, "field 'editContent2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The back icon has no field in the activity, so its view is kept here only so the listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeedbackInfoActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listener is removed, and any later access to them in the
    // activity gets null.
    target.tvTitle = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.editContent = null;
    target.editContent2 = null;
    target.tv_content2 = null;
    target.tv_type = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
