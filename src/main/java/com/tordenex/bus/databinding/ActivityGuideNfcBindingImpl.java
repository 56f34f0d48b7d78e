/*
 * Builds the concrete binding for activity_guide_nfc: a static table gives thirty view ids slots 1
 * to 30, mapBindings walks the root view into a 31-slot array, and the private constructor casts
 * each slot to its widget type and passes it to ActivityGuideNfcBinding in that class's parameter
 * order. Slot 0 is the root, which becomes the home field. mDirtyFlags is the only mutable state:
 * the constructor's invalidateAll sets it and requests a rebind, hasPendingBindings reports it
 * while nonzero, and executeBindings clears it with no view updates, since the binding holds no
 * variables or observed fields.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityGuideNfcBindingImpl extends ActivityGuideNfcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included from other layouts; every view comes from this
        // hierarchy.
        sIncludes = null;
        // Slot numbers follow the order of entries and need not match the superclass parameter
        // order; for example video gets slot 7, and bindings[7] is cast to VideoView and passed as
        // the thirtieth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.im_order_guide, 5);
        sViewsWithIds.put(R.id.rl_video, 6);
        sViewsWithIds.put(R.id.video, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.image_play, 9);
        sViewsWithIds.put(R.id.button_play, 10);
        sViewsWithIds.put(R.id.player_fullscree, 11);
        sViewsWithIds.put(R.id.rl_bar, 12);
        sViewsWithIds.put(R.id.leftTime, 13);
        sViewsWithIds.put(R.id.seekbar, 14);
        sViewsWithIds.put(R.id.rightTime, 15);
        sViewsWithIds.put(R.id.im_guide, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.rl_reout, 18);
        sViewsWithIds.put(R.id.ll_top_up, 19);
        sViewsWithIds.put(R.id.im_check0, 20);
        sViewsWithIds.put(R.id.tv_heck0, 21);
        sViewsWithIds.put(R.id.tv_view0, 22);
        sViewsWithIds.put(R.id.ll_bus_card, 23);
        sViewsWithIds.put(R.id.im_check1, 24);
        sViewsWithIds.put(R.id.tv_heck1, 25);
        sViewsWithIds.put(R.id.tv_view1, 26);
        sViewsWithIds.put(R.id.ll_check_in, 27);
        sViewsWithIds.put(R.id.im_check2, 28);
        sViewsWithIds.put(R.id.tv_heck2, 29);
        sViewsWithIds.put(R.id.tv_cancel, 30);
    }

    public ActivityGuideNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 31 is the array length, one slot for the root plus the thirty ids; a slot index of 31 or
        // more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGuideNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot is of another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.VideoView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the tag mapBindings used to place the root in slot 0; the view stays reachable as
        // home.
        this.home.setTag(null);
        // Attaches this binding to the root view, from which it can later be retrieved.
        setRootTag(root);
        // Starts with the flag set, so a first bind is pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags across threads that invalidate, query and execute.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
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
