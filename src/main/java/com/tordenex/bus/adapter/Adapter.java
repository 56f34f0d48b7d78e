/*
 * Shows each home-floor entry as one banner page holding a single full-size, center-cropped image.
 * onCreateHolder builds a bare ImageView for every page with no layout inflation. onBindView
 * passes the entry's image URL to Glide and logs its colour field.
 */
package com.tordenex.bus.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordenex.bus.bean.HomeBean;
import com.tordenex.bus.utils.LogUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 描述：适配器
 */
public class Adapter extends BannerAdapter<HomeBean.DataBean.FloorDataVoListBean, Adapter.BannerViewHolder> {
    /**
     * The banner gets a read-only view of the caller's list. Adding or removing through the
     * adapter's data throws UnsupportedOperationException, while changes the caller makes to its
     * own list still show through.
     */
    public Adapter(List<HomeBean.DataBean.FloorDataVoListBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(Collections.unmodifiableList(datas));

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView is both the page root and the holder's view. MATCH_PARENT on both axes
        // with CENTER_CROP fills the page and crops any overflow.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBean.DataBean.FloorDataVoListBean data, int position, int size) {
        // Glide ties the request to the target view, so a recycled holder's earlier load is
        // replaced by this one.
        Glide.with(holder.image).load(data.getImageUrl()).into(holder.image);
        LogUtils.i("banner:" + data.getColour());

    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }
    }
}
