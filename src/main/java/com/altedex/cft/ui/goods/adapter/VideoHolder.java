/*
 * Holds one banner video entry, looking up the StandardGSYVideoPlayer once from the inflated
 * layout so binding can reach it directly.
 */
package com.altedex.cft.ui.goods.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.altedex.cft.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;
    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);
    }
}
