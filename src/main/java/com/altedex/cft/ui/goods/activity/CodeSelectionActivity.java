/*
 * Lets a user fill two five-slot grids of purchase codes, each a number from 1 to 10, for one
 * product, save them as a registration, and then activate saved codes with points or share the
 * first one with friends. initData builds both grids over lists of blank entries and sends three
 * requests: the user's saved codes for the product, the rule text, and the profile that carries
 * the invite code. The saved-codes result picks the mode. With no saved codes, the two buttons run
 * a machine pick and a save. Otherwise they run points activation and registration, and the grid
 * adapters are rebuilt with activation and share click handlers. Save, activation and machine pick
 * each show a progress dialog that their result handler closes, and a successful save or
 * activation asks for the saved codes again so the grids refresh from the server.
 */
package com.altedex.cft.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CodeBean;
import com.altedex.cft.mobel.CodeSelectionBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.present.CodeSelectionPresent;
import com.altedex.cft.ui.goods.adapter.CodeAdapter;
import com.altedex.cft.ui.mine.activity.IntegralBuyActivity;
import com.altedex.cft.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The grids' CodeAdapter instances are built over codeBeanListTop and codeBeanListBottom, so every
 * handler here changes entries of those lists in place and then calls notifyDataSetChanged on the
 * matching adapter.
 */
public class CodeSelectionActivity extends XActivity<CodeSelectionPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_deviceSelection)
    Button btnDeviceSelection;
    @BindView(R.id.recyclerViewPre)
    RecyclerView recyclerViewPre;
    @BindView(R.id.recyclerViewAfter)
    RecyclerView recyclerViewAfter;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Both adapter fields are replaced in userCode when saved codes exist, so code that holds an
     * older adapter reference would stop affecting the visible grid.
     */
    CodeAdapter adapter;
    CodeAdapter bottomAdapter;
    /**
     * Each list holds exactly five entries from initData on. A slot whose code is an empty string
     * counts as unfilled in every check below.
     */
    List<CodeBean> codeBeanListTop = new ArrayList<>();
    List<CodeBean> codeBeanListBottom = new ArrayList<>();
    /**
     * Raw server lists from the last userCode response. Only userCode reads them, to copy status,
     * activation flag, code and codeId into the grid entries.
     */
    List<UserCodeBean.UserCode.PreListBean> pre = new ArrayList<>();
    List<UserCodeBean.UserCode.AfterListBean> after = new ArrayList<>();
    /**
     * Set from top slot 0 just before shareDialog opens, and read by wxShare and qqShare when they
     * build the share link.
     */
    String codeId = "";
    String productId = "";
    /**
     * Filled only by a successful detail response. Until then, share links carry an empty
     * inviteCode.
     */
    String inviteCode = "";
    String pickCode = "";
    /**
     * String form of the server's joinId from userCode, sent along with saveCode. It stays empty
     * if userCode has not succeeded.
     */
    String joinId = "";
    /**
     * HTML rule text taken from indexSetList and shown in a WebView by ruleDialog. It stays empty
     * when no rule entry came back.
     */
    String rule = "";
    /**
     * 是否已报名：0 未报名（机选、保存），1 已报名（积分激活、报名）
     */
    int isJoin;

    @Override
    public int getLayoutId() {
        return R.layout.layout_code_selection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的抢购选码");
        // productId comes from the launching intent. It scopes the saved-codes request,
        // activate-all, the share links and the deposit page.
        productId = getIntent().getStringExtra("productId");

        // Five columns match the five entries per list, so each grid shows as a single row.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(context, 5));
        // Blank placeholders make both grids show five cells before any response arrives, and they
        // give the index-based setCode and setStatus calls in getCode and userCode an entry to
        // change.
        codeBeanListTop.add(new CodeBean("", 0, false));
        codeBeanListTop.add(new CodeBean("", 0, false));
        codeBeanListTop.add(new CodeBean("", 0, false));
        codeBeanListTop.add(new CodeBean("", 0, false));
        codeBeanListTop.add(new CodeBean("", 0, false));
        codeBeanListBottom.add(new CodeBean("", 0, false));
        codeBeanListBottom.add(new CodeBean("", 0, false));
        codeBeanListBottom.add(new CodeBean("", 0, false));
        codeBeanListBottom.add(new CodeBean("", 0, false));
        codeBeanListBottom.add(new CodeBean("", 0, false));
        adapter = new CodeAdapter(codeBeanListTop);
        recyclerViewPre.setAdapter(adapter);
        // In the unregistered mode, tapping a cell opens the input dialog, where type 0 means the
        // top grid and 1 the bottom grid. userCode replaces these listeners once saved codes
        // exist.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            codeDialog(0, position);
        });
        bottomAdapter = new CodeAdapter(codeBeanListBottom);
        recyclerViewAfter.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            codeDialog(1, position);
        });
        // 获取用户抢购信息
        getP().userCode(PreManager.instance(context).getUserId(), productId);
        // 获取普通抽奖规则
        getP().indexSetList(5);
        // 个人主页
        getP().detail(PreManager.instance(context).getUserId());
    }

    /**
     * Copies the invite code only when the response code is 0. Any failure leaves inviteCode
     * unchanged without telling the user.
     */
    public void detail(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 0) {
            inviteCode = bean.getData().getInviteCode();
        }
    }

    /**
     * Edits one slot and keeps the ten slots free of duplicates by swapping. If the new value
     * already sits in another slot of either grid, that slot takes the edited slot's old value.
     * Example: top holds 3, 5 and bottom holds 7. Entering 5 in top slot 0 records "3", sets slot
     * 0 to "5", then finds 5 in top slot 1 and sets it to "3", giving top 5, 3.
     */
    private void codeDialog(int type, int position) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input_code, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        // Not cancelable, so the dialog only closes through its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextInputEditText tv_topNum = dialogView.findViewById(R.id.tv_topNum);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Empty input skips every change and falls through to the dismiss below.
            if (!StringUtils.isEmpty(tv_topNum.getText().toString())) {
                // The value is stored back as "" + enteredCode, so input "01" is kept as "1" and
                // later integer comparisons stay consistent.
                int enteredCode = Integer.parseInt(tv_topNum.getText().toString());
                // The accepted range is 1 to 10 inclusive. On rejection the dialog stays open so
                // the user can correct the input.
                if (enteredCode > 10 || enteredCode <= 0) {
                    showToast(context, "请输入01至10的数字", 1);
                    return;
                }
                // 记录原来的数字
                String previousCode = "";
                // The old value is kept because it is handed to whichever slot already held the
                // new value. If the edited slot was empty, that slot becomes empty.
                if (type == 0) {
                    previousCode = codeBeanListTop.get(position).getCode();
                    codeBeanListTop.get(position).setCode("" + enteredCode);
                } else {
                    previousCode = codeBeanListBottom.get(position).getCode();
                    codeBeanListBottom.get(position).setCode("" + enteredCode);
                }
                //上部数字需要避让下部数字，下部数字需要避让上部数字
                for (int i = 0; i < codeBeanListTop.size(); i++) {
                    // In the grid being edited, the edited position is skipped so it keeps the new
                    // value. In the other grid every slot is checked, including the same index.
                    if (type == 0) {
                        if (position != i) {
                            if (!StringUtils.isEmpty(codeBeanListTop.get(i).getCode()) && Integer.parseInt(codeBeanListTop.get(i).getCode()) == enteredCode) {
                                codeBeanListTop.get(i).setCode(previousCode);
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(codeBeanListTop.get(i).getCode()) && Integer.parseInt(codeBeanListTop.get(i).getCode()) == enteredCode) {
                            codeBeanListTop.get(i).setCode(previousCode);
                        }
                    }
                }
                // Mirrors the top-grid pass. With type 1 the edited bottom position is skipped,
                // and with type 0 every bottom slot is checked.
                for (int i = 0; i < codeBeanListBottom.size(); i++) {
                    if (type == 1) {
                        if (position != i) {
                            if (!StringUtils.isEmpty(codeBeanListBottom.get(i).getCode()) && Integer.parseInt(codeBeanListBottom.get(i).getCode()) == enteredCode) {
                                codeBeanListBottom.get(i).setCode(previousCode);
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(codeBeanListBottom.get(i).getCode()) && Integer.parseInt(codeBeanListBottom.get(i).getCode()) == enteredCode) {
                            codeBeanListBottom.get(i).setCode(previousCode);
                        }
                    }
                }
                // Both adapters are refreshed because a swap may have changed a slot in the grid
                // that was not tapped.
                adapter.notifyDataSetChanged();
                bottomAdapter.notifyDataSetChanged();
            }
            // Dismiss runs after a valid edit and after empty input. Only out-of-range input
            // returns early and leaves the dialog open.
            alertDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    @Override
    public CodeSelectionPresent newP() {
        return new CodeSelectionPresent();
    }

    /**
     * Takes the content of the first rule entry as the registration rule. A failure or an empty
     * list leaves rule as it was.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean indexSetListBean, NetError error) {
        if (isSuccess && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                rule = indexSetListBean.getData().get(0).getContent();
            }
        }
    }

    /**
     * Result of a machine pick. The progress dialog is closed as a success before the lists are
     * filled, and as a failure when the request fails.
     */
    public void getCode(boolean isSuccess, CodeSelectionBean codeSelectionBean, NetError error) {
        // A failed request and a non-zero response code both close the progress dialog as a
        // failure. Only the non-zero case shows the server's own message.
        if (isSuccess) {
            if (codeSelectionBean.getCode() == 0) {
                hideSweetDialog(0, "");
                try {
                    // 号码列表填充进去
                    if (CollectionUtils.isNotEmpty(codeSelectionBean.getData().getPreList())) {
                        // Walks the five local slots and reads the same index from the server
                        // list. A server list shorter than five throws inside the try, and the
                        // catch reports a machine-pick error after the earlier slots have already
                        // changed.
                        for (int i = 0; i < codeBeanListTop.size(); i++) {
                            codeBeanListTop.get(i).setCode(codeSelectionBean.getData().getPreList().get(i));
                        }
                        // Each grid is refreshed only when its server list was non-empty.
                        // Otherwise that grid keeps its current codes.
                        adapter.notifyDataSetChanged();
                    }
                    if (CollectionUtils.isNotEmpty(codeSelectionBean.getData().getAfterList())) {
                        for (int i = 0; i < codeBeanListBottom.size(); i++) {
                            codeBeanListBottom.get(i).setCode(codeSelectionBean.getData().getAfterList().get(i));
                        }
                        bottomAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // This runs after the success hide above, so the progress state is then
                    // reported as failed and a toast follows.
                    e.printStackTrace();
                    hideSweetDialog(1, "");
                    showToast(context, "机选错误，请稍后重试", 1);
                }
            } else {
                // The server refused the pick, so its message is shown as given.
                hideSweetDialog(1, "");
                showToast(context, codeSelectionBean.getMsg(), 1);
            }
        } else {
            hideSweetDialog(1, "");
            showToast(context, "机选错误，请稍后重试", 1);
        }
    }

    /**
     * Sets the screen mode from the user's saved codes. isJoin starts at 0, so clicks made before
     * this response behave as unregistered.
     */
    public void userCode(boolean isSuccess, UserCodeBean userCodeBean, NetError error) {
        if (isSuccess) {
            if (userCodeBean.getCode() == 0) {
                // The joinId is turned into a string here for later use by saveCode.
                joinId = userCodeBean.getData().getJoinId() + "";
                // The screen counts as unregistered only when both the after list and the pre list
                // are empty or null. Any saved code in either list switches to the registered
                // mode.
                if (!CollectionUtils.isNotEmpty(userCodeBean.getData().getAfterList()) && !CollectionUtils.isNotEmpty(userCodeBean.getData().getPreList())) {
                    //未报名
                    isJoin = 0;
                    btnDeviceSelection.setText("机选");
                    btnSave.setText("保存");
                } else {
                    // 已报名
                    isJoin = 1;
                    btnDeviceSelection.setText("积分激活");
                    btnSave.setText("报名");
                    // 抢购列表填充进去
                    pre = userCodeBean.getData().getPreList();
                    after = userCodeBean.getData().getAfterList();
                    try {
                        // For each server entry, the slot at the same index gets status 1 and an
                        // activating flag set to true only when isActive is 1. Code and codeId are
                        // copied only when the server code is non-empty, so otherwise the slot
                        // keeps its earlier code.
                        for (int i = 0; i < pre.size(); i++) {
                            codeBeanListTop.get(i).setStatus(1);
                            if (pre.get(i).getIsActive() == 1) {
                                codeBeanListTop.get(i).setActivating(true);
                            } else {
                                codeBeanListTop.get(i).setActivating(false);
                            }
                            if (!StringUtils.isEmpty(pre.get(i).getCode())) {
                                codeBeanListTop.get(i).setCode(pre.get(i).getCode());
                                codeBeanListTop.get(i).setCodeId(pre.get(i).getCodeId());
                            }
                        }
                    } catch (Exception e) {
                        // Each grid has its own try so a failure while filling the top grid still
                        // lets the bottom grid fill and the adapters be rebuilt.
                        e.printStackTrace();
                    }
                    try {
                        for (int i = 0; i < after.size(); i++) {
                            codeBeanListBottom.get(i).setStatus(1);
                            if (after.get(i).getIsActive() == 1) {
                                codeBeanListBottom.get(i).setActivating(true);
                            } else {
                                codeBeanListBottom.get(i).setActivating(false);
                            }
                            if (!StringUtils.isEmpty(after.get(i).getCode())) {
                                codeBeanListBottom.get(i).setCode(after.get(i).getCode());
                                codeBeanListBottom.get(i).setCodeId(after.get(i).getCodeId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // New adapters over the same lists replace the input-dialog listeners set in
                    // initData with activation and share behaviour.
                    adapter = new CodeAdapter(codeBeanListTop);
                    recyclerViewPre.setAdapter(adapter);
                    bottomAdapter = new CodeAdapter(codeBeanListBottom);
                    recyclerViewAfter.setAdapter(bottomAdapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Top slot 0 shares instead of activating. Its codeId and code are
                            // stored in fields first because wxShare and qqShare read them only
                            // after the share dialog's button is tapped.
                            if (position == 0) {
                                codeId = codeBeanListTop.get(position).getCodeId() + "";
                                pickCode = codeBeanListTop.get(position).getCode();
                                shareDialog();
                            } else {
                                // Other filled top slots offer single activation, showing a cost
                                // of 10. Empty slots ignore the tap.
                                if (!StringUtils.isEmpty(codeBeanListTop.get(position).getCode())) {
                                    optionDialog(1, 10, "积分激活此号码？", codeBeanListTop.get(position).getCodeId() + "");
                                }
                            }
                        }
                    });
                    bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Any filled bottom slot, index 0 included, offers single activation
                            // at a shown cost of 10.
                            if (!StringUtils.isEmpty(codeBeanListBottom.get(position).getCode())) {
                                optionDialog(1, 10, "积分激活此号码？", codeBeanListBottom.get(position).getCodeId() + "");
                            }
                        }
                    });
                }
                /**
                 * 需要弹窗提示
                 */
                if (userCodeBean.getData().getIsJoin() == 0) {
                    // This reads the server's own isJoin flag, separate from the local mode, and
                    // when it is 0 it fetches the notice text that indexSetListIntegral shows in a
                    // dialog.
                    getP().indexSetListIntegral(10);
                }
            } else {
                // Only a non-zero response code gives a toast. A failed request gives no feedback
                // here.
                showToast(context, userCodeBean.getMsg(), 1);
            }
        }
    }

    /**
     * Shows the first notice entry's content in a dialog. A failed request or an empty list shows
     * nothing.
     */
    public void indexSetListIntegral(boolean isSuccess, IndexSetListBean indexSetListBean, NetError error) {
        if (isSuccess && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                jfDialog(indexSetListBean.getData().get(0).getContent());
            }
        }
    }

    private void jfDialog(String str) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        // The text is treated as HTML, so tags become styled text rather than appearing literally.
        tv_content.setText(Html.fromHtml(str));
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        btn_cancel.setText("我知道了");
        // The apply button is hidden, leaving only the relabelled cancel button to close this
        // non-cancelable dialog.
        btn_apply.setVisibility(View.GONE);
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    @OnClick({R.id.btn_deviceSelection, R.id.iv_title_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_deviceSelection:
                // Unregistered mode runs a machine pick. The progress dialog stays up until
                // getCode closes it.
                if (isJoin == 0) {
                    //机选
                    showSweetDialog(context);
                    getP().getCode(PreManager.instance(context).getUserId());
                } else {
                    //积分激活  需要算出数量
                    int num = 0;
                    // Counts 10 points per filled, not yet activated slot, skipping top slot 0,
                    // which shares instead of activating. Example: top slots 1 and 4 inactive, top
                    // slot 2 active, two inactive bottom slots gives 20 + 20 = 40.
                    for (int i = 0; i < codeBeanListTop.size(); i++) {
                        if (i > 0 && !StringUtils.isEmpty(codeBeanListTop.get(i).getCode())) {
                            // 已報名，已經有code了，但是未激活
                            if (codeBeanListTop.get(i).isActivating() == false) {
                                num += 10;
                            }
                        }
                    }
                    for (int i = 0; i < codeBeanListBottom.size(); i++) {
                        if (!StringUtils.isEmpty(codeBeanListBottom.get(i).getCode())) {
                            if (codeBeanListBottom.get(i).isActivating() == false) {
                                num += 10;
                            }
                        }
                    }
                    // Type 2 means activate all. num is only shown in the dialog, and the request
                    // itself sends just the product.
                    optionDialog(2, num, "积分激活全部号码？", "");
                }
                break;
            case R.id.btn_save:
                // Saving needs every slot filled. Registered mode instead opens the rule dialog.
                if (isJoin == 0) {
                    //点击保存时，需要进行所有号码空值验证
                    List<String> stringListTop = new ArrayList<>();
                    // Codes are collected in grid order with empty strings included, so the body
                    // always holds five entries per list.
                    for (int i = 0; i < codeBeanListTop.size(); i++) {
                        stringListTop.add(codeBeanListTop.get(i).getCode());
                    }
                    List<String> stringListBottom = new ArrayList<>();
                    for (int i = 0; i < codeBeanListBottom.size(); i++) {
                        stringListBottom.add(codeBeanListBottom.get(i).getCode());
                    }
                    int topNum = 0;
                    for (int i = 0; i < stringListTop.size(); i++) {
                        if (!StringUtils.isEmpty(stringListTop.get(i))) {
                            ++topNum;
                        }
                    }
                    int bottomNum = 0;
                    for (int i = 0; i < stringListBottom.size(); i++) {
                        if (!StringUtils.isEmpty(stringListBottom.get(i))) {
                            ++bottomNum;
                        }
                    }
                    // Each list holds five entries, so a total under 10 means at least one slot is
                    // empty. Example: nine filled slots block the save.
                    if (topNum + bottomNum < 10) {
                        showToast(context, "请补全抢购码", 1);
                        return;
                    }
                    //保存报名并且选择抢购码(未报名)
                    showSweetDialog(context);
                    // The bottom list is the first argument to SaveCodeBody and the top list the
                    // second. Keep this in step with the body's constructor.
                    getP().saveCode(PreManager.instance(context).getUserId(), joinId, new SaveCodeBody(stringListBottom, stringListTop));
                } else {
                    //报名  需要弹出规则 弹窗
                    ruleDialog(rule);
                }
                break;
        }
    }

    /**
     * Shows the rule HTML in a WebView with a null base URL, UTF-8 encoding and the text/html MIME
     * type.
     */
    private void ruleDialog(String str) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_content_web, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        WebView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_content.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        // Applying opens DepositPayActivity with the product and then finishes this screen, which
        // removes it from the back stack.
        btn_apply.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            readyGo(DepositPayActivity.class, bundle);
            alertDialog.dismiss();
            finish();
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * A successful save closes the progress dialog as a success and asks for the saved codes
     * again, which switches the screen to the registered mode once the server returns them.
     */
    public void saveCode(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                hideSweetDialog(0, "");
                showToast(context, "保存成功", 0);
                getP().userCode(PreManager.instance(context).getUserId(), productId);
            } else {
                hideSweetDialog(1, "");
                showToast(context, baseModel.getMsg(), 1);
            }
        } else {
            // A failed request only closes the progress dialog, with no toast.
            hideSweetDialog(1, "");
        }
    }

    /**
     * type 1 activates the single code given by codeId, and any other type activates all codes of
     * productId. num and content are display text only.
     */
    private void optionDialog(int type, int num, String content, String codeId) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_integral_ex, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextView tv_num = dialogView.findViewById(R.id.tv_num);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_num.setText(num + "");
        tv_content.setText(content);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            //积分激活单个号码或全部号码
            showSweetDialog(context);
            // The progress dialog is shown before the request and closed by activeOne or
            // activeAll.
            if (type == 1) {
                getP().activeOne(PreManager.instance(context).getUserId(), codeId);
            } else {
                getP().activeAll(PreManager.instance(context).getUserId(), productId);
            }
            alertDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * A successful activation reloads the saved codes, which rebuilds both adapters with updated
     * activation flags.
     */
    public void activeAll(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                hideSweetDialog(0, "");
                getP().userCode(PreManager.instance(context).getUserId(), productId);
            } else {
                hideSweetDialog(1, "");
                // Only an exact match on this server message switches from a toast to the
                // buy-points prompt.
                if (StringUtils.equals(baseModel.getMsg(), "您的积分不足")) {
                    //充值提示
                    jfDialog();
                } else {
                    showToast(context, baseModel.getMsg(), 1);
                }
            }
        } else {
            hideSweetDialog(1, "");
        }
    }

    /**
     * Handles the result of single activation exactly the same way as activeAll.
     */
    public void activeOne(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                hideSweetDialog(0, "");
                getP().userCode(PreManager.instance(context).getUserId(), productId);
            } else {
                hideSweetDialog(1, "");
                if (StringUtils.equals(baseModel.getMsg(), "您的积分不足")) {
                    //充值提示
                    jfDialog();
                } else {
                    showToast(context, baseModel.getMsg(), 1);
                }
            }
        } else {
            hideSweetDialog(1, "");
        }
    }

    /**
     * Prompts the user to buy points. The apply button opens IntegralBuyActivity and this screen
     * stays open underneath.
     */
    private void jfDialog() {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_content.setText("您的积分不足，可前去购买");
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_apply = dialogView.findViewById(R.id.btn_apply);
        btn_apply.setText("去购买");
        btn_apply.setOnClickListener(v -> {
            readyGo(IntegralBuyActivity.class);
            alertDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Unlike the other dialogs this one is cancelable. Each channel button posts its channel
     * constant to shareHandler and closes the dialog.
     */
    private void shareDialog() {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        TextView tv_wx = dialogView.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = dialogView.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = dialogView.findViewById(R.id.tv_qq);

        Message message = new Message();
        tv_wx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            // The share itself runs when the handler processes this message on its looper, after
            // the dialog has been dismissed.
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            alertDialog.dismiss();
        });
        tv_wx_circle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            alertDialog.dismiss();
        });
        tv_qq.setOnClickListener(v -> {
            message.what = QQFRIEND;
            shareHandler.sendEmptyMessage(QQFRIEND);
            alertDialog.dismiss();
        });
    }

    //分享渠道
    private static final int WXSCENESESSION = 1;//分享到微信聊天界面
    private static final int WXSCENETIMELINE = 2;//分享到朋友圈
    private static final int QQFRIEND = 3;//分享到QQ
    private static final int QZONE = 4;

    /**
     * The Handler is created without a Looper argument, so it binds to the thread that constructs
     * the activity. It maps each channel constant to the WeChat or QQ share method.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZONE:
                    qqShare(QZONE);
                    break;
            }
        }
    };

    /**
     * Builds a webpage share whose link carries productId, pickCode, codeId and inviteCode as
     * query parameters. Any of them that is still unset goes out as an empty value.
     */
    private void wxShare(int shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://share.example/?productId=" + productId
                + "&pickCode=" + pickCode + "&codeId=" + codeId + "&inviteCode=" + inviteCode);
        sp.setTitle("彩蝠团");
        sp.setText("好友的请求，立即帮好友免费激活抢购号码，新人注册赠送价值100元会员积分奖励。");
        // The share_logo resource is decoded again on every share to serve as the image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo, null);
        sp.setImageData(bmp);
        //微信
        Platform wechat = null;
        // WXSCENESESSION shares to a WeChat chat. Every other type passed in goes to WeChat
        // Moments.
        if (shareType == WXSCENESESSION) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        //回调信息，可以在这里获取详细的分享内容时间等
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功后回调
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败后回调
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消回调
            }
        });
        //执行图文分享
        wechat.share(sp);
    }

    private void qqShare(int shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // For QQ the link is set with setTitleUrl rather than setUrl. The rest of the content
        // matches the WeChat share.
        sp.setTitleUrl("http://share.example/?productId=" + productId
                + "&pickCode=" + pickCode + "&codeId=" + codeId + "&inviteCode=" + inviteCode);
        sp.setTitle("彩蝠团");
        sp.setText("好友的请求，立即帮好友免费激活抢购号码，新人注册赠送价值100元会员积分奖励。");
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo, null);
        sp.setImageData(bmp);
        // The QQ platform is used whatever value shareType holds.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        //回调信息，可以在这里获取详细的分享内容时间等
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功后回调
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享失败后回调
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消回调
            }
        });
        //执行图文分享
        qq.share(sp);
    }
}
