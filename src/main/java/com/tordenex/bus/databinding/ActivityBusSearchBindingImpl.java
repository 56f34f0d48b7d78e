/*
 * Builds the concrete search-screen binding. A static table assigns 54 view IDs to slots 1 through
 * 54, the root takes slot 0, and the constructor casts each slot to the type the parent expects.
 * There are no observed fields and no variables are stored, so what is left is dirty-flag
 * bookkeeping: invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Each method that touches the flag does so
 * inside synchronized(this).
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityBusSearchBindingImpl extends ActivityBusSearchBinding  {

    /**
     * Null: mapBindings is given no included layouts to build bindings for.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indices into the array that mapBindings fills, not view IDs. Each must be
        // unique and below 55, the size passed in the constructor. Adding a view means a new slot
        // here, a larger size and a new cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_out, 5);
        sViewsWithIds.put(R.id.tv_sech, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.ll_sech_title, 8);
        sViewsWithIds.put(R.id.rl_site, 9);
        sViewsWithIds.put(R.id.tv_site_bus, 10);
        sViewsWithIds.put(R.id.tv_title1_view, 11);
        sViewsWithIds.put(R.id.bt_card, 12);
        sViewsWithIds.put(R.id.bt_card_view, 13);
        sViewsWithIds.put(R.id.rl_history_list, 14);
        sViewsWithIds.put(R.id.rl_route_list, 15);
        sViewsWithIds.put(R.id.im_route, 16);
        sViewsWithIds.put(R.id.tv_route, 17);
        sViewsWithIds.put(R.id.tv_order_route, 18);
        sViewsWithIds.put(R.id.tv_view2, 19);
        sViewsWithIds.put(R.id.rl_route_list1, 20);
        sViewsWithIds.put(R.id.im_route1, 21);
        sViewsWithIds.put(R.id.tv_route1, 22);
        sViewsWithIds.put(R.id.tv_order_route1, 23);
        sViewsWithIds.put(R.id.tv_view3, 24);
        sViewsWithIds.put(R.id.rl_bus_site, 25);
        sViewsWithIds.put(R.id.rl_people_site, 26);
        sViewsWithIds.put(R.id.im_site, 27);
        sViewsWithIds.put(R.id.tv_site, 28);
        sViewsWithIds.put(R.id.tv_distance, 29);
        sViewsWithIds.put(R.id.tv_view, 30);
        sViewsWithIds.put(R.id.ll_completed, 31);
        sViewsWithIds.put(R.id.rl_out_list, 32);
        sViewsWithIds.put(R.id.im_work, 33);
        sViewsWithIds.put(R.id.tv_stater, 34);
        sViewsWithIds.put(R.id.tv_leave_for, 35);
        sViewsWithIds.put(R.id.tv_order, 36);
        sViewsWithIds.put(R.id.tv_order_rmb, 37);
        sViewsWithIds.put(R.id.tv_type_name, 38);
        sViewsWithIds.put(R.id.tv_unfold, 39);
        sViewsWithIds.put(R.id.ll_sech_title1, 40);
        sViewsWithIds.put(R.id.rl_people_site1, 41);
        sViewsWithIds.put(R.id.im_site1, 42);
        sViewsWithIds.put(R.id.tv_site1, 43);
        sViewsWithIds.put(R.id.tv_distance1, 44);
        sViewsWithIds.put(R.id.tv_view1, 45);
        sViewsWithIds.put(R.id.ll_completed1, 46);
        sViewsWithIds.put(R.id.rl_out_list1, 47);
        sViewsWithIds.put(R.id.im_work1, 48);
        sViewsWithIds.put(R.id.tv_stater1, 49);
        sViewsWithIds.put(R.id.tv_leave_for1, 50);
        sViewsWithIds.put(R.id.tv_order1, 51);
        sViewsWithIds.put(R.id.tv_order_rmb1, 52);
        sViewsWithIds.put(R.id.tv_type_name1, 53);
        sViewsWithIds.put(R.id.tv_unfold1, 54);
    }

    public ActivityBusSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the 54 ID slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityBusSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot, in the parent's parameter order. For example, bt_card went to
        // slot 12, so bindings[12] comes first as btCard. tv_sech sits in slot 6 and must be an
        // EditText, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the root's tag; setRootTag then stores this binding on the root so it can be
        // looked up from that view.
        this.home.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules executeBindings, which here only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: the value is dropped and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so nothing observable was registered
        // to report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
