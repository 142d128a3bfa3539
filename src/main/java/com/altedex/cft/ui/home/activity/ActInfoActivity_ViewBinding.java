/*
 * Binds ActInfoActivity's title, grid and WebView fields and routes clicks on the back arrow to
 * onViewClicked. Views are looked up under the given root, with ButterKnife's Utils throwing if an
 * id is missing or the view has another type. unbind() clears them and may run only once.
 */
package com.altedex.cft.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class ActInfoActivity_ViewBinding implements Unbinder {
  private ActInfoActivity target;

  private View ivTitleBackView;

  @UiThread
  public ActInfoActivity_ViewBinding(ActInfoActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActInfoActivity_ViewBinding(final ActInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // Debounced, so rapid repeat taps on the back arrow are dropped until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.web = null;

    // Removing the listener drops its hold on the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
