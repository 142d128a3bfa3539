/*
 * Fills the title and input fields of a FeedBackActivity and sends taps on the back and commit
 * views to its onViewClicked(View), which tells them apart by id. Neither clickable view has a
 * field in the activity. Both are kept here only so unbind can drop their listeners. unbind runs
 * once and throws on a second call.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null means the bindings are already released.
   */
  private FeedBackActivity target;

  private View viewIvTitleBack;

  private View viewBtnCommit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookup: a layout without this id fails here rather than later on getText.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    // The debouncing listener ignores a click that follows another too quickly, so a quick double
    // tap on a view reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit view is found only as a click source and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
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
    FeedBackActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edit = null;

    // Removing both listeners drops the anonymous classes that capture the final target.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
