/*
 * Wires the views of this binding's layout into the superclass fields, with no bound expressions.
 * The static table gives each view id a numbered slot. The public constructor has mapBindings fill
 * a 67-slot array from the inflated tree, and the private constructor casts each slot to the type
 * the superclass expects. The layout declares no variables or observable fields, so the only state
 * is a dirty-flag word. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.tordenex.bus.R;
import com.tordenex.bus.utils.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentStudyBindingImpl extends FragmentStudyBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 66 with no
        // gaps, and slot 0 is kept for the root view, which is why the size passed to mapBindings
        // is 67. For example, R.id.tv_bus is put at 4, so the view with that id lands in
        // bindings[4] and reaches the superclass as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_layout, 2);
        sViewsWithIds.put(R.id.im_district, 3);
        sViewsWithIds.put(R.id.tv_bus, 4);
        sViewsWithIds.put(R.id.im_sun, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.tv_view, 7);
        sViewsWithIds.put(R.id.tv_sech, 8);
        sViewsWithIds.put(R.id.im_secher, 9);
        sViewsWithIds.put(R.id.im_mess, 10);
        sViewsWithIds.put(R.id.tv_mes_number, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.rl_reout, 14);
        sViewsWithIds.put(R.id.rl_list_reout, 15);
        sViewsWithIds.put(R.id.rl_main_two, 16);
        sViewsWithIds.put(R.id.ll_bus_clique, 17);
        sViewsWithIds.put(R.id.im_bus, 18);
        sViewsWithIds.put(R.id.rl_board, 19);
        sViewsWithIds.put(R.id.im_board, 20);
        sViewsWithIds.put(R.id.tv_clique, 21);
        sViewsWithIds.put(R.id.tv_mi, 22);
        sViewsWithIds.put(R.id.tv_train_number, 23);
        sViewsWithIds.put(R.id.tv_lu_number, 24);
        sViewsWithIds.put(R.id.tv_status, 25);
        sViewsWithIds.put(R.id.tv_station, 26);
        sViewsWithIds.put(R.id.tv_time, 27);
        sViewsWithIds.put(R.id.tv_distance, 28);
        sViewsWithIds.put(R.id.im_icon_map, 29);
        sViewsWithIds.put(R.id.tv_icon_map, 30);
        sViewsWithIds.put(R.id.ll_my_route, 31);
        sViewsWithIds.put(R.id.rl_route, 32);
        sViewsWithIds.put(R.id.im_route, 33);
        sViewsWithIds.put(R.id.tv_wo_route, 34);
        sViewsWithIds.put(R.id.ll_collect_one, 35);
        sViewsWithIds.put(R.id.tv_collect_one, 36);
        sViewsWithIds.put(R.id.ll_collect_two, 37);
        sViewsWithIds.put(R.id.tv_collect_two, 38);
        sViewsWithIds.put(R.id.ll_collect_therr, 39);
        sViewsWithIds.put(R.id.ll_icon_collect, 40);
        sViewsWithIds.put(R.id.banner, 41);
        sViewsWithIds.put(R.id.rl_list_tab, 42);
        sViewsWithIds.put(R.id.rl_list_view, 43);
        sViewsWithIds.put(R.id.banner_mid, 44);
        sViewsWithIds.put(R.id.rl_goout, 45);
        sViewsWithIds.put(R.id.rl_go_out, 46);
        sViewsWithIds.put(R.id.tv_goout, 47);
        sViewsWithIds.put(R.id.tv_seek, 48);
        sViewsWithIds.put(R.id.rl_consult, 49);
        sViewsWithIds.put(R.id.ll_out_consult, 50);
        sViewsWithIds.put(R.id.ll_bus1, 51);
        sViewsWithIds.put(R.id.im_consult_left, 52);
        sViewsWithIds.put(R.id.ll_bus2, 53);
        sViewsWithIds.put(R.id.im_consult_right, 54);
        sViewsWithIds.put(R.id.rl_key_point, 55);
        sViewsWithIds.put(R.id.tv_point, 56);
        sViewsWithIds.put(R.id.tv_title_one, 57);
        sViewsWithIds.put(R.id.tv_read, 58);
        sViewsWithIds.put(R.id.rl_astract1, 59);
        sViewsWithIds.put(R.id.tv_stract1, 60);
        sViewsWithIds.put(R.id.tv_title_two, 61);
        sViewsWithIds.put(R.id.tv_read1, 62);
        sViewsWithIds.put(R.id.rl_astract2, 63);
        sViewsWithIds.put(R.id.tv_stract2, 64);
        sViewsWithIds.put(R.id.tv_title_three, 65);
        sViewsWithIds.put(R.id.tv_read2, 66);
    }

    /**
     * mapBindings walks the view tree under root and places every view whose id is in
     * sViewsWithIds into its numbered slot, with root in slot 0. It then hands the filled array to
     * the private constructor.
     */
    public FragmentStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the superclass one cast slot per view field, in the exact order of its constructor
     * parameters; the local field count is 0 because nothing observable is tracked. A slot holding
     * a view of a different type throws ClassCastException here. Adding, removing or retyping a
     * view therefore means changing the id table, the array size and this argument list together.
     */
    private FragmentStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[41]
            , (com.youth.banner.Banner) bindings[44]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[50]
            , (com.amap.api.maps.MapView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.tordenex.bus.utils.ObservableScrollView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag the inflated layout left on the home view. setRootTag then attaches this
        // binding to root.
        this.home.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even though there is nothing to bind, and replaces
        // the all-ones start value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock, the same lock hasPendingBindings and executeBindings
        // take. A long write is not guaranteed atomic in Java, so without the lock another thread
        // could see a half-written value.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays 1 until that pass runs.
        requestRebind();
    }

    /**
     * True from construction, or after any invalidateAll, until the next executeBindings. In this
     * class only invalidateAll and the initial value make the flags nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so the argument is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0, no observable is ever registered, so nothing can change and
     * false reports that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This is the whole binding pass. There are no expressions to evaluate, so it only resets the
     * flags, after which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
