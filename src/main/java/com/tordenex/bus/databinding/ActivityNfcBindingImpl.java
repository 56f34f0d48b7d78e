/*
 * Creates the concrete binding for the card-reading screen. The static table gives each of
 * thirteen ids a slot, and the public constructor has mapBindings fill a fourteen-slot array from
 * the inflated tree. The private constructor casts those slots into the base class's fields and
 * keeps the unnamed root. No variables are bound, so the lock-guarded mDirtyFlags is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

/**
 * Binding for activity_nfc, with no variables. The root LinearLayout has no id and is held as
 * mboundView0.
 */
public class ActivityNfcBindingImpl extends ActivityNfcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids run from 1 to 13 in the order of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_back_btn, 1);
        sViewsWithIds.put(R.id.im_check, 2);
        sViewsWithIds.put(R.id.tv_heck, 3);
        sViewsWithIds.put(R.id.im_sticker, 4);
        sViewsWithIds.put(R.id.tv_sticker, 5);
        sViewsWithIds.put(R.id.im_copy, 6);
        sViewsWithIds.put(R.id.tv_copy, 7);
        sViewsWithIds.put(R.id.im_not_card, 8);
        sViewsWithIds.put(R.id.tv_card_number, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.im_gif, 12);
        sViewsWithIds.put(R.id.bt_finish, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, not slot numbers, so
        // each index has to be read from the table. For example, btFinish is bindings[13] because
        // bt_finish was given slot 13, and imGif is bindings[12]. im_check, im_sticker and im_copy
        // sit in slots 2, 4 and 6, each just before the tv_ view of the same name, and are cast to
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings then clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 alone; any nonzero value counts as pending, so one bit is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take, so a writer's
            // update of the long is seen in full.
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
        // Returns false for every field: with no observable variables there is nothing to react
        // to, and false means the library requests no rebind.
        return false;
    }

    // No bound variables: only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
