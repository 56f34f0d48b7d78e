/*
 * Connects the layout's views to a binding object. A static table gives 35 view ids fixed slots,
 * and the public constructor has the binding library walk the inflated tree into a 36-slot array,
 * with the root at slot 0. The private constructor then casts each slot into the superclass's view
 * fields. No variables or observable fields are bound, so the only state is the dirty-flag word:
 * the constructor marks it through invalidateAll, and executeBindings clears it on the next rebind
 * pass.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityBusLineListBindingImpl extends ActivityBusLineListBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here and maps only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 35, and slot 0 is left for the root view, which
        // is why mapBindings is asked for 36 entries; for example R.id.bt_card maps to 16, and
        // bindings[16] is the first view handed to the superclass, cast as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_out, 5);
        sViewsWithIds.put(R.id.tv_sech, 6);
        sViewsWithIds.put(R.id.im_secher, 7);
        sViewsWithIds.put(R.id.rl_records_none, 8);
        sViewsWithIds.put(R.id.im_records_view, 9);
        sViewsWithIds.put(R.id.tv_history, 10);
        sViewsWithIds.put(R.id.rl_view, 11);
        sViewsWithIds.put(R.id.ll_sech_title, 12);
        sViewsWithIds.put(R.id.rl_site, 13);
        sViewsWithIds.put(R.id.tv_station, 14);
        sViewsWithIds.put(R.id.tv_title1_view, 15);
        sViewsWithIds.put(R.id.bt_card, 16);
        sViewsWithIds.put(R.id.bt_card_view, 17);
        sViewsWithIds.put(R.id.rl_history_list, 18);
        sViewsWithIds.put(R.id.recyclerviewline, 19);
        sViewsWithIds.put(R.id.ll_sech_station, 20);
        sViewsWithIds.put(R.id.rl_station, 21);
        sViewsWithIds.put(R.id.tv_stat, 22);
        sViewsWithIds.put(R.id.tv_view, 23);
        sViewsWithIds.put(R.id.bt_station, 24);
        sViewsWithIds.put(R.id.bt_card_station, 25);
        sViewsWithIds.put(R.id.rl_station_list, 26);
        sViewsWithIds.put(R.id.recyclerviewsite, 27);
        sViewsWithIds.put(R.id.ll_navigation_station, 28);
        sViewsWithIds.put(R.id.rl_navigation, 29);
        sViewsWithIds.put(R.id.tv_navigation, 30);
        sViewsWithIds.put(R.id.tv_navigtext, 31);
        sViewsWithIds.put(R.id.bt_tv_navigation, 32);
        sViewsWithIds.put(R.id.bt_card_tv_navigation, 33);
        sViewsWithIds.put(R.id.rl_navig_list, 34);
        sViewsWithIds.put(R.id.recyclerviewdestination, 35);
    }

    public ActivityBusLineListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 36 entries by looking up each view's id in
        // sViewsWithIds; the private constructor then reads the views out of it by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityBusLineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order must match the superclass constructor's
        // parameter list, and each cast must match the view's real type in the layout or
        // construction fails with a ClassCastException; the 0 is the count of observable local
        // fields, of which there are none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            );
        // The root view is bindings[0]; clearing its tag removes the layout marker that
        // mapBindings relied on, and setRootTag then ties this binding to the root view.
        this.home.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
        // read or clear the same word under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero; the field
            // starts as all ones, so it also reads as pending before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the value is not stored, and the result is true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only clear the dirty state
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
