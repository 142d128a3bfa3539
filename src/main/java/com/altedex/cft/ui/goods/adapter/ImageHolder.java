/*
 * Holds a list row whose whole item view is an ImageView; passing any other kind of view fails the
 * cast with a ClassCastException.
 */
package com.altedex.cft.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
