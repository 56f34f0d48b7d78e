/*
 * Lists transit consumption records with line, time, vehicle number and amount. onBindViewHolder
 * converts the yyyyMMddHHmmss stime into yyyy-MM-dd HH:mm:ss. It adds a "路" suffix to the line
 * number unless the line is "地铁", and shows smoney exactly as received. All of this sits in one
 * try block, so the first exception stops the rest of that row's updates.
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
import com.tordenex.bus.bean.BusConsumeBean;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：乘车二维码消费记录
 */
public class BusRecordAdapter extends RecyclerView.Adapter<BusRecordAdapter.DistViewHolder> {

    /**
     * Stored by reference and read by position, so the caller must notify the adapter after
     * changing it.
     */
    private List<BusConsumeBean.DataBean> scrapBean;
    private Context context;
    private PopupWindow window;

    private TextView tv_kg;
    private TextView tv_data;
    private JsonObject asJsonObject;
    private String typedata;
    private String typepnoId;


    public BusRecordAdapter(Context context, List<BusConsumeBean.DataBean> scrapBean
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

        TextView tv_order = holder.itemView.findViewById(R.id.tv_order);
        TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);
        TextView tv_rmb = holder.itemView.findViewById(R.id.tv_rmb);
        TextView tv_payment = holder.itemView.findViewById(R.id.tv_payment);

        TextView tv_order_no = holder.itemView.findViewById(R.id.tv_order_no);

        // 输入格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
// 输出格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // The date is parsed before any view is set. A null or wrongly shaped stime throws at
        // once, and the row keeps everything a recycled holder showed.
        try {
            // 解析输入的时间字符串
            Date date = inputFormat.parse(scrapBean.get(position).getStime());
            // 将日期对象格式化为指定的输出格式
            String rechargeTime = outputFormat.format(date);
        // A null line number throws here, which leaves time, bus number and amount unset. For
        // example "12" shows as "12路", while "地铁" is shown unchanged.
        if(scrapBean.get(position).getLineNo().equals("地铁")){
            tv_order.setText(scrapBean.get(position).getLineNo());
        }else{
            tv_order.setText(scrapBean.get(position).getLineNo()+"路");
        }

            tv_order_rmb.setText(rechargeTime);
            tv_order_no.setText(scrapBean.get(position).getBusNo());
            // The amount string is displayed as received, with no fen-to-yuan conversion.
            tv_rmb.setText(scrapBean.get(position).getSmoney());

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
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_list, parent, false);
        return new DistViewHolder(view);
    }

    public static class DistViewHolder extends RecyclerView.ViewHolder {
        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Floating-point division keeps fractions, so 250 fen gives 2.5; with an integer divisor it
     * would give 2.
     */
    public static double convertFenToYuan(int fen) {
        return fen / 100.0; // 将分转换为元
    }

}
