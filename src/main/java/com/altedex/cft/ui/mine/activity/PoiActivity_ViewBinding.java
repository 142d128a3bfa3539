/*
 * Injects the title and list views into PoiActivity and sends back-arrow taps to its
 * onViewClicked(). unbind() releases them. Missing ids make the lookup throw as soon as binding
 * starts.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class PoiActivity_ViewBinding implements Unbinder {
  private PoiActivity target;

  private View titleBackView;

  /**
   * Binds against the decor view, so lookups cover the whole window.
   */
  @UiThread
  public PoiActivity_ViewBinding(PoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiActivity_ViewBinding(final PoiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is kept in titleBackView only so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Allowed once only: the null check turns a second call into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
