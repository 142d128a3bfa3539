// Stand-in for linkage-recyclerview's group title holder (com.kunminx.linkage).
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    /** The row's view found by the config's getGroupTitleViewId. */
    public final View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId) {
        super(itemView);
        mGroupTitle = itemView.findViewById(groupTitleViewId);
    }
}
