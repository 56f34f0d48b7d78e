/*
 * Concrete binding for activity_nfc_service: it finds the layout's views once, hands them to the
 * parent constructor, and tracks pending rebinds with a single dirty flag. Construction runs
 * mapBindings over the root with the id-to-slot table, then casts each slot to the widget type the
 * parent expects. If the layout and these casts disagree, construction fails at that point with a
 * ClassCastException. The layout declares no variables and no observed fields, so executeBindings
 * only clears the flag. After construction, that flag is the only state that changes.
 */
package com.tordenex.bus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityNfcServiceBindingImpl extends ActivityNfcServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Ids take slots 1 to 21, and slot 0
     * holds the root, which is why mapBindings is asked for 22 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.im_by, 5);
        sViewsWithIds.put(R.id.ll_service, 6);
        sViewsWithIds.put(R.id.ll_nfc_top, 7);
        sViewsWithIds.put(R.id.tv_nfc_name, 8);
        sViewsWithIds.put(R.id.rl_main_one, 9);
        sViewsWithIds.put(R.id.ll_bus_invoice, 10);
        sViewsWithIds.put(R.id.im_bus, 11);
        sViewsWithIds.put(R.id.rl_board, 12);
        sViewsWithIds.put(R.id.im_board, 13);
        sViewsWithIds.put(R.id.tv_train_number, 14);
        sViewsWithIds.put(R.id.ll_buscard_manage, 15);
        sViewsWithIds.put(R.id.im_bus2, 16);
        sViewsWithIds.put(R.id.rl_board2, 17);
        sViewsWithIds.put(R.id.im_board2, 18);
        sViewsWithIds.put(R.id.tv_train_number2, 19);
        sViewsWithIds.put(R.id.rl_annual_audit, 20);
        sViewsWithIds.put(R.id.tv_audit, 21);
    }

    /**
     * Any nonzero value means a rebind is pending. The constructor's call to invalidateAll
     * replaces the initial -1 with 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityNfcServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityNfcServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot number. For example, tv_train_number is registered at
        // slot 14 above, so bindings[14] becomes tvTrainNumber. If a slot in the table changes and
        // this list does not, a field receives the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the root's tag once the lookup is done; setRootTag then stores this binding on
        // the root view so it can be found from that view later.
        this.home.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, here as well as in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1, so this returns true; it returns false once
            // executeBindings has set the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: the id and the value are ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate or views to update, so clearing the flag is the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
