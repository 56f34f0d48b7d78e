package com.tordenex.bus.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder whose item view must itself be an ImageView; the constructor casts it and
 * throws ClassCastException if it is anything else.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(@NonNull  View itemView) {
        super(itemView);
        imageView=(ImageView)itemView;
    }
}
