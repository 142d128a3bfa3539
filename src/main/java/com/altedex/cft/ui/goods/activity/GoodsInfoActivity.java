/*
 * Shows one product's group-buy detail page: the product info, an image and video banner, and
 * three tabs (synopsis, participants, rules). Requests go through the presenter, and each reply
 * returns to the public method of the same name, usually acting only when isRefresh is true and
 * the code is 0. The calls run in a chain: the indexSetList reply requests detail, and the detail
 * reply requests store and joinUsers. detail fills shared fields (isJoin, isSign, groupStatus,
 * isCollection, synopsis, goodsInfo). The click handler and joinUsers read these fields to choose
 * button labels, list adapters and the next screen. Buying goes through buyDetail, which opens a
 * spec popup whose choices arrive as EventBus events and are passed on to ConfigGoodsActivity.
 */
package com.altedex.cft.ui.goods.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Joiner;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.altedex.cft.R;
import com.altedex.cft.body.StoreBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.GoodsSpecifcationEvent;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.DataBean;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.GoodsSpecifcationBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.JoinUserBean;
import com.altedex.cft.mobel.ProductStatusBean;
import com.altedex.cft.present.GoodsInfoPresent;
import com.altedex.cft.ui.goods.adapter.GoodsSpecifcationAdapter;
import com.altedex.cft.ui.goods.adapter.JoinUsersAdapter;
import com.altedex.cft.ui.goods.adapter.JoinUsersCenterAdapter;
import com.altedex.cft.ui.goods.adapter.MultipleTypesAdapter;
import com.altedex.cft.ui.goods.adapter.VideoHolder;
import com.altedex.cft.ui.home.adapter.ActGoodsAdapter;
import com.altedex.cft.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Bound to GoodsInfoPresent through newP; each reply method takes (isRefresh, bean, error).
 */
public class GoodsInfoActivity extends XMainActivity<GoodsInfoPresent> {


    @BindView(R.id.btn_pay)
    Button btn_pay;
    /**
     * joinUsers picks one of these two adapters for the participant list, based on join, sign and
     * group state.
     */
    JoinUsersAdapter joinUsersAdapter;
    JoinUsersCenterAdapter centerAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_option)
    Button btnOption;
    @BindView(R.id.tv_tgTag)
    TextView tvTgTag;
    @BindView(R.id.tv_tgData)
    TextView tvTgData;
    @BindView(R.id.tv_tgPrice)
    TextView tvTgPrice;
    @BindView(R.id.tv_totalTGNum)
    TextView tvTotalTGNum;
    /**
     * Not bound to the layout; it is set each time the spec popup is built, then read by onEvent
     * and by the popup's add button.
     */
    TextView tv_commodity;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_remainderNum)
    TextView tvRemainderNum;
    @BindView(R.id.tv_tabLeft)
    TextView tvTabLeft;
    @BindView(R.id.tv_tabMid)
    TextView tvTabMid;
    @BindView(R.id.tv_tabRight)
    TextView tvTabRight;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_realPrice)
    TextView tvRealPrice;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    ActGoodsAdapter adapter;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Shared by every navigation and rebuilt just before each readyGo, so no extras carry over
     * from an earlier screen.
     */
    Bundle bundle;

    /**
     * Tab shown: 0 synopsis, 1 participants, 2 rules. detail loads rule into the web view when
     * this is 2 and synopsis otherwise.
     */
    private int index = 0;

    /**
     * 1 means collected. A tap flips it at once, before the server answers; the next detail reply
     * sets it back from the server.
     */
    private int isCollection = 0;
    private String collectId = "";//收藏ID
    /**
     * Taken from the "productId" intent extra and sent with every request this screen makes.
     */
    private String productId = "";

    private int isJoin;//是否参加抢购 0：未参加
    private int isSign;//是否报名 0：未报名抢购码
    private int isBuy = 0;//是否购买
    /**
     * 2, 3 and 4 get their own labels in detail; joinUsers treats anything below 2 like the
     * not-signed case.
     */
    private int groupStatus;//分组状态
    private GoodsInfoBean.GoodsInfo goodsInfo;
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50" and 7 becomes "7.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Stays null until a banner page is selected while the adapter's holder is a VideoHolder; the
     * lifecycle hooks below skip the player while it is null.
     */
    StandardGSYVideoPlayer player;
    /**
     * Rebuilt on each detail reply: an optional video entry (type 2) first, then one image entry
     * (type 1) for each image URL.
     */
    List<DataBean> bannerList = new ArrayList<>();
    /**
     * Synopsis HTML for the left tab, with every img tag widened to the view width.
     */
    private String synopsis = "";
    /**
     * Rule HTML for the right tab, from the indexSetList(3) reply. It stays "" if that request
     * fails.
     */
    private String rule = "";
    /**
     * Plain text from the indexSetListService(7) reply; wxDialog copies it to the clipboard.
     */
    private String wxCode = "";

    /**
     * Read when btn_option is tapped: 0 allows joining or code selection, and any other value only
     * shows a toast.
     */
    private int productStatus = 0;


    /**
     * The controller shows this layout whenever joinUsers calls showEmpty.
     */
    private void initContentLayout() {
        View emptyView = View.inflate(context, R.layout.layout_user_empty, null);
        controller.emptyView(emptyView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        productId = getIntent().getStringExtra("productId");
        // The participant list scrolls vertically, and related goods show in a two-column grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewGoods.setLayoutManager(new GridLayoutManager(context, 2));
        // The reply to this request is what starts the detail request, so the page fills in only
        // after this reply arrives.
        getP().indexSetList(3);
        getP().indexSetListService(7);
        // The reply sets productStatus, which is checked only when btn_option is tapped.
        getP().status(PreManager.instance(context).getUserId(), productId);
    }

    public void status(boolean isRefresh, ProductStatusBean productStatusBean, NetError error) {
        // productStatus keeps 0 when the request fails or the code is nonzero.
        if(isRefresh && productStatusBean.getCode() == 0){
            productStatus= productStatusBean.getData().getStatus();
        }
    }

    public void indexSetListService(boolean isRefresh, IndexSetListBean indexSetListBean, NetError error) {
        if (isRefresh && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                // Only the first item is used; Html.fromHtml(...).toString() drops the tags, so
                // the copied text is plain.
                wxCode = Html.fromHtml(indexSetListBean.getData().get(0).getContent()).toString();
            }
        }
    }


    @Override
    public GoodsInfoPresent newP() {
        return new GoodsInfoPresent();
    }


    public void indexSetList(boolean isRefresh, IndexSetListBean indexSetListBean, NetError error) {
        if (isRefresh && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                rule = indexSetListBean.getData().get(0).getContent();
            }
        }
        // Runs whatever the outcome, so a failed rule request still loads the details, with rule
        // left as "".
        getP().detail(PreManager.instance(context).getUserId(), productId);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        getP().detail(PreManager.instance(context).getUserId(), productId);
        getP().joinUsers(PreManager.instance(context).getUserId(), productId);
    }


    public void detail(boolean isRefresh, GoodsInfoBean goodsInfoBean, NetError error) {
        // Only this branch touches the views; joinUsers is requested at the end even when the
        // reply failed.
        if (isRefresh && goodsInfoBean.getCode() == 0) {
            goodsInfo = goodsInfoBean.getData();
            tvGoodsName.setText(goodsInfoBean.getData().getName());
            // For example, a groupBuy of 99.9 shows as "￥99.90".
            tvRealPrice.setText("￥" + format.format(goodsInfoBean.getData().getGroupBuy()));
            tvOldPrice.setText("￥" + format.format(goodsInfoBean.getData().getOriginalPrice()));
            // Strike-through is added to the paint's flags, so anti-aliasing stays.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTgData.setText("本次抢购次数：第" + goodsInfoBean.getData().getCountNum() + "次抢购" + "   商品满团人数：" + goodsInfoBean.getData().getUserCount());
            tvTgPrice.setText("￥" + format.format(goodsInfoBean.getData().getFrontMoney()));
            tvTgPrice.setVisibility(View.VISIBLE);
            tvTotalTGNum.setText("抢购定金");

            // Requests related goods by the store id in string form; the reply arrives in store.
            getP().store(PreManager.instance(context).getUserId(), new StoreBody(productId, goodsInfoBean.getData().getStoreId() + ""));
            synopsis = goodsInfoBean.getData().getSynopsis();
            if (!StringUtils.isEmpty(synopsis)){
                // Adds a width attribute to each img tag, e.g. <img src=...> becomes <img
                // width="100%" src=...>.
                synopsis = synopsis.replace("<img", "<img width=\"100%\"");
            }

            // Keeps the tab the user is on: a refresh while on the rules tab reloads rule, not the
            // synopsis.
            if (index == 2) {
                // Loaded as text with a base URL, so a '#' or '%' in the HTML (a colour, say) is
                // read as itself, not as URL encoding.
                web.loadDataWithBaseURL(null, rule, "text/html", "UTF-8", null);
            } else {
                web.loadDataWithBaseURL(null, synopsis, "text/html", "UTF-8", null);
            }
            //视频放在轮播图首位
            bannerList.clear();
            // The video is added only when the flag is 1 and the URL is not empty. Being first
            // makes it page 0, and onPageSelected resets the player on any other page.
            if (goodsInfoBean.getData().getIsHaveVideo() == 1 && !StringUtils.isEmpty(goodsInfoBean.getData().getVideos())) {
                bannerList.add(new DataBean(goodsInfoBean.getData().getVideos(), goodsInfoBean.getData().getVideoBanner(), 2));
            }
            try {
                // images must be a JSON array string. If it does not parse, the error is printed
                // and initBannerTop is skipped for this reply.
                JSONArray array = new JSONArray(goodsInfoBean.getData().getImages());
                for (int i = 0; i < array.length(); i++) {
                    bannerList.add(new DataBean(array.get(i).toString(), "", 1));
                }
                initBannerTop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            isBuy = goodsInfoBean.getData().getIsBuy();
            isJoin = goodsInfoBean.getData().getIsJoin();
            isSign = goodsInfoBean.getData().getIsSign();
            groupStatus = goodsInfoBean.getData().getGroupStatus();
            isCollection = goodsInfoBean.getData().getIsCollect();
            // 1：收藏，0：未收藏
            if (isCollection == 1) {
                collectId = goodsInfoBean.getData().getCollectId() + "";//收藏ID
                ivCollection.setImageResource(R.mipmap.icon_connection);
            } else {
                ivCollection.setImageResource(R.mipmap.ico_shop_collection);
            }
            // Seats left, e.g. userCount 10 and joinCount 7 give 3.
            int remainderNum = goodsInfoBean.getData().getUserCount() - goodsInfoBean.getData().getJoinCount();
            if (remainderNum <= 0) {
                //抢购人数已满
                tvRemainderNum.setText("等待开奖中");
                progressBar.setProgress(100);
            } else {
                tvRemainderNum.setText("还差" + remainderNum + "人开奖");
                // The int cast truncates: 3 of 10 left gives 100 - 30 = 70, and 1 of 3 left gives
                // 100 - 33 = 67.
                progressBar.setProgress(100 - (int) (remainderNum * 1.0 / goodsInfoBean.getData().getUserCount() * 100));

            }
            // States 3 and 4 hide the pay button here; the signed-up branches below make it
            // visible again for those states.
            if (groupStatus == 3 || groupStatus == 4) {
                //开奖公示中或者开奖完成
                btn_pay.setVisibility(View.GONE);
            } else {
                btn_pay.setVisibility(View.VISIBLE);
                btn_pay.setText("团购价购买");
            }

            // Labels follow the same isJoin then isSign test that onViewClicked uses to pick the
            // action, so the label matches what a tap does.
            if (isJoin == 0) {
                //未抢购
                btnOption.setText("我要抢购");
            } else {
                //已抢购，未报名
                if (isSign == 0) {
                    btnOption.setText("未报名：我的抢购选码");
                } else {
                    //已报名，显示分组状态
                    if (groupStatus == 2) {
                        // State 2 rewrites only the text; the progress value set above stays.
                        if (remainderNum <= 0) {
                            tvRemainderNum.setText("等待开奖");
                        } else {
                            tvRemainderNum.setText("还差" + remainderNum + "人开奖");
                        }
                        btnOption.setText("已报名：查看我的抢购选码");

                    } else if (groupStatus == 3) {
                        //开奖公示中
                        tvRemainderNum.setText("开奖公示中");
                        btn_pay.setVisibility(View.VISIBLE);
                        btnOption.setText("我的抢购选码");
                    } else if (groupStatus == 4) {
                        //开奖完成
                        tvRemainderNum.setText("开奖完成");
                        btn_pay.setVisibility(View.VISIBLE);
                        btnOption.setText("我的抢购选码");

                    } else {
                        // Any state other than 2, 3 and 4 repeats the text and progress rules used
                        // above.
                        if (remainderNum <= 0) {
                            //抢购人数已满
                            tvRemainderNum.setText("等待开奖中");
                            progressBar.setProgress(100);

                        } else {
                            tvRemainderNum.setText("还差" + remainderNum + "人开奖");
                            progressBar.setProgress(100 - (int) (remainderNum * 1.0 / goodsInfoBean.getData().getUserCount() * 100));

                        }
                        btnOption.setText("已报名：查看我的抢购选码");
                    }
                }
            }
        }
        // Runs after every detail reply, success or not, so the participant tab is always
        // refreshed.
        getP().joinUsers(PreManager.instance(context).getUserId(), productId);
    }

    public void store(boolean isRefresh, GoodsListBean goodsListBean, NetError error) {
        // Each successful non-empty reply builds a new adapter. An empty or failed reply leaves
        // the grid as it was.
        if (isRefresh) {
            if (goodsListBean.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(goodsListBean.getData())) {
                    adapter = new ActGoodsAdapter(goodsListBean.getData());
                    recyclerViewGoods.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Opens another copy of this activity for the tapped product, taking
                            // the id from the list captured with this reply.
                            bundle.putString("productId", goodsListBean.getData().get(position).getProductId() + "");
                            readyGo(GoodsInfoActivity.class, bundle);
                        }
                    });
                }
            }
        }
    }

    public void joinUsers(boolean isRefresh, JoinUserBean joinUserBean, NetError error) {
        // Any failure, nonzero code or empty list shows the empty view instead of the list.
        if (isRefresh && joinUserBean.getCode() == 0 && CollectionUtils.isNotEmpty(joinUserBean.getData())) {
            showContent(controller);
            List<JoinUserBean.JoinUser> dataList = joinUserBean.getData();
            // The simple adapter is used unless the user has joined, signed and the group state is
            // at least 2; otherwise JoinUsersAdapter also gets groupStatus.
            if (isJoin == 0 || isSign == 0 || groupStatus < 2) {
                //显示未报名样式
                centerAdapter = new JoinUsersCenterAdapter(dataList);
                recyclerView.setAdapter(centerAdapter);
            } else {
                joinUsersAdapter = new JoinUsersAdapter(dataList, groupStatus);
                recyclerView.setAdapter(joinUsersAdapter);
            }
        } else {
            showEmpty(controller);
        }
    }

    /**
     * Sets a fresh adapter over bannerList each time it runs, with a 12dp selected indicator, 4dp
     * spacing, square corners and auto-loop off. The lifecycle observer ties the banner to this
     * activity.
     */
    private void initBannerTop() {
        banner
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(12))
                .setIndicatorSpace(BannerUtils.dp2px(4))
                .setIndicatorRadius(0)
                .addBannerLifecycleObserver(this)
                .setAdapter(new MultipleTypesAdapter(this, bannerList))
                .isAutoLoop(false)
                .addOnPageChangeListener(new OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("--", "position:" + position);
                        // The first selection only captures the player from the holder the adapter
                        // returns. Later selections of any page but 0, where the video sits, reset
                        // it.
                        if (player == null) {
                            RecyclerView.ViewHolder holder = banner.getAdapter().getViewHolder();
                            if (holder instanceof VideoHolder) {
                                VideoHolder holderVideo = (VideoHolder) holder;
                                player = holderVideo.player;
                            }
                        } else {
                            if (position != 0) {
                                player.onVideoReset();
                            }
                        }


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        banner.start();


    }

    @OnClick({R.id.iv_back, R.id.iv_collection, R.id.btn_pay, R.id.tv_tabLeft, R.id.tv_tabMid, R.id.tv_tabRight, R.id.iv_service, R.id.btn_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                // Icon and flag change at once. The collect reply reloads detail, which also
                // supplies the collectId that unCollect needs later.
                if (isCollection == 0) {
                    isCollection = 1;
                    ivCollection.setImageResource(R.mipmap.icon_connection);
                    getP().collect(PreManager.instance(context).getUserId(), productId);

                } else {
                    isCollection = 0;
                    ivCollection.setImageResource(R.mipmap.ico_shop_collection);
                    // Uses the collectId from the last detail reply; it is "" if the item was not
                    // collected at load time.
                    getP().unCollect(PreManager.instance(context).getUserId(), collectId);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tabLeft:
                index = 0;
                btnStyle();
                llProgress.setVisibility(View.GONE);
                // The synopsis is reloaded on each left-tab tap, so a refresh made while another
                // tab was open is picked up.
                web.loadDataWithBaseURL(null, synopsis, "text/html", "UTF-8", null);
                web.setVisibility(View.VISIBLE);
                // The controller holds the participant list; it and the progress row show only on
                // the middle tab.
                controller.setVisibility(View.GONE);
                break;
            case R.id.tv_tabMid:
                index = 1;
                btnStyle();
                llProgress.setVisibility(View.VISIBLE);
                web.setVisibility(View.GONE);
                controller.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_service:
                //客服
                wxDialog();
                break;
            case R.id.tv_tabRight:
                index = 2;
                btnStyle();
                llProgress.setVisibility(View.GONE);
                web.loadDataWithBaseURL(null, rule, "text/html", "UTF-8", null);
                web.setVisibility(View.VISIBLE);
                controller.setVisibility(View.GONE);
                break;
            case R.id.btn_option:
                //我要抢购
                if (isJoin == 0) {
                    if(productStatus == 0){
                        optionDialog(1, "是否参加本次抢购？");
                    }else {
                        showToast(context,"此商品已下架",1);
                    }
                } else {
                    if (isSign == 0) {
                        //跳转抢购选码页面
                        if(productStatus == 0){
                            bundle = new Bundle();
                            bundle.putString("productId", productId);
                            readyGo(CodeSelectionActivity.class, bundle);
                        }else {
                            showToast(context,"此商品已下架",1);
                        }

                    } else {
                        bundle = new Bundle();
                        bundle.putString("productId", productId);
                        bundle.putInt("groupStatus", groupStatus);
                        readyGo(CodePublicActivity.class, bundle);

                    }
                }
                break;
            case R.id.btn_pay:
                // The reply arrives in buyDetail, which opens the spec popup.
                getP().buyDetail(PreManager.instance(context).getUserId(), productId);
                break;
        }
    }

    /**
     * The text is copied before the dialog shows, so it is on the clipboard even if the user
     * cancels.
     */
    private void wxDialog() {
        //获取到剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData;
        //创建ClipData对象
        //第一个参数只是一个标记，随便传入。
        //第二个参数是要复制到剪贴板的文字。
        clipData = ClipData.newPlainText("Label", wxCode);

        //传入ClipData对象.
        clipboardManager.setPrimaryClip(clipData);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        Button tvCancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button tvConfirmBtn = dialogView.findViewById(R.id.btn_apply);
        tvConfirmBtn.setOnClickListener(view -> {
            //打开微信
            if (isWeixinAvilible(context)) {
                // Opens the launcher screen of the named package through an explicit
                // ComponentName. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }

            alertDialog.dismiss();
        });
        tvCancelBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }

    /**
     * Not cancelable, so only its two buttons close it.
     */
    private void optionDialog(int type, String title) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        TextView tvTitle = dialogView.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        Button tvCancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button tvConfirmBtn = dialogView.findViewById(R.id.btn_apply);
        tvConfirmBtn.setOnClickListener(view -> {
            // Only type 1 triggers a request. Any other value just closes the dialog.
            if (type == 1) {
                //点击了确定
                getP().joinGroup(PreManager.instance(context).getUserId(), productId);
            }
            alertDialog.dismiss();
        });
        tvCancelBtn.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    /**
     * The tab whose position equals index gets white text and its selected drawable; the other two
     * get the light-dark colour and the plain drawable. For example, index 1 highlights only the
     * middle tab.
     */
    private void btnStyle() {
        tvTabLeft.setTextColor(index == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
        tvTabMid.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
        tvTabRight.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));

        tvTabLeft.setBackgroundResource(index == 0 ? R.drawable.view_tag_black_left : R.drawable.view_circle_tag_black_left);
        tvTabMid.setBackgroundResource(index == 1 ? R.drawable.view_tag_black : R.drawable.view_circle_tag_black);
        tvTabRight.setBackgroundResource(index == 2 ? R.drawable.view_tag_black_right : R.drawable.view_circle_tag_black_right);
    }

    public void collect(boolean isRefresh, BaseModel baseModel, NetError error) {
        // The reply's outcome is not checked; detail is reloaded so the icon and collectId come
        // from the server.
        getP().detail(PreManager.instance(context).getUserId(), productId);

    }

    public void unCollect(boolean isRefresh, BaseModel baseModel, NetError error) {
        // On failure collectId keeps its old value.
        if (isRefresh && baseModel.getCode() == 0) {
            // Cleared only on success. On failure collectId keeps its old value while isCollection
            // is already 0.
            collectId = "";
        }
    }

    /**
     * On success, detail is reloaded and code selection opens; otherwise the server's message is
     * shown.
     */
    public void joinGroup(boolean isRefresh, BaseModel baseModel, NetError error) {
        if (isRefresh) {
            if (baseModel.getCode() == 0) {
                showToast(context, "参加成功", 0);
                getP().detail(PreManager.instance(context).getUserId(), productId);

                bundle = new Bundle();
                bundle.putString("productId", productId);
                readyGo(CodeSelectionActivity.class, bundle);

            } else {
                showToast(context, baseModel.getMsg(), 1);
            }
        }

    }


    public void buyDetail(boolean isRefresh, GoodsSpecifcationBean goodsSpecifcationBean, NetError error) {
        if (isRefresh && goodsSpecifcationBean.getCode() == 0) {
            // Kept in a field because onEvent edits these same objects after the popup opens.
            goodsSpecifcation = goodsSpecifcationBean.getData();
            showSpecifcationDialog();
        }
    }

    private void showSpecifcationDialog() {
        final View specifcationView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_specification, null);
        // The popup is anchored on the view with id R.id.layout.
        final PopupWindow window = showPopDialog(specifcationView, context.findViewById(R.id.layout));
        ImageView ivClose = specifcationView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> {
            window.dismiss();
        });
        ImageView ivPic = specifcationView.findViewById(R.id.iv_pic);
        TextView tvPrice = specifcationView.findViewById(R.id.tv_price);
        tv_commodity = specifcationView.findViewById(R.id.tv_commodity);
        RecyclerView recycler = specifcationView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        // Preselects the first value in each spec row. A row with no values throws, which ends
        // preselection at that row; earlier rows stay selected.
        try {
            for (int i = 0; i < goodsSpecifcation.getProductNames().size(); i++) {
                goodsSpecifcation.getProductNames().get(i).getValues().get(0).setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        specifcationAdapter = new GoodsSpecifcationAdapter(context, goodsSpecifcation.getProductNames());
        recycler.setAdapter(specifcationAdapter);
        // Joins the selected values in row order, e.g. Red chosen in one row and M in the next
        // gives "Red,M" after the label prefix.
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < goodsSpecifcation.getProductNames().size(); i++) {
            for (int j = 0; j < goodsSpecifcation.getProductNames().get(i).getValues().size(); j++) {
                if (goodsSpecifcation.getProductNames().get(i).getValues().get(j).isSelected()) {
                    valueList.add(goodsSpecifcation.getProductNames().get(i).getValues().get(j).getProValue());
                }
            }
        }
        tv_commodity.setText("已选：" + Joiner.on(",").join(valueList));
        ILFactory.getLoader().loadNet(ivPic, goodsSpecifcation.getBanner(), null);
        tvPrice.setText("￥" + format.format(goodsSpecifcation.getPrice()));

        Button btnJoin = specifcationView.findViewById(R.id.btn_add);

        btnJoin.setOnClickListener(view -> {
            // One "proNameId,proValueId" entry per selected value, e.g. "3,17", in row order.
            List<String> skus = new ArrayList<>();

            for (int i = 0; i < goodsSpecifcation.getProductNames().size(); i++) {
                for (int j = 0; j < goodsSpecifcation.getProductNames().get(i).getValues().size(); j++) {
                    if (goodsSpecifcation.getProductNames().get(i).getValues().get(j).isSelected()) {
                        skus.add(goodsSpecifcation.getProductNames().get(i).getProNameId() + "," + goodsSpecifcation.getProductNames().get(i).getValues().get(j).getProValueId());
                    }
                }
            }


            bundle = new Bundle();
            // goodsInfo comes from the last detail reply; the spec text is read back from the
            // label, which onEvent keeps current.
            bundle.putSerializable("goodsInfo", goodsInfo);
            bundle.putString("specifcation", tv_commodity.getText().toString());
            bundle.putString("pic", goodsSpecifcation.getBanner());
            // The cast holds because skus was created as an ArrayList just above.
            bundle.putStringArrayList("skus", (ArrayList<String>) skus);
            readyGo(ConfigGoodsActivity.class, bundle);
            window.dismiss();
        });
    }

    /**
     * Both fields stay null until the first buyDetail reply builds the popup.
     */
    GoodsSpecifcationAdapter specifcationAdapter;
    GoodsSpecifcationBean.GoodsSpecifcation goodsSpecifcation;

    /**
     * Allows one selection per spec row. All values in row event.getIndex() are cleared, then
     * value event.getValueIndex() is selected. This needs goodsSpecifcation and specifcationAdapter,
     * which only exist after buyDetail opens the dialog. A page under another one (a related
     * item's page showing its own dialog) leaves the event to that page.
     */
    @Subscribe
    public void onEvent(GoodsSpecifcationEvent event) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        //切换该规格的选中项

        for (int i = 0; i < goodsSpecifcation.getProductNames().get(event.getIndex()).getValues().size(); i++) {
            goodsSpecifcation.getProductNames().get(event.getIndex()).getValues().get(i).setSelected(false);
        }
        // Only event.getValueIndex() stays selected in that row; the other rows are untouched.
        goodsSpecifcation.getProductNames().get(event.getIndex()).getValues().get(event.getValueIndex()).setSelected(true);
        specifcationAdapter.notifyDataSetChanged();
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < goodsSpecifcation.getProductNames().size(); i++) {
            for (int j = 0; j < goodsSpecifcation.getProductNames().get(i).getValues().size(); j++) {
                if (goodsSpecifcation.getProductNames().get(i).getValues().get(j).isSelected()) {
                    valueList.add(goodsSpecifcation.getProductNames().get(i).getValues().get(j).getProValue());
                }
            }
        }
        tv_commodity.setText("已选：" + Joiner.on(",").join(valueList));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events reach this page for its whole
        // lifetime; onEvent's state check limits them to the page in front.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
        // Releases every GSY player, including the banner's video.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Follows the activity's visibility, and only after a player has been captured.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Clearing the callbacks stops the player from calling back into this activity as it
            // closes.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

}
