/*
 * Shows the goods catalogue as two linked panes, with category titles on the left and grouped
 * product rows on the right, while the search box opens a separate screen. initData sets up the
 * state views and pull-to-refresh, then asks the presenter for categories. The reply comes back
 * through initCategory, which flattens each category into a header item followed by one item per
 * product and passes that list to the LinkageRecyclerView with new left and right configs. The
 * isFirst flag, set before each request, decides which list is built and whether a right-hand row
 * reads its bound item or tempItems by adapter position. Each product row shows prices, group size
 * and a progress bar of how far the group has filled, and opens the product detail screen when
 * tapped.
 */
package com.altedex.cft.ui.goods.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.google.android.material.textfield.TextInputEditText;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.AllGoodsBean;
import com.altedex.cft.mobel.GoodsGroupedItem;
import com.altedex.cft.present.AllClassPresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;
import com.altedex.cft.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ClassFragment extends XFragment<AllClassPresent> {

    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * items feeds linkage.init on the first load. tempItems is rebuilt on every pull-to-refresh,
     * feeds linkage.init again and is what the right-hand binder reads once isFirst is false.
     */
    List<GoodsGroupedItem> items = new ArrayList<>();
    List<GoodsGroupedItem> tempItems = new ArrayList<>();
    /**
     * Marquee repeat limits for the left titles: 0 means no repeats, and -1 is the TextView value
     * for repeating without end.
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * Column count the right pane reports for grid mode.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    /**
     * Decides both which list initCategory fills and how right-hand rows read their data. After
     * the first pull-to-refresh it stays false, because only initData sets it back to true.
     */
    private boolean isFirst = true;

    /**
     * Runs first in initData so the showLoading call right after it, and any later showEmpty, have
     * views to display.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        // The search box takes no focus, so a tap never raises the keyboard here and only reaches
        // onViewClicked.
        editSearch.setFocusable(false);
        editSearch.setFocusableInTouchMode(false);

        // With smooth scrolling off, switching category moves the right pane straight to its group
        // instead of animating.
        linkage.setScrollSmoothly(false);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before the request so the reply goes down the tempItems path, which
                // builds both lists afresh from tempItems.
                isFirst = false;
                getP().initCategory(PreManager.instance(context).getUserId());
            }
        });

        // The flag is set before the call because the reply arrives later through initCategory and
        // reads it there.
        isFirst = true;
        getP().initCategory(PreManager.instance(context).getUserId());

    }

    /**
     * Opens the search screen; this is the search box's only response, since it cannot take focus.
     */
    @OnClick(R.id.edit_search)
    public void onViewClicked() {
        readyGo(GoodsSearchActivity.class);
    }

    @Override
    public AllClassPresent newP() {
        return new AllClassPresent();
    }

    /**
     * Receives the category request's outcome. The refresh spinner is stopped on every outcome.
     * Because the condition short-circuits, bean is read only when isSuccess is true, and content
     * shows only for code 0 with at least one category.
     */
    public void initCategory(boolean isSuccess, AllGoodsBean bean, NetError error) {
        refresh.setRefreshing(false);
        if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            if (isFirst) {
                // Each category becomes one header item (flag true plus its name), followed by one
                // item per product. For example, category A with two products and B with one give
                // the flat list A, a1, a2, B, b1.
                for (int i = 0; i < bean.getData().size(); i++) {
                    GoodsGroupedItem goodsGroupedItem = new GoodsGroupedItem(true, bean.getData().get(i).getCategoryName());
                    items.add(goodsGroupedItem);
                    for (int j = 0; j < bean.getData().get(i).getProducts().size(); j++) {
                        // Product fields are passed in the constructor's order, and the product's
                        // category name fills the first, second and fourth slots.
                        GoodsGroupedItem.ItemInfo itemInfo =
                                new GoodsGroupedItem.ItemInfo(
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getBanner(),
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getCountNum(),
                                        bean.getData().get(i).getProducts().get(j).getGroupBuy(),
                                        bean.getData().get(i).getProducts().get(j).getJoinCount(),
                                        bean.getData().get(i).getProducts().get(j).getName(),
                                        bean.getData().get(i).getProducts().get(j).getOriginalPrice(),
                                        bean.getData().get(i).getProducts().get(j).getProductId(),
                                        bean.getData().get(i).getProducts().get(j).getSpeed(),
                                        bean.getData().get(i).getProducts().get(j).getTypeId(),
                                        bean.getData().get(i).getProducts().get(j).getUserCount()
                                );
                        GoodsGroupedItem productItem = new GoodsGroupedItem(itemInfo);
                        items.add(productItem);
                    }
                }
                // New config objects are created for every init, so no binding state carries over
                // from an earlier list.
                linkage.init(
                        items,
                        new ElemePrimaryAdapterConfig(),
                        new ElemeSecondaryAdapterConfig()
                );

            } else {
                // Emptied first so that a refresh replaces the previous result instead of
                // appending to it.
                tempItems.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Uses the same header-then-products flattening as the first load, with
                    // tempItems as the target.
                    GoodsGroupedItem goodsGroupedItem = new GoodsGroupedItem(true, bean.getData().get(i).getCategoryName());
                    tempItems.add(goodsGroupedItem);
                    for (int j = 0; j < bean.getData().get(i).getProducts().size(); j++) {
                        GoodsGroupedItem.ItemInfo itemInfo =
                                new GoodsGroupedItem.ItemInfo(
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getBanner(),
                                        bean.getData().get(i).getProducts().get(j).getCategoryName(),
                                        bean.getData().get(i).getProducts().get(j).getCountNum(),
                                        bean.getData().get(i).getProducts().get(j).getGroupBuy(),
                                        bean.getData().get(i).getProducts().get(j).getJoinCount(),
                                        bean.getData().get(i).getProducts().get(j).getName(),
                                        bean.getData().get(i).getProducts().get(j).getOriginalPrice(),
                                        bean.getData().get(i).getProducts().get(j).getProductId(),
                                        bean.getData().get(i).getProducts().get(j).getSpeed(),
                                        bean.getData().get(i).getProducts().get(j).getTypeId(),
                                        bean.getData().get(i).getProducts().get(j).getUserCount()
                                );
                        GoodsGroupedItem productItem = new GoodsGroupedItem(itemInfo);
                        tempItems.add(productItem);
                    }
                }
                // Both lists are built again, so added or removed categories and products show
                // and the rows' positions index tempItems.
                linkage.init(
                        tempItems,
                        new ElemePrimaryAdapterConfig(),
                        new ElemeSecondaryAdapterConfig()
                );
            }

        } else {
            // A failed request, a non-zero code and an empty category list all end here, and items
            // and tempItems are left as they were.
            showEmpty(controller);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    /**
     * Binds the right pane's header, product and footer rows. It is an inner class rather than a
     * static one, so product rows can read the fragment's isFirst and tempItems and call readyGo.
     */
    private class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<GoodsGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            this.mContext = context;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getGridLayoutId() {
            return 0;
        }

        @Override
        public int getLinearLayoutId() {
            // Product rows inflate this layout, and its view ids are the ones looked up in
            // onBindViewHolder.
            return R.layout.item_class_right;
        }

        @Override
        public int getFooterLayoutId() {
            return R.layout.default_adapter_linkage_secondary_footer;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            // onBindHeaderViewHolder also uses this id to find the header's TextView, so both must
            // refer to the same view.
            return R.id.secondary_header;
        }

        /**
         * Fills one product row. When isFirst is false, values are read from tempItems at the
         * holder's adapter position, which lines up only because tempItems is the exact list
         * passed to the last init. On the first load the bound item is used directly. An exception
         * prints its stack trace and leaves the row as far as binding got.
         */
        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<GoodsGroupedItem.ItemInfo> item) {
            try {
                if (!isFirst) {
                    ILFactory.getLoader().loadNet((ImageView) holder.getView(R.id.iv_topGoodsPic), tempItems.get(holder.getAdapterPosition()).info.getBanner(), null);
                    ((TextView) holder.getView(R.id.tv_topGoodsName)).setText(tempItems.get(holder.getAdapterPosition()).info.getName());
                    ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
                    // No joiners yet, so the text shows the whole group size as still needed and
                    // the bar starts empty.
                    if (tempItems.get(holder.getAdapterPosition()).info.getJoinCount() == 0) {
                        ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("还差" + tempItems.get(holder.getAdapterPosition()).info.getUserCount() + "人开奖");
                        progressBar.setProgress(0);
                    } else {
                        // Example: userCount 10, joinCount 3 gives leftNum 7, ratio 0.7, rate
                        // 70 and progress 30. The cast truncates: 3 and 1 give leftNum 2, rate
                        // 66, progress 34.
                        int leftNum = tempItems.get(holder.getAdapterPosition()).info.getUserCount() - tempItems.get(holder.getAdapterPosition()).info.getJoinCount();
                        // A leftNum of zero or below means the group is full or over, and the else
                        // branch shows the waiting text with a full bar.
                        if (leftNum > 0) {
                            double ratio = (double) leftNum / tempItems.get(holder.getAdapterPosition()).info.getUserCount();

                            try {
                                int rate = (int) (ratio * 100);
                                // rate reaches 100 only if leftNum is at least userCount, which
                                // takes a negative joinCount. The bar is then pinned full.
                                if (rate >= 100) {
                                    progressBar.setProgress(100);
                                    ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("等待开奖中");
                                } else {
                                    ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("还差" + leftNum + "人开奖");
                                    progressBar.setProgress(100 - rate);
                                }
                            } catch (Exception e) {
                                // Returning here also skips the category label, prices and click
                                // listener below for this row.
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("等待开奖中");
                            progressBar.setProgress(100);
                        }
                    }

                    // Both views are looked up on every bind because the holder is reused across
                    // products.
                    TextView type = (TextView) holder.getView(R.id.tv_goodsType);
                    TextView tv_num = (TextView) holder.getView(R.id.tv_num);

                    // The type label shows only for a category name, so a reused row does not keep
                    // an earlier item's label.
                    if (!StringUtils.isEmpty(tempItems.get(holder.getAdapterPosition()).info.getCategoryName())) {
                        type.setVisibility(View.VISIBLE);
                        type.setText(tempItems.get(holder.getAdapterPosition()).info.getCategoryName());
                    } else {
                        type.setVisibility(View.GONE);
                    }

                    // The group size is shown on every row; for example, a userCount of 5 gives
                    // "5人团".
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(tempItems.get(holder.getAdapterPosition()).info.getUserCount() + "人团");

                    // Always two decimals: a price of 12.5 shows as ￥12.50 and 3 as ￥3.00.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    ((TextView) holder.getView(R.id.tv_topGoodsName)).setText(tempItems.get(holder.getAdapterPosition()).info.getName());

                    ((TextView) holder.getView(R.id.tv_realPrice)).setText("￥" + decimalFormat.format(tempItems.get(holder.getAdapterPosition()).info.getGroupBuy()));
                    ((TextView) holder.getView(R.id.tv_oldPrice)).setText("￥" + decimalFormat.format(tempItems.get(holder.getAdapterPosition()).info.getOriginalPrice()));
                    ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线

                    // The position is read when the row is tapped, not when it is bound, so the
                    // product sent is whatever sits at that position at tap time. Its id goes as a
                    // string under the key "productId".
                    holder.getView(R.id.ll_goods).setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", tempItems.get(holder.getAdapterPosition()).info.getProductId() + "");
                        readyGo(GoodsInfoActivity.class, bundle);
                    });

                } else {
                    // First-load branch: same layout and rules as above, but every value comes
                    // from the item handed in by the linkage adapter.
                    ILFactory.getLoader().loadNet((ImageView) holder.getView(R.id.iv_topGoodsPic), item.info.getBanner(), null);
                    ((TextView) holder.getView(R.id.tv_topGoodsName)).setText(item.info.getName());
                    ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);

                    if (item.info.getJoinCount() == 0) {
                        ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("还差" + item.info.getUserCount() + "人开奖");
                        progressBar.setProgress(0);
                    } else {
                        // Same arithmetic as the tempItems branch: userCount 10 with joinCount 4
                        // gives leftNum 6, rate 60 and progress 40.
                        int leftNum = item.info.getUserCount() - item.info.getJoinCount();
                        if (leftNum > 0) {
                            double ratio = (double) leftNum / item.info.getUserCount();

                            try {
                                int rate = (int) (ratio * 100);
                                if (rate >= 100) {
                                    progressBar.setProgress(100);
                                    ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("等待开奖中");
                                } else {
                                    ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("还差" + leftNum + "人开奖");
                                    progressBar.setProgress(100 - rate);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            ((TextView) holder.getView(R.id.tv_topGoodsPeopleNum)).setText("等待开奖中");
                            progressBar.setProgress(100);
                        }
                    }

                    TextView type = (TextView) holder.getView(R.id.tv_goodsType);
                    TextView tv_num = (TextView) holder.getView(R.id.tv_num);

                    if (!StringUtils.isEmpty(item.info.getCategoryName())) {
                        type.setVisibility(View.VISIBLE);
                        type.setText(item.info.getCategoryName());
                    } else {
                        type.setVisibility(View.GONE);
                    }

                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(item.info.getUserCount() + "人团");

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    ((TextView) holder.getView(R.id.tv_topGoodsName)).setText(item.info.getName());

                    ((TextView) holder.getView(R.id.tv_realPrice)).setText("￥" + decimalFormat.format(item.info.getGroupBuy()));
                    ((TextView) holder.getView(R.id.tv_oldPrice)).setText("￥" + decimalFormat.format(item.info.getOriginalPrice()));
                    ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线

                    // This listener captures item itself, so it opens the product bound at this
                    // moment even if the row later moves.
                    holder.getView(R.id.ll_goods).setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", item.info.getProductId() + "");
                        readyGo(GoodsInfoActivity.class, bundle);
                    });
                }
            } catch (Exception e) {
                // A failure in either branch, such as a failed view cast, ends binding for that
                // row after printing the stack trace.
                e.printStackTrace();
            }

        }

        /**
         * Headers show the category name stored in the group item's header field.
         */
        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<GoodsGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(getHeaderTextViewId())).setText(item.header);
        }

        /**
         * Footers get empty text on every bind, so the footer layout never shows a label.
         */
        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<GoodsGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.tv_secondary_footer)).setText("");
        }

    }

    /**
     * Configures the left category pane. Being static, it can reach only the fragment's constants,
     * and it gets its colours from the context handed to setContext.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        private Context mContext;

        @Override
        public void setContext(Context context) {
            // onBindViewHolder reads mContext for colours, so binding has to come after this call
            // or the resource lookups fail on null.
            this.mContext = context;
        }

        @Override
        public int getRootViewId() {
            return R.id.rl_class;
        }

        /**
         * Category taps do nothing here beyond what the linkage view does itself.
         */
        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View v, String title) {

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_class_left;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_className;
        }


        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
            /**
             * 这里省略多态，直接强转，因为子类对应的 ViewHolder 承袭基类 ViewHolder 的结构
             */
            TextView textView = (TextView) holder.mGroupTitle;
            textView.setText(title);
            // Selected title: accent background with white text. Any other title: white background
            // with grey text.
            textView.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.colorAccent : R.color.colorWhite));
            textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.colorWhite : R.color.colorGray));
            /** 选中状态下可获取焦点并循环跑马灯，否则末尾省略 */
            textView.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            textView.setFocusable(isSelected);
            textView.setFocusableInTouchMode(isSelected);
            textView.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
        }

    }
}
