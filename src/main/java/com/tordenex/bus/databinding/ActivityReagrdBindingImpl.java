/*
 * Implements the activity_reagrd binding. A static table gives each view id a slot in the array
 * that mapBindings fills, and the constructor casts those slots into the base-class fields. Unlike
 * the other two bindings, the root LinearLayout has no field in the base class, so it is held
 * privately in mboundView0. A dirty-flag long records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings, which has nothing to update, only clears it.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityReagrdBindingImpl extends ActivityReagrdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root and the seventeen ids take slots 1 to 17. That gives 18
        // slots, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_head_logo, 3);
        sViewsWithIds.put(R.id.im_logo, 4);
        sViewsWithIds.put(R.id.tv_bus, 5);
        sViewsWithIds.put(R.id.tv_versionCode, 6);
        sViewsWithIds.put(R.id.rl_privacy, 7);
        sViewsWithIds.put(R.id.tv_up_text, 8);
        sViewsWithIds.put(R.id.tv_up, 9);
        sViewsWithIds.put(R.id.im_zuixin, 10);
        sViewsWithIds.put(R.id.rl_account, 11);
        sViewsWithIds.put(R.id.rl_answer, 12);
        sViewsWithIds.put(R.id.rl_main, 13);
        sViewsWithIds.put(R.id.rl_privacys, 14);
        sViewsWithIds.put(R.id.rl_service, 15);
        sViewsWithIds.put(R.id.rl_appJuris, 16);
        sViewsWithIds.put(R.id.rl_thirdSharing, 17);
    }
    // root view of the layout
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReagrdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views found under root in an array indexed by the slots in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReagrdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots come from the table, not from argument order. For example, imLogo is the first
        // argument but reads slot 4 because R.id.im_logo maps to 4, and llOut reads slot 1. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root. It is taken here because none of the base constructor's parameters
        // receive it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the root is cleared, setRootTag then records this binding on the root, and
        // invalidateAll schedules the first binding pass. The field initialiser has already set
        // every bit of the flag, so the binding is dirty before that call.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind. Any nonzero value is enough for
                // hasPendingBindings to return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with writes made by invalidateAll
            // and executeBindings.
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
            // Clearing the flag ends the pending state. It stays clear until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
