// Stand-in for linkage-recyclerview's LinkageRecyclerView (com.kunminx.linkage), which no registry
// here serves. A primary RecyclerView of group titles beside a secondary RecyclerView of the rows
// (group headers, items, and a footer when the config gives a footer layout). A group belongs to
// the header row before it. Tapping a title selects that group and scrolls the secondary list so
// its header is at the top; scrolling the secondary list selects the group of its first visible
// row, except after a tap, until the user next drags the list.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which pins a header showing the current group's title over the secondary
 * list, this stub shows no such header, so the config's getHeaderTextViewId is never read.
 */
public class LinkageRecyclerView extends LinearLayout {

    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final LinearLayoutManager secondaryManager;
    private RecyclerView.Adapter<?> secondaryAdapter;
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private int selected;
    private boolean tapped;
    private boolean scrollSmoothly = true;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        addView(primary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondary = new RecyclerView(context);
        secondaryManager = new LinearLayoutManager(context);
        secondary.setLayoutManager(secondaryManager);
        addView(secondary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    tapped = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = secondaryManager.findFirstVisibleItemPosition();
                if (!tapped && first != RecyclerView.NO_POSITION) {
                    select(groupOf(first));
                }
            }
        });
    }

    public void setScrollSmoothly(boolean scrollSmoothly) {
        this.scrollSmoothly = scrollSmoothly;
    }

    public RecyclerView.Adapter<?> getSecondaryAdapter() {
        return secondaryAdapter;
    }

    public <T extends BaseGroupedItem.ItemInfo> void init(List<? extends BaseGroupedItem<T>> items,
                                                         ILinkagePrimaryAdapterConfig primaryConfig,
                                                         ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        titles.clear();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                titles.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        selected = 0;
        tapped = false;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        primary.setAdapter(new PrimaryAdapter(primaryConfig));
        secondaryAdapter = new SecondaryAdapter<>(items, secondaryConfig);
        secondary.setAdapter(secondaryAdapter);
    }

    private int groupOf(int position) {
        int group = 0;
        while (group + 1 < headerPositions.size() && headerPositions.get(group + 1) <= position) {
            group++;
        }
        return group;
    }

    private void select(int group) {
        if (group == selected || group >= titles.size()) {
            return;
        }
        int old = selected;
        selected = group;
        primary.getAdapter().notifyItemChanged(old);
        primary.getAdapter().notifyItemChanged(group);
        primary.scrollToPosition(group);
    }

    private void tap(int group) {
        tapped = true;
        select(group);
        int position = headerPositions.get(group);
        if (scrollSmoothly) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            secondaryManager.startSmoothScroll(scroller);
        } else {
            secondaryManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        private final ILinkagePrimaryAdapterConfig config;

        PrimaryAdapter(ILinkagePrimaryAdapterConfig config) {
            this.config = config;
        }

        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(config.getLayoutId(), parent, false);
            LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(view, config.getGroupTitleViewId());
            View root = view.findViewById(config.getRootViewId());
            (root != null ? root : view).setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    tap(position);
                    config.onItemClick(holder, v, titles.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
            config.onBindViewHolder(holder, position == selected, titles.get(position));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    private static class SecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<LinkageSecondaryViewHolder> {
        private static final int HEADER = 0, ITEM = 1, FOOTER = 2;
        private final List<? extends BaseGroupedItem<T>> items;
        private final ILinkageSecondaryAdapterConfig<T> config;

        SecondaryAdapter(List<? extends BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
            this.items = items;
            this.config = config;
        }

        @Override
        public int getItemViewType(int position) {
            return position >= items.size() ? FOOTER : items.get(position).isHeader ? HEADER : ITEM;
        }

        @NonNull
        @Override
        public LinkageSecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == HEADER ? config.getHeaderLayoutId()
                    : viewType == FOOTER ? config.getFooterLayoutId() : config.getLinearLayoutId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return viewType == HEADER ? new LinkageSecondaryHeaderViewHolder(view)
                    : viewType == FOOTER ? new LinkageSecondaryFooterViewHolder(view) : new LinkageSecondaryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkageSecondaryViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case HEADER:
                    config.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
                    break;
                case FOOTER:
                    config.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, items.get(items.size() - 1));
                    break;
                default:
                    config.onBindViewHolder(holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.isEmpty() || config.getFooterLayoutId() == 0 ? items.size() : items.size() + 1;
        }
    }
}
