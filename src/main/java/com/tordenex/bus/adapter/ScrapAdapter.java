/*
 * Manages a list of cards, each row showing the card number, card type name and balance, plus a
 * button whose label depends on bindState. Tapping the row's outer layout opens BusRecordsActivity
 * with the card number, balance and type name as extras. The travel-record area shows a toast, and
 * the recharge-record area only reads the bind state. Views are looked up and listeners attached
 * again on every bind.
 */
package com.tordenex.bus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.tordenex.bus.activity.BusRecordsActivity;
import com.tordenex.bus.bean.RecordBeans;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 描述：卡片管理
 */
public class ScrapAdapter extends RecyclerView.Adapter<ScrapAdapter.DistViewHolder> {

    /**
     * Click listeners index this list when the tap happens, so edits made without rebinding change
     * which card a tap refers to.
     */
    private List<RecordBeans.DataBean> scrapBean;
    private Context context;
    private PopupWindow window;

    private TextView tv_kg;
    private TextView tv_data;
    private JsonObject asJsonObject;
    private String typedata;
    private String typepnoId;


    public ScrapAdapter(Context context, List<RecordBeans.DataBean> scrapBean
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
        TextView tv_stater = holder.itemView.findViewById(R.id.tv_stater);
        TextView tv_order_rmb = holder.itemView.findViewById(R.id.tv_order_rmb);
        LinearLayout ll_travel_record = holder.itemView.findViewById(R.id.ll_travel_record);
        LinearLayout ll_recharge_record = holder.itemView.findViewById(R.id.ll_recharge_record);

        RelativeLayout relative = holder.itemView.findViewById(R.id.rl_out);
        TextView bt_recharge_record = holder.itemView.findViewById(R.id.bt_recharge_record);

        // The balance is concatenated as received, with "元" appended and no conversion.
        tv_order.setText("卡号：" + scrapBean.get(position).getCardNo());
        tv_stater.setText(scrapBean.get(position).getTypeName());
        tv_order_rmb.setText("余额：" + scrapBean.get(position).getWmoney() + "元");
        // Both branches make the container visible, so bindState only chooses the label: 0 gives
        // "去解绑" and any other value gives "去绑定".
        if (scrapBean.get(position).getBindState() == 0) {
            ll_recharge_record.setVisibility(View.VISIBLE);
            bt_recharge_record.setText("去解绑");
        } else {
            ll_recharge_record.setVisibility(View.VISIBLE);
            bt_recharge_record.setText("去绑定");
        }
        // The listener captures the position at bind time. If the list shrinks without a rebind,
        // get throws IndexOutOfBoundsException when the row is tapped.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity; starting
                // from an application context throws on newer Android versions.
                Intent intent = new Intent(context, BusRecordsActivity.class);
                Bundle bundle = new Bundle();
                // These three keys are what the started activity receives, so any rename must
                // match on its side.
                bundle.putString("cardNo", scrapBean.get(position).getCardNo());//卡号
                bundle.putString("wmoney", scrapBean.get(position).getWmoney());//余额
                bundle.putString("typeName", scrapBean.get(position).getTypeName());//卡类型名称
                intent.putExtras(bundle);
                context.startActivity(intent);
                LogUtils.i("添加数据信息：" + scrapBean.get(position).getCardNo());
            }
        });
        ll_travel_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "功能暂未开放！", Toast.LENGTH_SHORT).show();


            }
        });
        ll_recharge_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrapBean.get(position).getBindState();

            }
        });
    }

    @NonNull
    @Override
    public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row takes the RecyclerView's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bus_list, parent, false);
        return new DistViewHolder(view);
    }

    public static class DistViewHolder extends RecyclerView.ViewHolder {
        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }

}
