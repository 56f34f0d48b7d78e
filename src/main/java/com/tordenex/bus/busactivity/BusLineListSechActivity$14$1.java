/*
 * Runs on the UI thread to turn the commodity-search JSON response into view changes and a filled
 * list on the activity's binding. The response is parsed with Gson into a ShopCodeBean. Output
 * that will not parse, or parses to null, leaves the screen untouched. Code 0 shows the first data
 * entry's items. Any other code hides the commodity section.
 */
package com.tordenex.bus.busactivity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.App;
import com.tordenex.bus.bean.ShopCodeBean;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

class BusLineListSechActivity$14$1 implements Runnable {

    /**
     * The network callback that created this task; it supplies the activity and the requested page
     * number.
     */
    public final BusLineListSechActivity$14 callback;
    public final String response;

    public BusLineListSechActivity$14$1(BusLineListSechActivity$14 callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override    // java.lang.Runnable
    public void run() {
        LogUtils.i("首页搜索商城模块：" + this.response);
        ShopCodeBean bean;
        // A parse failure returns silently, so malformed responses change nothing on screen.
        try {
            bean = new Gson().fromJson(this.response, ShopCodeBean.class);
        } catch (JsonParseException e) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (bean.getCode() == 0) {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                // Null items hide both commodity containers but leave tvViewcommodity and
                // rlRecordsNone as they were.
                if (bean.getData().get(0).getItems() == null) {
                    BusLineListSechActivity.getBinding(this.callback.activity).rlCommodity.setVisibility(View.GONE);
                    BusLineListSechActivity.getBinding(this.callback.activity).rlRecyclerviewcommoditys.setVisibility(View.GONE);
                    return;
                }

                // Items exist, so the empty-results placeholder is hidden before the section is
                // shown.
                BusLineListSechActivity.getBinding(this.callback.activity).rlRecordsNone.setVisibility(View.GONE);
                BusLineListSechActivity.getBinding(this.callback.activity).rlCommodity.setVisibility(View.VISIBLE);
                BusLineListSechActivity.getBinding(this.callback.activity).rlRecyclerviewcommoditys.setVisibility(View.VISIBLE);
                BusLineListSechActivity.getBinding(this.callback.activity).tvViewcommodity.setVisibility(View.VISIBLE);

                // The extra buttons appear only above three items. For example, 4 items makes them
                // VISIBLE and 3 items makes them GONE.
                if (bean.getData().get(0).getItems().size() > 3) {
                    BusLineListSechActivity.getBinding(this.callback.activity).btCommodity.setVisibility(View.VISIBLE);
                    BusLineListSechActivity.getBinding(this.callback.activity).btCardCommodity.setVisibility(View.VISIBLE);
                } else {
                    BusLineListSechActivity.getBinding(this.callback.activity).btCommodity.setVisibility(View.GONE);
                    BusLineListSechActivity.getBinding(this.callback.activity).btCardCommodity.setVisibility(View.GONE);
                }

                // The adapter is an inner class of this activity instance and receives the full
                // item list of the first data entry only.
                BusLineListSechActivity.Adapterhomeitem adapternews = callback.activity.new Adapterhomeitem(bean.getData().get(0).getItems());
                // A span count of 1 with vertical orientation makes the grid act as a
                // single-column list.
                BusLineListSechActivity.getBinding(this.callback.activity).recyclerviewcommodity.setLayoutManager(new GridLayoutManager(App.getContext(),
                        1, RecyclerView.VERTICAL, false));
                BusLineListSechActivity.getBinding(this.callback.activity).recyclerviewcommodity.setAdapter(adapternews);
            } else if (callback.page == 1) {
                BusLineListSechActivity.getBinding(this.callback.activity).rlRecordsNone.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-zero code hides all three commodity views.
            BusLineListSechActivity.getBinding(this.callback.activity).rlCommodity.setVisibility(View.GONE);
            BusLineListSechActivity.getBinding(this.callback.activity).rlRecyclerviewcommoditys.setVisibility(View.GONE);
            BusLineListSechActivity.getBinding(this.callback.activity).tvViewcommodity.setVisibility(View.GONE);
        }
    }
}
