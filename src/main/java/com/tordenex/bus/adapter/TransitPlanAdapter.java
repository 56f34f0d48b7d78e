/*
 * Binds a list of nearby-bus records to RecyclerView rows, one row per list entry.
 * onBindViewHolder calls updateContent and then updateStatus on the same holder. The first sets
 * the divider, the position label from chineseNumeralsMap and the shared name. The second resets
 * the status views and then sets text, colours, a distance line and an animated GIF according to
 * the record's type code.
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
import com.tordenex.bus.bean.TransitPlanBean;
import com.tordenex.bus.utils.Utils;

import java.util.List;
import java.util.Map;

public class TransitPlanAdapter extends RecyclerView.Adapter<TransitPlanAdapter.DistViewHolder> {

    /**
     * Keys are one-based row numbers; a position without an entry gets the default passed to
     * getOrDefault in updateContent.
     */
    private Map<Integer, String> chineseNumeralsMap = Map.ofEntries(
            Map.entry(1, ""),
            Map.entry(2, "")
    );
    /**
     * The backing data: its size is the row count, and each bind reads the entry at the bound
     * position.
     */
    private List<TransitPlanBean.Data.Segments.Bus.Buslines.NearBusInfoList> list;
    private Context context;
    /**
     * Shown unchanged in every row's status-name view.
     */
    private String name;

    //constructor
    public TransitPlanAdapter(List<TransitPlanBean.Data.Segments.Bus.Buslines.NearBusInfoList> list, Context context, String name) {
        this.list = list;
        this.context = context;
        this.name = name;
    }

    @Override
    @NonNull
    public TransitPlanAdapter.DistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transit_plan_detail, parent, false);
        return new TransitPlanAdapter.DistViewHolder(view);
    }

    /**
     * @param position item position
     * @param holder   DistViewHolder
     */
    private void updateContent(int position, @NonNull DistViewHolder holder) {
        // The views are looked up again on every bind because the holder stores no references to
        // them.
        View dist =  holder.itemView.findViewById(R.id.divider);
        TextView tvClasses = holder.itemView.findViewById(R.id.tv_classes);
        TextView tvStatusName = holder.itemView.findViewById(R.id.tv_status_name);
        /*
        The first item has no divider above it.
         */
        if (position <= 0) {
            dist.setVisibility(View.GONE);
        } else {
            dist.setVisibility(View.VISIBLE);
        }

        // Converts the zero-based position to the one-based map key, so position 0 looks up key 1.
        tvClasses.setText(""+chineseNumeralsMap.getOrDefault(position+1, "")+"");
        tvStatusName.setText(name);
    }

    private void updateStatus(int position, @NonNull DistViewHolder holder) {
        TextView imWork = holder.itemView.findViewById(R.id.im_work);
        TextView distance = holder.itemView.findViewById(R.id.tv_status_detail);
        ImageView pullBusGif = holder.itemView.findViewById(R.id.pull_bus_gif);
        // The type picks one of the branches below; any value other than 0 to 5 leaves the
        // defaults set just below.
        int type = list.get(position).getType();
        // The defaults are reset before branching because a recycled holder keeps the previous
        // row's visibility and colours; without this reset a row could show another row's distance
        // or GIF.
        imWork.setTextColor(Utils.getColor(context,R.color.lan));
        pullBusGif.setVisibility(View.GONE);
        distance.setVisibility(View.GONE);
        distance.setTextColor(Utils.getColor(context,R.color.hui1));
        if (type == 0) {
            Glide.with(context).asGif().load(R.drawable.no_bus_gif ).into(pullBusGif);
            imWork.setText("");
            imWork.setTextColor(Utils.getColor(context,R.color.bus_nfc));
        } else if (type == 1) {
            imWork.setText("");
            imWork.setTextColor(Utils.getColor(context,R.color.colorAccent));
            pullBusGif.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pullBusGif);
        } else if (type == 2) {
            imWork.setText("");
            imWork.setTextColor(Utils.getColor(context,R.color.colorAccent));
            // The value is unboxed by intValue, so getToTime must not return null here; a zero or
            // negative time leaves minSuffix at its initial value.
            Integer busLeaveTime = list.get(position).getToTime();
            String minSuffix = "";
            if (busLeaveTime.intValue() > 0) {
                minSuffix = busLeaveTime+"";
            }
            // The distance is truncated to an int before widening, so 1500.7 becomes 1500.0.
            // Values above 1000 are divided by 1000 and passed to Utils.formatDistance, so 1500
            // becomes 1.5. Other values are appended as the double itself, for example 800.0.
            final double distanceValue = list.get(position).getDistance().intValue();
            if (distanceValue > 1000) {
                distance.setText(minSuffix +" "+Utils.formatDistance(distanceValue / 1000)+"");
            } else {
                distance.setText(minSuffix +" "+ distanceValue + "");
            }

            distance.setTextColor(Utils.getColor(context,R.color.colorAccent));
            pullBusGif.setVisibility(View.VISIBLE);
            distance.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pullBusGif);
        } else if (type == 3) {
            // Type 3 keeps the distance hidden while still showing the GIF.
            distance.setVisibility(View.GONE);
            imWork.setText("");
            imWork.setTextColor(Utils.getColor(context,R.color.colorAccent));
            pullBusGif.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.no_bus_gif).into(pullBusGif);

        } else if (type == 4) {
            distance.setVisibility(View.VISIBLE);
            Integer toTime = list.get(position).getToTime();
            String toTimeResStr = "";
            if(toTime.intValue() > 0){
               toTimeResStr =  toTime+"";
            }
            // A non-positive station count leaves awayStationNum at its initial value, the same
            // way toTime is handled.
            int num = list.get(position).getNum();
            String awayStationNum = "";
            if(num > 0 ){
                awayStationNum = num+"";
            }
            final double distanceValue = list.get(position).getDistance().intValue();
            imWork.setText(toTimeResStr);
            if (distanceValue > 1000) {
                distance.setText(awayStationNum +""+Utils.formatDistance(distanceValue / 1000)+"");
            } else {
                distance.setText(awayStationNum +""+ distanceValue + "");
            }
            pullBusGif.setVisibility(View.VISIBLE);
            distance.setVisibility(View.VISIBLE);
            distance.setTextColor(Utils.getColor(context,R.color.lan));
            // Only type 4 loads pull_bus_gif; every other branch that loads a GIF uses no_bus_gif.
            Glide.with(context).asGif().load(R.drawable.pull_bus_gif).into(pullBusGif);
        } else if (type == 5) {
            // Type 5 changes only the text and its colour, so the GIF and the distance stay hidden
            // from the reset above.
            imWork.setText("");
            imWork.setTextColor(Utils.getColor(context,R.color.bus_nfc));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The two update methods touch different views, so they do not depend on each other's
        // order.
        updateContent(position, holder);
        updateStatus(position, holder);
    }

    /**
     * Holds no view references; the update methods find views through itemView on each bind.
     */
    public class DistViewHolder extends RecyclerView.ViewHolder {

        public DistViewHolder(View itemView) {
            super(itemView);
        }
    }
}
