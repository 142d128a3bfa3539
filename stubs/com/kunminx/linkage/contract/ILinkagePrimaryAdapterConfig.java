// Stand-in for linkage-recyclerview's primary list contract (com.kunminx.linkage): how the group
// title rows are laid out and bound.
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    int getLayoutId();

    /** The view in the row that takes the tap. */
    int getRootViewId();

    /** The view in the row that becomes LinkagePrimaryViewHolder.mGroupTitle. */
    int getGroupTitleViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title);

    /** Called after a tap on a group title has selected the group and scrolled to it. */
    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
