/*
 * Shows a list of icon shortcuts, each with an image and a title from a floor entry. The
 * constructor stores the list and context by reference, so the caller's later edits need a notify
 * call before they appear. Tapping a row, unless Utils.isFastClick reports a repeat tap, passes
 * that entry's title and jump URL, with the adapter's context, to Maccount.getSafeToeknCode.
 */
package com.tordenex.bus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bean.RideCodeBean;
import com.tordenex.bus.utils.Maccount;
import com.tordenex.bus.utils.Utils;
import com.lzy.okgo.utils.HttpUtils;

import java.util.List;

/**
 * 描述：微乘金昌图标
 */
public class Adapterlisticon extends RecyclerView.Adapter<Adapterlisticon.DistViewHolder> {

    /**
     * Read directly by getItemCount and by index in every bind and click, so it must not be null.
     */
    private List<RideCodeBean.DataBean.FloorDataVoListBean> signInfoList;
    /**
     * Used both to inflate rows and as the context handed to the token call on click.
     */
    private Context context;

    public Adapterlisticon(List<RideCodeBean.DataBean.FloorDataVoListBean> signInfoList, Context context) {
        this.signInfoList = signInfoList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return signInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Adapterlisticon.DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder keeps no view references, so both views are looked up again on every bind.
        ImageView im_one_three = holder.itemView.findViewById(R.id.im_one_three);
        TextView tv_one_three = holder.itemView.findViewById(R.id.tv_one_three);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Glide.with(im_one_three).load(signInfoList.get(position).getImageUrl()).into(im_one_three);
            }
        };
        // The image load is posted through HttpUtils.runOnUiThread instead of being called
        // directly. The runnable reads the entry at the captured position when it runs, not when
        // it was posted.
        HttpUtils.runOnUiThread(runnable);

        tv_one_three.setText(signInfoList.get(position).getFirstTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Utils.isFastClick treats as too soon after the last one is dropped,
                // so it never reaches the token call.
                if (Utils.isFastClick()) {
                    return;
                }
                //初始化token
                Maccount.getSafeToeknCode(context, signInfoList.get(position).getFirstTitle(), signInfoList.get(position).getJumpUrl());
            }
        });
    }

    @NonNull
    @Override
    public Adapterlisticon.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bus_code_ment, parent, false);
        return new DistViewHolder(view);
    }

    public class DistViewHolder extends RecyclerView.ViewHolder {
        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }
}
