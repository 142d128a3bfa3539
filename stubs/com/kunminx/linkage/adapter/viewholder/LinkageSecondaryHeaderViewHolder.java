// Stand-in for linkage-recyclerview's group header row holder (com.kunminx.linkage).
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends LinkageSecondaryViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
