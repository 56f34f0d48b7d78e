/*
 * Fills the details-layout binding from a view tree and keeps its rebind state, with no variables
 * or expressions to apply. The static table assigns each id-bearing view a slot from 1 to 32.
 * mapBindings collects the views into a 33-entry array with the root at slot 0, and the private
 * constructor forwards them to the parent in its parameter order. The root has no public field, so
 * it is kept here as mboundView0. Pending work is tracked in one long of dirty flags, read and
 * written under synchronized(this).
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityDetailsLayoutBindingImpl extends ActivityDetailsLayoutBinding  {

    /**
     * Null, as the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below the array size passed to mapBindings; for
        // example, R.id.im_understand at slot 32 needs 33 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.set_back_btn, 2);
        sViewsWithIds.put(R.id.rl_head_logo, 3);
        sViewsWithIds.put(R.id.im_logo, 4);
        sViewsWithIds.put(R.id.tv_bus, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.rl_order, 7);
        sViewsWithIds.put(R.id.rl_account, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.rl_answer, 10);
        sViewsWithIds.put(R.id.tv_bus_code, 11);
        sViewsWithIds.put(R.id.rl_order_pay, 12);
        sViewsWithIds.put(R.id.tv_order_pay, 13);
        sViewsWithIds.put(R.id.rl_main, 14);
        sViewsWithIds.put(R.id.tv_type_pay, 15);
        sViewsWithIds.put(R.id.rl_privacys, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.rl_service, 18);
        sViewsWithIds.put(R.id.tv_order, 19);
        sViewsWithIds.put(R.id.rl_refund, 20);
        sViewsWithIds.put(R.id.tv_refund, 21);
        sViewsWithIds.put(R.id.rl_order_err, 22);
        sViewsWithIds.put(R.id.tv_text, 23);
        sViewsWithIds.put(R.id.rl_point, 24);
        sViewsWithIds.put(R.id.ll_out_search, 25);
        sViewsWithIds.put(R.id.ll_toilet_search, 26);
        sViewsWithIds.put(R.id.im_waitreceived, 27);
        sViewsWithIds.put(R.id.ll_network, 28);
        sViewsWithIds.put(R.id.im_tobepaid, 29);
        sViewsWithIds.put(R.id.rl_understand, 30);
        sViewsWithIds.put(R.id.ll_understand, 31);
        sViewsWithIds.put(R.id.im_understand, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot, 32; a new id in the table needs this raised to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is bindings[4], the slot of R.id.im_logo, because the parent's
        // parameters start with imLogo; bindings[29] follows for imTobepaid. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag puts this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a value of zero means nothing is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and reports every id as set.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass just ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
