// Stand-in for linkage-recyclerview's footer row holder (com.kunminx.linkage).
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends LinkageSecondaryViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
