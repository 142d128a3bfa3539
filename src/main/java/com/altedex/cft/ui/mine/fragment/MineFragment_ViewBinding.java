/*
 * Connects a MineFragment to the views under the source it is given. The constructor binds nine
 * view fields and attaches nineteen click listeners, six of them on views that are also fields,
 * all forwarding to onViewClicked(View). Only the two-argument constructor exists, so the caller
 * must pass the fragment's inflated root. unbind clears the nine fields, then detaches and drops
 * each stored listener view, and throws on a second call.
 */
package com.altedex.cft.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

/**
 * Binds MineFragment's views by id. Every clickable view goes to onViewClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private MineFragment target;

  /**
   * These nineteen references exist so unbind can detach every listener; thirteen of them point at
   * views the fragment has no field for.
   */
  private View viewTvRealName;

  private View viewTvSign;

  private View viewIvUserPic;

  private View viewTvAllOrder;

  private View viewTvFinishOrder;

  private View viewTvWaitGainOrder;

  private View viewTvEarnestMoney;

  private View viewTvIntegral;

  private View viewTvCollection;

  private View viewIvShare;

  private View viewRlAddress;

  private View viewRlClearCache;

  private View viewRlFeedback;

  private View viewRlAbout;

  private View viewTvCoupon;

  private View viewRlServer;

  private View viewBtnBackLogin;

  private View viewRlLogout;

  private View viewRlVersion;

  /**
   * There is no overload taking only the target, so the source root must come from the caller, and
   * it must contain every id below or construction throws at the first missing one.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The version text is display-only; a view bound this way gets no listener.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast with a type check,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_realName, "field 'tvRealName' and method 'onViewClicked'");
    target.tvRealName = Utils.castView(view, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    viewTvRealName = view;
    // Every listener forwards the tapped view, so onViewClicked tells the nineteen targets apart
    // by that view. The debouncing base class ignores a tap that arrives while another bound tap
    // is still being handled in the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWxCode = Utils.findRequiredViewAsType(source, R.id.tv_wxCode, "field 'tvWxCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userPic, "field 'ivUserPic' and method 'onViewClicked'");
    target.ivUserPic = Utils.castView(view, R.id.iv_userPic, "field 'ivUserPic'", ImageView.class);
    viewIvUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_allOrder, "field 'tvAllOrder'", TextView.class);
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finishOrder, "field 'tvFinishOrder' and method 'onViewClicked'");
    target.tvFinishOrder = Utils.castView(view, R.id.tv_finishOrder, "field 'tvFinishOrder'", TextView.class);
    viewTvFinishOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitGainOrder, "field 'tvWaitGainOrder' and method 'onViewClicked'");
    target.tvWaitGainOrder = Utils.castView(view, R.id.tv_waitGainOrder, "field 'tvWaitGainOrder'", TextView.class);
    viewTvWaitGainOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for clicks only, so the lookup checks that they exist but not
    // their type.
    view = Utils.findRequiredView(source, R.id.tv_earnestMoney, "method 'onViewClicked'");
    viewTvEarnestMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onViewClicked'");
    viewTvIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearCache, "method 'onViewClicked'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
    viewRlServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backLogin, "method 'onViewClicked'");
    viewBtnBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click id is a literal in MineFragment's @OnClick list, so it is used as is.
    view = Utils.findRequiredView(source, 2131296802, "method 'onViewClicked'");
    // Stored like the others so unbind can detach it.
    viewRlVersion = view;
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
    MineFragment target = this.target;
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields set in the constructor are cleared; method-only views never reached the
    // fragment.
    target.tv_version = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvWxCode = null;
    target.tvSign = null;
    target.ivUserPic = null;
    target.tvAllOrder = null;
    target.tvFinishOrder = null;
    target.tvWaitGainOrder = null;

    // Listeners are removed before each reference is dropped, since each anonymous listener holds
    // the fragment it forwards to and the view would otherwise keep it reachable.
    viewTvRealName.setOnClickListener(null);
    viewTvRealName = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewIvUserPic.setOnClickListener(null);
    viewIvUserPic = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewTvFinishOrder.setOnClickListener(null);
    viewTvFinishOrder = null;
    viewTvWaitGainOrder.setOnClickListener(null);
    viewTvWaitGainOrder = null;
    viewTvEarnestMoney.setOnClickListener(null);
    viewTvEarnestMoney = null;
    viewTvIntegral.setOnClickListener(null);
    viewTvIntegral = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewRlServer.setOnClickListener(null);
    viewRlServer = null;
    viewBtnBackLogin.setOnClickListener(null);
    viewBtnBackLogin = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    // The view found by the literal id is released the same way as the rest.
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
  }
}
