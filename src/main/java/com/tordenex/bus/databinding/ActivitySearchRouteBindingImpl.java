/*
 * Concrete binding for the search-route layout: it collects the layout's views into an array by
 * fixed slot numbers, passes them to the abstract parent and keeps a dirty flag for the rebind
 * cycle. No variables or observable fields exist, so executing bindings changes no view and only
 * clears the flag. Construction runs mapBindings, the private constructor, and then invalidateAll,
 * which schedules the first pass.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivitySearchRouteBindingImpl extends ActivitySearchRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the seventeen ids to slots 1 to 17; slot 0 is the root, so mapBindings is given an
     * array size of 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.ll_out, 6);
        sViewsWithIds.put(R.id.tv_starting_point, 7);
        sViewsWithIds.put(R.id.im_view, 8);
        sViewsWithIds.put(R.id.tv_sech, 9);
        sViewsWithIds.put(R.id.ll_sech_title, 10);
        sViewsWithIds.put(R.id.rl_site, 11);
        sViewsWithIds.put(R.id.tv_site_bus, 12);
        sViewsWithIds.put(R.id.tv_title1_view, 13);
        sViewsWithIds.put(R.id.on_foot, 14);
        sViewsWithIds.put(R.id.transfer, 15);
        sViewsWithIds.put(R.id.short_time, 16);
        sViewsWithIds.put(R.id.rl_recyclerview, 17);
    }

    public ActivitySearchRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view id missing from sViewsWithIds is not collected by mapBindings, so adding a view
        // to the layout needs both a new entry here and a larger array size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySearchRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the root in slot 0
        // becomes home, and slot 8 comes second as imView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            );
        // Because the root is exposed as the public home field, its binding tag is cleared through
        // that field, with no private root field needed.
        this.home.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the single invalidation state; requestRebind then schedules
                // executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view value depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
