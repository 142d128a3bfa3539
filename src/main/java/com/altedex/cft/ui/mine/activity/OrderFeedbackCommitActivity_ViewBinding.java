/*
 * Binds the after-sales form's views to the activity's fields and sends clicks on the back icon,
 * the three option rows and the commit button to onViewClicked. The clicked views have no fields
 * in the activity, so this object keeps them in order to remove their listeners in unbind. The
 * three boxes get no listener here, because the activity sets their clicks itself.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

public class OrderFeedbackCommitActivity_ViewBinding implements Unbinder {
  private OrderFeedbackCommitActivity target;

  private View ivTitleBackView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View btnCommitView;

  @UiThread
  public OrderFeedbackCommitActivity_ViewBinding(OrderFeedbackCommitActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFeedbackCommitActivity_ViewBinding(final OrderFeedbackCommitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted description in the message, if the layout lacks
    // the id or holds another view type under it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // Debounced listeners ignore a click that arrives before the previous one has been handled, so
    // a double tap on commit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    OrderFeedbackCommitActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, and then each listener is detached and its
    // stored view dropped.
    target.tvTitle = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.edit_content = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
