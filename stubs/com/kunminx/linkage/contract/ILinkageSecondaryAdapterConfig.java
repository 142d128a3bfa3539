// Stand-in for linkage-recyclerview's secondary list contract (com.kunminx.linkage): how the
// header, item and footer rows are laid out and bound.
package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    void setContext(Context context);

    /** Item rows use this layout. */
    int getLinearLayoutId();

    /** Grid mode is not built in this stand-in; these two are never read. */
    int getGridLayoutId();

    int getSpanCountOfGridMode();

    int getHeaderLayoutId();

    int getHeaderTextViewId();

    /** 0 for no footer; otherwise one footer row ends the list. */
    int getFooterLayoutId();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    /** item is the list's last row. */
    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
