/*
 * Creates the concrete binding for the six-digit code screen. mapBindings fills a 39-slot array
 * from the inflated tree using the static id table. The private constructor passes all 39 slots,
 * the root included, into the base class, so every mapped view is a named field and no private
 * view field is kept. No variables are bound, so mDirtyFlags, guarded by this object's lock, is
 * the only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

/**
 * Binding for activity_site_possword, with no variables. The root RelativeLayout is the field
 * rlOut in slot 0; the six digit cells, the keypad and its rows follow in layout order.
 */
public class ActivitySitePosswordBindingImpl extends ActivitySitePosswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids run from 1 to 38 in the order of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_possword, 4);
        // Slots 5, 8, 11 and 14 are rows, and each row's cells follow it: tv_one and tv_two are 6
        // and 7, tv_three and tv_four 9 and 10, tv_five and tv_six 12 and 13.
        sViewsWithIds.put(R.id.ll_outs1, 5);
        sViewsWithIds.put(R.id.tv_one, 6);
        sViewsWithIds.put(R.id.tv_two, 7);
        sViewsWithIds.put(R.id.ll_outs2, 8);
        sViewsWithIds.put(R.id.tv_three, 9);
        sViewsWithIds.put(R.id.tv_four, 10);
        sViewsWithIds.put(R.id.ll_outs3, 11);
        sViewsWithIds.put(R.id.tv_five, 12);
        sViewsWithIds.put(R.id.tv_six, 13);
        sViewsWithIds.put(R.id.ll_outs4, 14);
        sViewsWithIds.put(R.id.tv_views1, 15);
        sViewsWithIds.put(R.id.tv_views2, 16);
        sViewsWithIds.put(R.id.tv_views3, 17);
        sViewsWithIds.put(R.id.tv_views4, 18);
        sViewsWithIds.put(R.id.rl_point, 19);
        // The keypad rows take slots 20, 24, 28 and 32, each followed by its buttons, so 21 to 23,
        // 25 to 27 and 29 to 31 hold button_1 to button_9. In the last row, the containers 33, 35
        // and 37 each come just before one button: button_clone 34, button_0 36 and button_succer
        // 38.
        sViewsWithIds.put(R.id.ll_out_search, 20);
        sViewsWithIds.put(R.id.button_1, 21);
        sViewsWithIds.put(R.id.button_2, 22);
        sViewsWithIds.put(R.id.button_3, 23);
        sViewsWithIds.put(R.id.ll_toilet_search, 24);
        sViewsWithIds.put(R.id.button_4, 25);
        sViewsWithIds.put(R.id.button_5, 26);
        sViewsWithIds.put(R.id.button_6, 27);
        sViewsWithIds.put(R.id.ll_network, 28);
        sViewsWithIds.put(R.id.button_7, 29);
        sViewsWithIds.put(R.id.button_8, 30);
        sViewsWithIds.put(R.id.button_9, 31);
        sViewsWithIds.put(R.id.ll_skit, 32);
        sViewsWithIds.put(R.id.ll_custom, 33);
        sViewsWithIds.put(R.id.button_clone, 34);
        sViewsWithIds.put(R.id.ll_customed, 35);
        sViewsWithIds.put(R.id.button_0, 36);
        sViewsWithIds.put(R.id.ll_customized, 37);
        sViewsWithIds.put(R.id.button_succer, 38);
    }

    public ActivitySitePosswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: the root plus 38 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivitySitePosswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first
        // twelve casts are the keypad buttons: bindings[36] for button_0, then 21, 22, 23, 25, 26,
        // 27, 29, 30 and 31 for button_1 to button_9, skipping the row slots 24 and 28, then
        // button_clone 34 and button_succer 38. Slot 0 is passed among the RelativeLayouts, and
        // set_back_btn in slot 3 is cast to RelativeLayout here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // rlOut is the root in slot 0; its tag is cleared before setRootTag stores this binding on it.
        this.rlOut.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings then clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 alone, replacing the initial all-ones value; any nonzero value counts
                // as pending.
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
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false whatever changed; there are no observed fields, and false means the
        // library requests no rebind.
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
