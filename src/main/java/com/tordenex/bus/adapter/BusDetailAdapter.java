/*
 * Shows a bus route's stations in order as a vertical timeline and marks the station whose ID
 * equals stationId as the waiting station. Each bind runs three helpers on the same row.
 * updateStep draws connector lines and start or end markers from the row's position. updateContent
 * sets subway badges and the station name. updateStatus maps the row's bus status type to a label,
 * a detail line and an animated GIF. updateData replaces the whole list and redraws every row.
 */
package com.tordenex.bus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordenex.bus.R;
import com.tordenex.bus.bustimebean.BusInfoBean;
import com.tordenex.bus.utils.Utils;

import java.util.List;

/**
 * 描述：公交路线车站集合
 */
public class BusDetailAdapter extends RecyclerView.Adapter<BusDetailAdapter.DistViewHolder> {
    /**
     * Position 0 is the first station and size minus one the last; updateStep relies on that order
     * to place the start and end markers.
     */
    private List<BusInfoBean.Data> list;
    private Context context;
    /**
     * Compared with TextUtils.equals, so a null stationId matches only rows whose station ID is
     * also null.
     */
    private String stationId;

    public BusDetailAdapter(List<BusInfoBean.Data> list, Context context, String stationId) {
        this.list = list;
        this.context = context;
        this.stationId = stationId;

    }

    //更新列表
    public void updateData(List<BusInfoBean.Data> data) {
        // A full refresh is needed because a new list can change its size, and with it which row
        // counts as the terminal.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The three helpers look up and write different views of the row.
        updateStep(position, holder);
        updateContent(position, holder);
        updateStatus(position, holder);
    }

    @NonNull
    @Override
    public DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, not the stored one, with attachToRoot false so the
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_detail, parent, false);
        return new DistViewHolder(view);
    }

    public class DistViewHolder extends RecyclerView.ViewHolder {
        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 更新站台信息
     *
     * @param position
     * @param holder
     */
    private void updateContent(int position, @NonNull BusDetailAdapter.DistViewHolder holder) {
        TextView stationName = holder.itemView.findViewById(R.id.station_name);
        TextView tv_subway_one = holder.itemView.findViewById(R.id.tv_subway_one);//地铁line_type标识
        TextView tv_subway_two = holder.itemView.findViewById(R.id.tv_subway_two);
        String line_type = list.get(position).getSubway();
        // Subway is a comma-separated list of line numbers. For example, "1,2" shows both badges,
        // "2" shows only the second, and other values are ignored. An empty value shows neither;
        // both are hidden first because holders are reused.
        tv_subway_one.setVisibility(View.GONE);
        tv_subway_two.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(line_type)) {
            String[] typeList = line_type.split(",");
            for (int i = 0; i < typeList.length; i++) {
                if (TextUtils.equals(typeList[i], "1")) {
                    tv_subway_one.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(typeList[i], "2")) {
                    tv_subway_two.setVisibility(View.VISIBLE);
                }
            }
        }

        //判断收缩状态出现的站名
        String status = "";
        // The waiting station gets the metro_two colour and a "候车站 " prefix. Every other row gets
        // bus_detail_title and no prefix, which also clears a prefix left on a recycled row. For
        // example, a matching station named X shows "候车站 X".
        if (TextUtils.equals(stationId, list.get(position).getStationId())) {
            stationName.setTextColor(Utils.getColor(context, R.color.metro_two));
            status = "候车站 ";
        } else {
            stationName.setTextColor(Utils.getColor(context, R.color.bus_detail_title));
        }
        stationName.setText(status + list.get(position).getStationName());
    }

    /**
     * 状态更新
     *
     * @param position
     * @param holder
     */
    private void updateStatus(int position, @NonNull BusDetailAdapter.DistViewHolder holder) {

        TextView status = holder.itemView.findViewById(R.id.im_work);
        TextView tv_status_detail = holder.itemView.findViewById(R.id.tv_status_detail);
        ImageView pull_bus_gif = holder.itemView.findViewById(R.id.pull_bus_gif);
        // Before branching, the GIF and detail line are hidden, and status and detail get default
        // colours. A type outside 0 to 5 keeps those defaults and gets no new label.
        int noAttention = list.get(position).getBusInfoV1Dto().getType();
        status.setTextColor(Utils.getColor(context, R.color.lan));
        pull_bus_gif.setVisibility(View.GONE);
        tv_status_detail.setVisibility(View.GONE);
        tv_status_detail.setTextColor(Utils.getColor(context, R.color.hui1));
        if (noAttention == 0) { //停止服务
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pull_bus_gif);
            status.setText("停止服务");
            status.setTextColor(Utils.getColor(context, R.color.colorAccent));
        } else if (noAttention == 1) {  //待发车
            status.setText("待发车");
            status.setTextColor(Utils.getColor(context, R.color.colorAccent));
        } else if (noAttention == 2) {//即将到站
            status.setText("即将到站");
            status.setTextColor(Utils.getColor(context, R.color.colorAccent));
            String arriveTime = list.get(position).getBusInfoV1Dto().getArriveTime();
            double distance = list.get(position).getBusInfoV1Dto().getDistance();
            // Distances come in meters. Above 1000 the value is divided and passed to
            // Utils.formatDistance, so 1500 becomes 1.5 before formatting. Exactly 1000 or less is
            // concatenated raw, giving for example "800.0米".
            if (distance > 1000) { //米转公里
                distance = distance / 1000;
                tv_status_detail.setText(arriveTime + " " + Utils.formatDistance(distance) + "公里");
            } else {
                tv_status_detail.setText(arriveTime + " " + distance + "米");
            }
            tv_status_detail.setTextColor(Utils.getColor(context, R.color.colorAccent));
            pull_bus_gif.setVisibility(View.VISIBLE);
            tv_status_detail.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pull_bus_gif);
        } else if (noAttention == 3) { //已到站
            tv_status_detail.setVisibility(View.GONE);
            status.setText("已到站");
            status.setTextColor(Utils.getColor(context, R.color.colorAccent));
            pull_bus_gif.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pull_bus_gif);
        } else if (noAttention == 4) {  //拉车
            tv_status_detail.setVisibility(View.VISIBLE);
            String arriveTime = list.get(position).getBusInfoV1Dto().getArriveTime();
            // For a pulling bus the status label shows the arrival time instead of a word and
            // keeps the default lan colour. The detail line shows the stop count and distance, so
            // num 3 and distance 2500 give "3站 | " plus formatDistance(2.5) plus "公里".
            int num = list.get(position).getBusInfoV1Dto().getNum();
            double distance = list.get(position).getBusInfoV1Dto().getDistance();
            status.setText(arriveTime);
            if (distance > 1000) {//米转公里
                distance = distance / 1000;
                tv_status_detail.setText(num + "站 | " + Utils.formatDistance(distance) + "公里");
            } else {
                tv_status_detail.setText(num + "站 | " + distance + "米");
            }
            pull_bus_gif.setVisibility(View.VISIBLE);
            tv_status_detail.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.pull_bus_gif).into(pull_bus_gif);
        } else if (noAttention == 5) { //已过站
            status.setText("已过站");
            // Only the label and its colour change; the GIF and detail line stay hidden from the
            // reset above.
            status.setTextColor(Utils.getColor(context, R.color.bus_nfc));
        }
    }

    /**
     * 站台布局更新
     *
     * @param position
     * @param holder
     */
    private void updateStep(int position, @NonNull DistViewHolder holder) {
        View lineTop = holder.itemView.findViewById(R.id.line_top);
        View lineBottom = holder.itemView.findViewById(R.id.line_bottom);
        TextView tvStepText = holder.itemView.findViewById(R.id.tv_step_txt); // 起始，终点显示
        LinearLayout ll_station_icon = holder.itemView.findViewById(R.id.ll_station_icon);
        View divider = holder.itemView.findViewById(R.id.divider);
        // The station icon container appears only on the waiting station's row.
        if (TextUtils.equals(stationId, list.get(position).getStationId())) {
            ll_station_icon.setVisibility(View.VISIBLE);
        } else {
            ll_station_icon.setVisibility(View.GONE);
        }
        // The bottom line is made visible first because only the terminal branch hides it.
        lineBottom.setVisibility(View.VISIBLE);
        // Position 0 is tested first, so in a one-station list the single row shows "始" with no
        // top line but keeps its bottom line and divider.
        if (position == 0) {
            //起始站
            lineTop.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            tvStepText.setVisibility(View.VISIBLE);
            tvStepText.setText("始");
        } else if (position == list.size() - 1) {
            //终点站
            lineTop.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            tvStepText.setVisibility(View.VISIBLE);
            tvStepText.setText("终");
        } else {
            // Middle stations show both lines and the divider and hide the start or end marker
            // text.
            lineTop.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvStepText.setVisibility(View.GONE);
        }
    }
}
