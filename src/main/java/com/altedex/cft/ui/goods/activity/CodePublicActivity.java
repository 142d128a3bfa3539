/*
 * Shows one user's code standing for a product: current ranking and score, join time, and two
 * groups of five rows (top and bottom), each with a code, score, base score, a highlight
 * background and an activation icon. initData reads productId and groupStatus from the launching
 * Intent, sets which controls are visible, and asks the presenter for the user's code data and for
 * an index-set list. The replies are handled by userCode, which fills the views, and by
 * indexSetList, which keeps one string in wxCode. The feedback button copies wxCode and offers to
 * open an external app, so it depends on indexSetList having stored a value; the share link opens
 * CodeShareActivity with the same productId.
 */
package com.altedex.cft.ui.goods.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.present.CodePublicPresent;
import com.altedex.cft.util.TimeUtils;

import org.apache.commons.collections4.CollectionUtils;

/**
 * newP builds the presenter that the other methods reach through getP, and getLayoutId names the
 * layout whose views the BindView fields below are bound from.
 */
public class CodePublicActivity extends XActivity<CodePublicPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_currentRanking)
    TextView tvCurrentRanking;//当前排名
    @BindView(R.id.tv_currentScore)
    TextView tvCurrentScore;

    /**
     * Top row n is filled from index n-1 of pre, and bottom row n from index n-1 of after; both
     * are written only in userCode's first size-guarded block.
     */
    @BindView(R.id.tv_topNum1)
    TextView tvTopNum1;
    @BindView(R.id.tv_topNum2)
    TextView tvTopNum2;
    @BindView(R.id.tv_topNum3)
    TextView tvTopNum3;
    @BindView(R.id.tv_topNum4)
    TextView tvTopNum4;
    @BindView(R.id.tv_topNum5)
    TextView tvTopNum5;

    /**
     * These show each entry's code from preList or afterList, not from pre or after, and also get
     * the plain or yellow background; both are set only in userCode's second block.
     */
    @BindView(R.id.tv_topNum1User)
    TextView tvTopNum1User;
    @BindView(R.id.tv_topNum2User)
    TextView tvTopNum2User;
    @BindView(R.id.tv_topNum3User)
    TextView tvTopNum3User;
    @BindView(R.id.tv_topNum4User)
    TextView tvTopNum4User;
    @BindView(R.id.tv_topNum5User)
    TextView tvTopNum5User;

    @BindView(R.id.tv_bottomNum1)
    TextView tvBottomNum1;
    @BindView(R.id.tv_bottomNum2)
    TextView tvBottomNum2;
    @BindView(R.id.tv_bottomNum3)
    TextView tvBottomNum3;
    @BindView(R.id.tv_bottomNum4)
    TextView tvBottomNum4;
    @BindView(R.id.tv_bottomNum5)
    TextView tvBottomNum5;
    @BindView(R.id.tv_bottomNum1User)
    TextView tvBottomNum1User;
    @BindView(R.id.tv_bottomNum2User)
    TextView tvBottomNum2User;
    @BindView(R.id.tv_bottomNum3User)
    TextView tvBottomNum3User;
    @BindView(R.id.tv_bottomNum4User)
    TextView tvBottomNum4User;
    @BindView(R.id.tv_bottomNum5User)
    TextView tvBottomNum5User;

    /**
     * Each icon is switched between icon_jh and icon_wjh on the matching entry's isActive value
     * alone.
     */
    @BindView(R.id.iv_topNum1User)
    ImageView ivTopNum1User;
    @BindView(R.id.iv_topNum2User)
    ImageView ivTopNum2User;
    @BindView(R.id.iv_topNum3User)
    ImageView ivTopNum3User;
    @BindView(R.id.iv_topNum4User)
    ImageView ivTopNum4User;
    @BindView(R.id.iv_topNum5User)
    ImageView ivTopNum5User;
    @BindView(R.id.iv_bottomNum1User)
    ImageView ivBottomNum1User;
    @BindView(R.id.iv_bottomNum2User)
    ImageView ivBottomNum2User;
    @BindView(R.id.iv_bottomNum3User)
    ImageView ivBottomNum3User;
    @BindView(R.id.iv_bottomNum4User)
    ImageView ivBottomNum4User;
    @BindView(R.id.iv_bottomNum5User)
    ImageView ivBottomNum5User;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.btn_feedback)
    Button btnFeedback;

    /**
     * Only row 1 of each group gets a "得分" prefix, so with a score of 12 row 1 reads "得分12" while
     * rows 2 to 5 show just the number.
     */
    @BindView(R.id.tv_topNum1UserScore)
    TextView tvTopNum1UserScore;

    @BindView(R.id.tv_topNum2UserScore)
    TextView tvTopNum2UserScore;

    @BindView(R.id.tv_topNum3UserScore)
    TextView tvTopNum3UserScore;

    @BindView(R.id.tv_topNum4UserScore)
    TextView tvTopNum4UserScore;

    @BindView(R.id.tv_topNum5UserScore)
    TextView tvTopNum5UserScore;

    @BindView(R.id.tv_bottomNum1UserScore)
    TextView tvBottomNum1UserScore;

    @BindView(R.id.tv_bottomNum2UserScore)
    TextView tvBottomNum2UserScore;

    @BindView(R.id.tv_bottomNum3UserScore)
    TextView tvBottomNum3UserScore;

    @BindView(R.id.tv_bottomNum4UserScore)
    TextView tvBottomNum4UserScore;

    @BindView(R.id.tv_bottomNum5UserScore)
    TextView tvBottomNum5UserScore;

    /**
     * Base score rows follow the same pattern: only row 1 of each group gets the "基础分" prefix.
     */
    @BindView(R.id.tv_topNum1UserBaseScore)
    TextView tvTopNum1UserBaseScore;//基础分

    @BindView(R.id.tv_topNum2UserBaseScore)
    TextView tvTopNum2UserBaseScore;

    @BindView(R.id.tv_topNum3UserBaseScore)
    TextView tvTopNum3UserBaseScore;

    @BindView(R.id.tv_topNum4UserBaseScore)
    TextView tvTopNum4UserBaseScore;

    @BindView(R.id.tv_topNum5UserBaseScore)
    TextView tvTopNum5UserBaseScore;

    @BindView(R.id.tv_bottomNum1UserBaseScore)
    TextView tvBottomNum1UserBaseScore;

    @BindView(R.id.tv_bottomNum2UserBaseScore)
    TextView tvBottomNum2UserBaseScore;

    @BindView(R.id.tv_bottomNum3UserBaseScore)
    TextView tvBottomNum3UserBaseScore;

    @BindView(R.id.tv_bottomNum4UserBaseScore)
    TextView tvBottomNum4UserBaseScore;

    @BindView(R.id.tv_bottomNum5UserBaseScore)
    TextView tvBottomNum5UserBaseScore;

    /**
     * Read once in initData from the "groupStatus" extra, with 0 when the extra is absent; only
     * the values 3 and 4 change what is shown.
     */
    int groupStatus;
    /**
     * Both score layouts are made visible only inside userCode's four-list block, so until a reply
     * passes that guard they keep the visibility set in the layout.
     */
    @BindView(R.id.ll_topNumUserScore)
    LinearLayout llTopNumUserScore;//前五得分的布局
    @BindView(R.id.ll_bottomNumUserScore)
    LinearLayout llBottomNumUserScore;//后五得分的布局
    @BindView(R.id.tv_feedBackContent)
    TextView tv_feedBackContent;
    /**
     * Replaced in initData by getStringExtra, which gives null when the extra is missing; the
     * value is sent with the userCode request and passed on by the share link.
     */
    String productId = "";
    /**
     * Written only by indexSetList; wxDialog copies whatever it holds at tap time, so a tap before
     * that reply arrives copies the initial value.
     */
    String wxCode = "";

    /**
     * Nothing here orders the two requests; userCode and indexSetList touch separate state, so
     * neither result depends on the other.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的抢购选码");
        productId = getIntent().getStringExtra("productId");
        groupStatus = getIntent().getIntExtra("groupStatus", 0);
        // Example: groupStatus 3 shows the feedback button, its text and the share link; 4 hides
        // the feedback pair but shows the share link; 0 hides the feedback pair and leaves tvRight
        // as the layout set it, since it is only ever made visible here.
        if (groupStatus == 3) {
            btnFeedback.setVisibility(View.VISIBLE);
            tv_feedBackContent.setVisibility(View.VISIBLE);
        } else {
            btnFeedback.setVisibility(View.GONE);
            tv_feedBackContent.setVisibility(View.GONE);
        }
        if (groupStatus == 3 || groupStatus == 4) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("分享得积分");
        }
        // The user id comes from PreManager and is sent together with productId, which may be null
        // if the extra was missing.
        getP().userCode(PreManager.instance(context).getUserId(), productId);

        getP().indexSetList(7);
    }

    @Override
    public CodePublicPresent newP() {
        return new CodePublicPresent();
    }

    /**
     * Stores the first data entry's content only when the call succeeded, the reply code is 0 and
     * data is non-empty; isNotEmpty is also false for a null list, so in every other case wxCode
     * keeps its old value. Later entries and error are not read.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean indexSetListBean, NetError error) {
        if (isSuccess) {
            if (indexSetListBean.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                    wxCode = indexSetListBean.getData().get(0).getContent();
                }
            }
        }
    }

    /**
     * When isSuccess is false nothing is changed; when the reply code is not 0 only a toast with
     * the reply's message is shown. On code 0 the header is written, then two independently
     * guarded blocks run, so rows can get codes, backgrounds and icons without scores. Example:
     * pre with 3 items and preList and afterList with 5 each skips the first block but runs the
     * second.
     */
    public void userCode(boolean isSuccess, UserCodeBean userCodeBean, NetError error) {
        if (isSuccess) {
            if (userCodeBean.getCode() == 0) {
                // When placed is 0 neither ranking nor score is written, so both keep their
                // previous text; placed 7 with score 80 writes "7" and "80".
                if (userCodeBean.getData().getPlaced() != 0) {
                    tvCurrentRanking.setText(userCodeBean.getData().getPlaced() + "");//当前排名
                    tvCurrentScore.setText(userCodeBean.getData().getScore() + "");
                }
                // The join time is written on every code-0 reply, formatted by
                // TimeUtils.millis2String and put after the fixed label text.
                tv_time.setText("我的计分选码" + "  报名时间：" + TimeUtils.millis2String(userCodeBean.getData().getJoinTime()));//报名时间

                // The five top rows and five bottom rows each map to one fixed list position, and
                // this block reads index 0 to 4 of pre, after, preList and afterList alike, so it
                // runs only when each of these four lists holds at least five entries.
                if (CollectionUtils.size(userCodeBean.getData().getAfter()) >= 5 && CollectionUtils.size(userCodeBean.getData().getPre()) >= 5
                        && CollectionUtils.size(userCodeBean.getData().getAfterList()) >= 5 && CollectionUtils.size(userCodeBean.getData().getPreList()) >= 5) {
                    // CollectionUtils.size counts a null list as 0, so a missing list skips this
                    // block instead of throwing.
                    tvTopNum1.setText(userCodeBean.getData().getPre().get(0));
                    tvTopNum2.setText(userCodeBean.getData().getPre().get(1));
                    tvTopNum3.setText(userCodeBean.getData().getPre().get(2));
                    tvTopNum4.setText(userCodeBean.getData().getPre().get(3));
                    tvTopNum5.setText(userCodeBean.getData().getPre().get(4));

                    tvBottomNum1.setText(userCodeBean.getData().getAfter().get(0));
                    tvBottomNum2.setText(userCodeBean.getData().getAfter().get(1));
                    tvBottomNum3.setText(userCodeBean.getData().getAfter().get(2));
                    tvBottomNum4.setText(userCodeBean.getData().getAfter().get(3));
                    tvBottomNum5.setText(userCodeBean.getData().getAfter().get(4));

                    // These layouts are switched on here and never switched off in this class, so
                    // a later reply with shorter lists leaves earlier values in place.
                    llTopNumUserScore.setVisibility(View.VISIBLE);
                    llBottomNumUserScore.setVisibility(View.VISIBLE);
                    tvTopNum1UserScore.setText("得分" + userCodeBean.getData().getPreList().get(0).getScore() + "");
                    tvTopNum2UserScore.setText(userCodeBean.getData().getPreList().get(1).getScore() + "");
                    tvTopNum3UserScore.setText(userCodeBean.getData().getPreList().get(2).getScore() + "");
                    tvTopNum4UserScore.setText(userCodeBean.getData().getPreList().get(3).getScore() + "");
                    tvTopNum5UserScore.setText(userCodeBean.getData().getPreList().get(4).getScore() + "");

                    // Base score and score of a row come from the same preList entry, so row n's
                    // two numbers always belong to one entry.
                    tvTopNum1UserBaseScore.setText("基础分" + userCodeBean.getData().getPreList().get(0).getBasicScore() + "");
                    tvTopNum2UserBaseScore.setText(userCodeBean.getData().getPreList().get(1).getBasicScore() + "");
                    tvTopNum3UserBaseScore.setText(userCodeBean.getData().getPreList().get(2).getBasicScore() + "");
                    tvTopNum4UserBaseScore.setText(userCodeBean.getData().getPreList().get(3).getBasicScore() + "");
                    tvTopNum5UserBaseScore.setText(userCodeBean.getData().getPreList().get(4).getBasicScore() + "");

                    tvBottomNum1UserScore.setText("得分" + userCodeBean.getData().getAfterList().get(0).getScore() + "");
                    tvBottomNum2UserScore.setText(userCodeBean.getData().getAfterList().get(1).getScore() + "");
                    tvBottomNum3UserScore.setText(userCodeBean.getData().getAfterList().get(2).getScore() + "");
                    tvBottomNum4UserScore.setText(userCodeBean.getData().getAfterList().get(3).getScore() + "");
                    tvBottomNum5UserScore.setText(userCodeBean.getData().getAfterList().get(4).getScore() + "");

                    tvBottomNum1UserBaseScore.setText("基础分" + userCodeBean.getData().getAfterList().get(0).getBasicScore() + "");
                    tvBottomNum2UserBaseScore.setText(userCodeBean.getData().getAfterList().get(1).getBasicScore() + "");
                    tvBottomNum3UserBaseScore.setText(userCodeBean.getData().getAfterList().get(2).getBasicScore() + "");
                    tvBottomNum4UserBaseScore.setText(userCodeBean.getData().getAfterList().get(3).getBasicScore() + "");
                    tvBottomNum5UserBaseScore.setText(userCodeBean.getData().getAfterList().get(4).getBasicScore() + "");
                }
                //用户选码
                // Index 0 to 4 of both preList and afterList are read, so both need five entries.
                if (CollectionUtils.size(userCodeBean.getData().getAfterList()) >= 5 && CollectionUtils.size(userCodeBean.getData().getPreList()) >= 5) {
                    // A null list also gives size 0 here, so a missing preList or afterList leaves
                    // the code rows, backgrounds and icons unchanged.
                    tvTopNum1User.setText(userCodeBean.getData().getPreList().get(0).getCode());
                    tvTopNum2User.setText(userCodeBean.getData().getPreList().get(1).getCode());
                    tvTopNum3User.setText(userCodeBean.getData().getPreList().get(2).getCode());
                    tvTopNum4User.setText(userCodeBean.getData().getPreList().get(3).getCode());
                    tvTopNum5User.setText(userCodeBean.getData().getPreList().get(4).getCode());

                    tvBottomNum1User.setText(userCodeBean.getData().getAfterList().get(0).getCode());
                    tvBottomNum2User.setText(userCodeBean.getData().getAfterList().get(1).getCode());
                    tvBottomNum3User.setText(userCodeBean.getData().getAfterList().get(2).getCode());
                    tvBottomNum4User.setText(userCodeBean.getData().getAfterList().get(3).getCode());
                    tvBottomNum5User.setText(userCodeBean.getData().getAfterList().get(4).getCode());

                    // The yellow background needs both isActive and isWin equal to 1; isActive 1
                    // with isWin 0, or isActive 0 with isWin 1, gives view_num. Every row sets a
                    // background in either branch, so no earlier highlight survives this block.
                    if (userCodeBean.getData().getPreList().get(0).getIsActive() == 1 && userCodeBean.getData().getPreList().get(0).getIsWin() == 1) {
                        tvTopNum1User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvTopNum1User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getPreList().get(1).getIsActive() == 1 && userCodeBean.getData().getPreList().get(1).getIsWin() == 1) {
                        tvTopNum2User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvTopNum2User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getPreList().get(2).getIsActive() == 1 && userCodeBean.getData().getPreList().get(2).getIsWin() == 1) {
                        tvTopNum3User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvTopNum3User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getPreList().get(3).getIsActive() == 1 && userCodeBean.getData().getPreList().get(3).getIsWin() == 1) {
                        tvTopNum4User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvTopNum4User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getPreList().get(4).getIsActive() == 1 && userCodeBean.getData().getPreList().get(4).getIsWin() == 1) {
                        tvTopNum5User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvTopNum5User.setBackgroundResource(R.drawable.view_num);
                    }
                    // Bottom rows use the same two-flag rule on the matching afterList entry.
                    if (userCodeBean.getData().getAfterList().get(0).getIsActive() == 1 && userCodeBean.getData().getAfterList().get(0).getIsWin() == 1) {
                        tvBottomNum1User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvBottomNum1User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getAfterList().get(1).getIsActive() == 1 && userCodeBean.getData().getAfterList().get(1).getIsWin() == 1) {
                        tvBottomNum2User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvBottomNum2User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getAfterList().get(2).getIsActive() == 1 && userCodeBean.getData().getAfterList().get(2).getIsWin() == 1) {
                        tvBottomNum3User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvBottomNum3User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getAfterList().get(3).getIsActive() == 1 && userCodeBean.getData().getAfterList().get(3).getIsWin() == 1) {
                        tvBottomNum4User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvBottomNum4User.setBackgroundResource(R.drawable.view_num);
                    }
                    if (userCodeBean.getData().getAfterList().get(4).getIsActive() == 1 && userCodeBean.getData().getAfterList().get(4).getIsWin() == 1) {
                        tvBottomNum5User.setBackgroundResource(R.drawable.view_yellow_num);
                    } else {
                        tvBottomNum5User.setBackgroundResource(R.drawable.view_num);
                    }

                    // Here only isActive matters: 1 gives icon_jh and any other value icon_wjh, so
                    // an entry with isActive 1 and isWin 0 shows icon_jh on a plain background.
                    if (userCodeBean.getData().getPreList().get(0).getIsActive() == 1) {
                        ivTopNum1User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivTopNum1User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getPreList().get(1).getIsActive() == 1) {
                        ivTopNum2User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivTopNum2User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getPreList().get(2).getIsActive() == 1) {
                        ivTopNum3User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivTopNum3User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getPreList().get(3).getIsActive() == 1) {
                        ivTopNum4User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivTopNum4User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getPreList().get(4).getIsActive() == 1) {
                        ivTopNum5User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivTopNum5User.setImageResource(R.mipmap.icon_wjh);
                    }
                    // Bottom icons follow the same rule on the matching afterList entry.
                    if (userCodeBean.getData().getAfterList().get(0).getIsActive() == 1) {
                        ivBottomNum1User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivBottomNum1User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getAfterList().get(1).getIsActive() == 1) {
                        ivBottomNum2User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivBottomNum2User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getAfterList().get(2).getIsActive() == 1) {
                        ivBottomNum3User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivBottomNum3User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getAfterList().get(3).getIsActive() == 1) {
                        ivBottomNum4User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivBottomNum4User.setImageResource(R.mipmap.icon_wjh);
                    }
                    if (userCodeBean.getData().getAfterList().get(4).getIsActive() == 1) {
                        ivBottomNum5User.setImageResource(R.mipmap.icon_jh);
                    } else {
                        ivBottomNum5User.setImageResource(R.mipmap.icon_wjh);
                    }
                }
            } else {
                // The rest of the screen keeps whatever it showed before this reply.
                showToast(context, userCodeBean.getMsg(), 1);
            }
        }
    }

    /**
     * ButterKnife attaches this handler to the three listed ids, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_right, R.id.btn_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Only productId is passed on, under the "productId" key, to CodeShareActivity.
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putString("productId", productId);
                readyGo(CodeShareActivity.class, bundle);
                break;
            // This button is visible only when initData read groupStatus 3.
            case R.id.btn_feedback:
                wxDialog();
                break;
        }
    }

    /**
     * Every BindView id in this class has to exist in this layout for binding to succeed.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_code_public;
    }

    //复制微信号到剪贴板，并弹窗提示打开微信
    private void wxDialog() {
        // The copy happens before the dialog is built, so wxCode is already on the clipboard even
        // if the user then taps cancel.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", wxCode);
        clipboardManager.setPrimaryClip(clipData);
        // The view is inflated without a parent because the dialog hosts it through setView; the
        // two buttons are then looked up on dialogView directly.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        // With cancelable off, the back key and taps outside do not close the dialog, so its two
        // buttons are the only way out and both call dismiss.
        dialog.setCancelable(false);
        dialog.show();
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        Button btnApply = dialogView.findViewById(R.id.btn_apply);
        // When isWeixinAvilible(context) is true, the app's launcher activity is started by
        // explicit component with MAIN and LAUNCHER, the way a home-screen tap starts it, and
        // NEW_TASK opens it in its own task; otherwise a toast asks the user to install it. The
        // dialog is dismissed in both cases.
        btnApply.setOnClickListener(view -> {
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }
}
