/*
 * Lists ride-code consumption records, each showing a time and an amount. onBindViewHolder
 * converts the compact yyyyMMddHHmmss stime into yyyy-MM-dd HH:mm:ss. It reads smoney as a whole
 * number of fen and turns it into yuan through convertFenToYuan. Any failure is caught and
 * printed, and the text views not yet set keep what a recycled holder showed before.
 */
package com.tordenex.bus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.tordenex.bus.bean.BusRecordBean;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：乘车二维码消费记录
 */
public class BusCodeAdapter extends RecyclerView.Adapter<BusCodeAdapter.DistViewHolder> {

    /**
     * Stored by reference and read by position, so the caller must notify the adapter after
     * changing it.
     */
    private List<BusRecordBean.DataBean> scrapBean;
    private Context context;
    private PopupWindow window;

    private TextView tv_kg;
    private TextView tv_data;
    private JsonObject asJsonObject;
    private String typedata;
    private String typepnoId;


    public BusCodeAdapter(Context context, List<BusRecordBean.DataBean> scrapBean
    ) {
        this.context = context;
        this.scrapBean = scrapBean;

    }


    @Override
    public int getItemCount() {
        return scrapBean.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {

        TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);
        TextView tv_rmb = holder.itemView.findViewById(R.id.tv_rmb);

        // 输入格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
// 输出格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // Both formatters use the default locale and time zone, so parsing then formatting only
        // regroups the same fourteen digits with dashes, a space and colons. A null or badly
        // shaped stime throws here before either text view is set.
        try {
            // 解析输入的时间字符串
            Date date = inputFormat.parse(scrapBean.get(position).getStime());
            // 将日期对象格式化为指定的输出格式
            String rechargeTime = outputFormat.format(date);
            System.out.println(rechargeTime);
            tv_order_rmb.setText(rechargeTime);
            // parseInt rejects decimal or empty strings such as "1.5". The time has already been
            // shown by then, so only the amount keeps its old text. For example "250" becomes 2.5
            // and shows as "2.5", and "200" shows as "2.0" because a double concatenated with a
            // string keeps one decimal place.
            int num = Integer.parseInt(scrapBean.get(position).getSmoney());
            double yuan = convertFenToYuan(num);

            tv_rmb.setText(yuan + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_code_list, parent, false);
        return new DistViewHolder(view);
    }

    public static class DistViewHolder extends RecyclerView.ViewHolder {
        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Dividing by 100.0 forces floating-point division; with an integer 100, 250 fen would give 2
     * instead of 2.5. Negative amounts stay negative.
     */
    public static double convertFenToYuan(int fen) {
        return fen / 100.0; // 将分转换为元
    }

}
