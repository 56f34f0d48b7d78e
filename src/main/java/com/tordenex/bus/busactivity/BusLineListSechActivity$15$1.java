/*
 * Runs on the UI thread to turn the search response for the other-services section into view
 * changes and a filled list. The response is parsed with Gson into a ShopCodeBean. With code 0,
 * the first data entry's items decide whether rlOthers and rlServer appear and feed an
 * Adapterothersitem. A non-zero code hides both containers.
 */
package com.tordenex.bus.busactivity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.App;
import com.tordenex.bus.bean.ShopCodeBean;
import com.tordenex.bus.utils.LogUtils;
import com.google.gson.Gson;

class BusLineListSechActivity$15$1 implements Runnable {

    public final BusLineListSechActivity$15 callback;
    public final String response;

    public BusLineListSechActivity$15$1(BusLineListSechActivity$15 callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override    // java.lang.Runnable
    public void run() {
        // Logs the raw response before parsing.
        LogUtils.i("首页搜索其他模块：" + this.response);
        ShopCodeBean bean = new Gson().fromJson(this.response, ShopCodeBean.class);
        if (bean.getCode() == 0) {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                // Null items hide the section and return early, leaving the empty placeholder
                // unchanged.
                if (bean.getData().get(0).getItems() == null) {
                    BusLineListSechActivity.getBinding(this.callback.activity).rlOthers.setVisibility(View.GONE);
                    BusLineListSechActivity.getBinding(this.callback.activity).rlServer.setVisibility(View.GONE);
                    return;
                }

                BusLineListSechActivity.getBinding(this.callback.activity).rlRecordsNone.setVisibility(View.GONE);
                BusLineListSechActivity.getBinding(this.callback.activity).rlOthers.setVisibility(View.VISIBLE);
                BusLineListSechActivity.getBinding(this.callback.activity).rlServer.setVisibility(View.VISIBLE);

                // Buttons show only above three items. For example, 5 items gives VISIBLE and 2
                // items gives GONE.
                if (bean.getData().get(0).getItems().size() > 3) {
                    BusLineListSechActivity.getBinding(this.callback.activity).btOthers.setVisibility(View.VISIBLE);
                    BusLineListSechActivity.getBinding(this.callback.activity).btCardOthers.setVisibility(View.VISIBLE);
                } else {
                    BusLineListSechActivity.getBinding(this.callback.activity).btOthers.setVisibility(View.GONE);
                    BusLineListSechActivity.getBinding(this.callback.activity).btCardOthers.setVisibility(View.GONE);
                }

                // Only the first data entry's item list is bound; any later entries are not read.
                BusLineListSechActivity.Adapterothersitem adapternews = callback.activity.new Adapterothersitem(bean.getData().get(0).getItems());
                // One span, vertical, so the grid behaves as a plain list.
                BusLineListSechActivity.getBinding(this.callback.activity).recyclerviewothers.setLayoutManager(new GridLayoutManager(App.getContext(),
                        1, RecyclerView.VERTICAL, false));
                BusLineListSechActivity.getBinding(this.callback.activity).recyclerviewothers.setAdapter(adapternews);
            } else if (callback.page == 1) {
                BusLineListSechActivity.getBinding(this.callback.activity).rlRecordsNone.setVisibility(View.VISIBLE);
            }
        } else {
            // Unlike the commodity handler, a non-zero code here leaves rlRecordsNone untouched.
            BusLineListSechActivity.getBinding(this.callback.activity).rlOthers.setVisibility(View.GONE);
            BusLineListSechActivity.getBinding(this.callback.activity).rlServer.setVisibility(View.GONE);
        }
    }
}
