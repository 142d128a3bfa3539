/*
 * Wires the views of a CodePublicActivity layout into the activity's fields and sends clicks from
 * three of them to the activity's single onViewClicked method, then undoes all of that in unbind.
 * The constructor looks up each id in a source view tree, checks the view's class and assigns it
 * to the matching target field. For the feedback button, the right-hand title text and the back
 * arrow, it also keeps the plain View in this object so their listeners can be detached later. The
 * target reference is the state both methods share: the constructor sets it and unbind clears it
 * first, so a second unbind fails instead of running again.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class CodePublicActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; it becomes null in unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CodePublicActivity target;

    /**
     * Kept as a plain View apart from the activity's Button field, so unbind can still reach it to
     * remove the listener after the activity field has been nulled.
     */
    private View viewBtnFeedback;

    private View viewTvRight;

    /**
     * The back arrow has no field on the activity, so this reference is the only handle unbind has
     * to clear its listener.
     */
    private View viewIvTitleBack;

    @UiThread
    public CodePublicActivity_ViewBinding(CodePublicActivity target) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's content hierarchy; binding before the layout is set makes the first required
        // lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodePublicActivity_ViewBinding(final CodePublicActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message, so it must match the
        // activity's field name.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tv_currentScore, "field 'tvCurrentScore'", TextView.class);
        target.tvCurrentRanking = Utils.findRequiredViewAsType(source, R.id.tv_currentRanking, "field 'tvCurrentRanking'", TextView.class);
        // The top group repeats one pattern for ranks 1 to 5: a rank label, a user name, a score,
        // a base score and later an avatar, each with its own id and field; adding a rank means a
        // new id, field, binding line and null-out line.
        target.tvTopNum1 = Utils.findRequiredViewAsType(source, R.id.tv_topNum1, "field 'tvTopNum1'", TextView.class);
        target.tvTopNum2 = Utils.findRequiredViewAsType(source, R.id.tv_topNum2, "field 'tvTopNum2'", TextView.class);
        target.tvTopNum3 = Utils.findRequiredViewAsType(source, R.id.tv_topNum3, "field 'tvTopNum3'", TextView.class);
        target.tvTopNum4 = Utils.findRequiredViewAsType(source, R.id.tv_topNum4, "field 'tvTopNum4'", TextView.class);
        target.tvTopNum5 = Utils.findRequiredViewAsType(source, R.id.tv_topNum5, "field 'tvTopNum5'", TextView.class);
        // The bottom group mirrors the top group's five-rank pattern with its own ids, so the two
        // groups can be filled independently.
        target.tvBottomNum1 = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum1, "field 'tvBottomNum1'", TextView.class);
        target.tvBottomNum2 = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum2, "field 'tvBottomNum2'", TextView.class);
        target.tvBottomNum3 = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum3, "field 'tvBottomNum3'", TextView.class);
        target.tvBottomNum4 = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum4, "field 'tvBottomNum4'", TextView.class);
        target.tvBottomNum5 = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum5, "field 'tvBottomNum5'", TextView.class);
        target.tvTopNum1User = Utils.findRequiredViewAsType(source, R.id.tv_topNum1User, "field 'tvTopNum1User'", TextView.class);
        target.tvTopNum2User = Utils.findRequiredViewAsType(source, R.id.tv_topNum2User, "field 'tvTopNum2User'", TextView.class);
        target.tvTopNum3User = Utils.findRequiredViewAsType(source, R.id.tv_topNum3User, "field 'tvTopNum3User'", TextView.class);
        target.tvTopNum4User = Utils.findRequiredViewAsType(source, R.id.tv_topNum4User, "field 'tvTopNum4User'", TextView.class);
        target.tvTopNum5User = Utils.findRequiredViewAsType(source, R.id.tv_topNum5User, "field 'tvTopNum5User'", TextView.class);
        target.tvTopNum1UserScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum1UserScore, "field 'tvTopNum1UserScore'", TextView.class);
        target.tvTopNum2UserScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum2UserScore, "field 'tvTopNum2UserScore'", TextView.class);
        target.tvTopNum3UserScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum3UserScore, "field 'tvTopNum3UserScore'", TextView.class);
        target.tvTopNum4UserScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum4UserScore, "field 'tvTopNum4UserScore'", TextView.class);
        target.tvTopNum5UserScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum5UserScore, "field 'tvTopNum5UserScore'", TextView.class);
        target.tvTopNum1UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum1UserBaseScore, "field 'tvTopNum1UserBaseScore'", TextView.class);
        target.tvTopNum2UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum2UserBaseScore, "field 'tvTopNum2UserBaseScore'", TextView.class);
        target.tvTopNum3UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum3UserBaseScore, "field 'tvTopNum3UserBaseScore'", TextView.class);
        target.tvTopNum4UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum4UserBaseScore, "field 'tvTopNum4UserBaseScore'", TextView.class);
        target.tvTopNum5UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_topNum5UserBaseScore, "field 'tvTopNum5UserBaseScore'", TextView.class);
        // Container for the top group's score cells, bound as a LinearLayout in addition to the
        // cells inside it.
        target.llTopNumUserScore = Utils.findRequiredViewAsType(source, R.id.ll_topNumUserScore, "field 'llTopNumUserScore'", LinearLayout.class);
        target.tvBottomNum1User = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum1User, "field 'tvBottomNum1User'", TextView.class);
        target.tvBottomNum2User = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum2User, "field 'tvBottomNum2User'", TextView.class);
        target.tvBottomNum3User = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum3User, "field 'tvBottomNum3User'", TextView.class);
        target.tvBottomNum4User = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum4User, "field 'tvBottomNum4User'", TextView.class);
        target.tvBottomNum5User = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum5User, "field 'tvBottomNum5User'", TextView.class);
        target.tvBottomNum1UserScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum1UserScore, "field 'tvBottomNum1UserScore'", TextView.class);
        target.tvBottomNum2UserScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum2UserScore, "field 'tvBottomNum2UserScore'", TextView.class);
        target.tvBottomNum3UserScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum3UserScore, "field 'tvBottomNum3UserScore'", TextView.class);
        target.tvBottomNum4UserScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum4UserScore, "field 'tvBottomNum4UserScore'", TextView.class);
        target.tvBottomNum5UserScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum5UserScore, "field 'tvBottomNum5UserScore'", TextView.class);
        target.tvBottomNum1UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum1UserBaseScore, "field 'tvBottomNum1UserBaseScore'", TextView.class);
        target.tvBottomNum2UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum2UserBaseScore, "field 'tvBottomNum2UserBaseScore'", TextView.class);
        target.tvBottomNum3UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum3UserBaseScore, "field 'tvBottomNum3UserBaseScore'", TextView.class);
        target.tvBottomNum4UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum4UserBaseScore, "field 'tvBottomNum4UserBaseScore'", TextView.class);
        target.tvBottomNum5UserBaseScore = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum5UserBaseScore, "field 'tvBottomNum5UserBaseScore'", TextView.class);
        target.llBottomNumUserScore = Utils.findRequiredViewAsType(source, R.id.ll_bottomNumUserScore, "field 'llBottomNumUserScore'", LinearLayout.class);
        // Looked up untyped first and cast afterwards, because the plain View is kept here for
        // listener cleanup while the Button goes to the activity; the message covers both the
        // field and the click method.
        viewBtnFeedback = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
        target.btnFeedback = Utils.castView(viewBtnFeedback, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
        // Every click target in this class calls the same onViewClicked, so the activity must tell
        // the three sources apart by the clicked view's id; the debouncing base class drops a
        // repeat tap that arrives before the main thread re-enables clicks.
        viewBtnFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field and tv_time keep underscore names because the binding must use the activity's
        // field names exactly as declared.
        target.tv_feedBackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedBackContent, "field 'tv_feedBackContent'", TextView.class);
        // Avatar images for the five top ranks, stored as ImageView so the activity can load
        // pictures into them without casting.
        target.ivTopNum1User = Utils.findRequiredViewAsType(source, R.id.iv_topNum1User, "field 'ivTopNum1User'", ImageView.class);
        target.ivTopNum2User = Utils.findRequiredViewAsType(source, R.id.iv_topNum2User, "field 'ivTopNum2User'", ImageView.class);
        target.ivTopNum3User = Utils.findRequiredViewAsType(source, R.id.iv_topNum3User, "field 'ivTopNum3User'", ImageView.class);
        target.ivTopNum4User = Utils.findRequiredViewAsType(source, R.id.iv_topNum4User, "field 'ivTopNum4User'", ImageView.class);
        target.ivTopNum5User = Utils.findRequiredViewAsType(source, R.id.iv_topNum5User, "field 'ivTopNum5User'", ImageView.class);
        target.ivBottomNum1User = Utils.findRequiredViewAsType(source, R.id.iv_bottomNum1User, "field 'ivBottomNum1User'", ImageView.class);
        target.ivBottomNum2User = Utils.findRequiredViewAsType(source, R.id.iv_bottomNum2User, "field 'ivBottomNum2User'", ImageView.class);
        target.ivBottomNum3User = Utils.findRequiredViewAsType(source, R.id.iv_bottomNum3User, "field 'ivBottomNum3User'", ImageView.class);
        target.ivBottomNum4User = Utils.findRequiredViewAsType(source, R.id.iv_bottomNum4User, "field 'ivBottomNum4User'", ImageView.class);
        target.ivBottomNum5User = Utils.findRequiredViewAsType(source, R.id.iv_bottomNum5User, "field 'ivBottomNum5User'", ImageView.class);
        // Same untyped-then-cast pattern as the feedback button: the right-hand title text is both
        // a field and a click source.
        viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(viewTvRight, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // Bound only for its click and never assigned to the activity, so the error message
        // mentions only the method.
        viewIvTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewIvTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the fields below can still be nulled
        // through it.
        CodePublicActivity target = this.target;
        // A second unbind throws here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity stops holding
        // the old view tree; a new binding needs a matching line in this list.
        target.tvTitle = null;
        target.tvCurrentScore = null;
        target.tvCurrentRanking = null;
        target.tvTopNum1 = null;
        target.tvTopNum2 = null;
        target.tvTopNum3 = null;
        target.tvTopNum4 = null;
        target.tvTopNum5 = null;
        target.tvBottomNum1 = null;
        target.tvBottomNum2 = null;
        target.tvBottomNum3 = null;
        target.tvBottomNum4 = null;
        target.tvBottomNum5 = null;
        target.tvTopNum1User = null;
        target.tvTopNum2User = null;
        target.tvTopNum3User = null;
        target.tvTopNum4User = null;
        target.tvTopNum5User = null;
        target.tvTopNum1UserScore = null;
        target.tvTopNum2UserScore = null;
        target.tvTopNum3UserScore = null;
        target.tvTopNum4UserScore = null;
        target.tvTopNum5UserScore = null;
        target.tvTopNum1UserBaseScore = null;
        target.tvTopNum2UserBaseScore = null;
        target.tvTopNum3UserBaseScore = null;
        target.tvTopNum4UserBaseScore = null;
        target.tvTopNum5UserBaseScore = null;
        target.llTopNumUserScore = null;
        target.tvBottomNum1User = null;
        target.tvBottomNum2User = null;
        target.tvBottomNum3User = null;
        target.tvBottomNum4User = null;
        target.tvBottomNum5User = null;
        target.tvBottomNum1UserScore = null;
        target.tvBottomNum2UserScore = null;
        target.tvBottomNum3UserScore = null;
        target.tvBottomNum4UserScore = null;
        target.tvBottomNum5UserScore = null;
        target.tvBottomNum1UserBaseScore = null;
        target.tvBottomNum2UserBaseScore = null;
        target.tvBottomNum3UserBaseScore = null;
        target.tvBottomNum4UserBaseScore = null;
        target.tvBottomNum5UserBaseScore = null;
        target.llBottomNumUserScore = null;
        target.btnFeedback = null;
        target.tv_feedBackContent = null;
        target.ivTopNum1User = null;
        target.ivTopNum2User = null;
        target.ivTopNum3User = null;
        target.ivTopNum4User = null;
        target.ivTopNum5User = null;
        target.ivBottomNum1User = null;
        target.ivBottomNum2User = null;
        target.ivBottomNum3User = null;
        target.ivBottomNum4User = null;
        target.ivBottomNum5User = null;
        target.tvRight = null;
        target.tv_time = null;

        // Each anonymous listener captures the final target activity, so it is removed from the
        // kept view before that view reference is dropped.
        viewBtnFeedback.setOnClickListener(null);
        viewBtnFeedback = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
