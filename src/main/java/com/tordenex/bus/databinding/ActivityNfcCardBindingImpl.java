/*
 * Creates the concrete binding for the identity-check screen. mapBindings fills an eleven-slot
 * array from the inflated tree using the static id table, and the private constructor casts ten
 * slots into the base class's fields and keeps slot 0 as the root. There are no variables, so the
 * lock-guarded mDirtyFlags is the only shared state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings tests it.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

/**
 * Binding for activity_nfc_card, with no variables. The root LinearLayout has no id and is held
 * as mboundView0.
 */
public class ActivityNfcCardBindingImpl extends ActivityNfcCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids run from 1 to 10 in the order of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_back_btn, 1);
        sViewsWithIds.put(R.id.ed_mame, 2);
        sViewsWithIds.put(R.id.ed_card, 3);
        sViewsWithIds.put(R.id.certifyId, 4);
        sViewsWithIds.put(R.id.url, 5);
        sViewsWithIds.put(R.id.radio_group_biz, 6);
        sViewsWithIds.put(R.id.btn_start_face, 7);
        sViewsWithIds.put(R.id.btn_idcard_front, 8);
        sViewsWithIds.put(R.id.btn_idcard_back, 9);
        sViewsWithIds.put(R.id.btn_bankcard, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNfcCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus 10 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNfcCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base class's alphabetical parameters. The buttons come from slots 10
        // down to 7 (btn_bankcard, btn_idcard_back, btn_idcard_front, btn_start_face), then
        // certifyId from 4, ed_card from 3 and ed_mame from 2. url, in slot 5, comes last, after
        // setBackBtn from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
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
        // Accepts any variable id and discards the value, since nothing is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
