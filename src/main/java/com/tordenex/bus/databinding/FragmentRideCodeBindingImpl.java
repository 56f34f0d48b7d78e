/*
 * Connects the views of one fragment layout to the typed fields of FragmentRideCodeBinding. Each
 * view ID gets a fixed slot in an object array, and the constructor casts those slots to widget
 * types and passes them to the superclass. The layout has no variables or expressions, so the only
 * live state is mDirtyFlags: invalidateAll sets it, requestRebind acts on it, and executeBindings
 * clears it. The slot numbers in the static table and the indices in the cast list must agree, or
 * a view lands in the wrong field or a cast fails.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class FragmentRideCodeBindingImpl extends FragmentRideCodeBinding  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is not listed, so the
     * IDs use slots 1 through 63.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once at class load and only read after that, so all instances share it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: ll_out maps to 1, so its view ends up in bindings[1], which the private
        // constructor casts to RelativeLayout.
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_code, 2);
        sViewsWithIds.put(R.id.rl_go_out, 3);
        sViewsWithIds.put(R.id.tv_no, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_remaining, 6);
        sViewsWithIds.put(R.id.tv_rmb, 7);
        sViewsWithIds.put(R.id.tv_min, 8);
        sViewsWithIds.put(R.id.tv_card_text, 9);
        sViewsWithIds.put(R.id.title_container, 10);
        sViewsWithIds.put(R.id.ll_user_add, 11);
        sViewsWithIds.put(R.id.ll_body_authen, 12);
        sViewsWithIds.put(R.id.tv_user, 13);
        sViewsWithIds.put(R.id.ll_alipay_authen, 14);
        sViewsWithIds.put(R.id.tv_add_user, 15);
        sViewsWithIds.put(R.id.rl_app, 16);
        sViewsWithIds.put(R.id.im_code, 17);
        sViewsWithIds.put(R.id.tv_err, 18);
        sViewsWithIds.put(R.id.tv_show, 19);
        sViewsWithIds.put(R.id.rl_refresh, 20);
        sViewsWithIds.put(R.id.im_refresh, 21);
        sViewsWithIds.put(R.id.rl_bus_code, 22);
        sViewsWithIds.put(R.id.tv_favorable, 23);
        sViewsWithIds.put(R.id.tv_size, 24);
        sViewsWithIds.put(R.id.tv_pay_choice, 25);
        sViewsWithIds.put(R.id.rl_pay, 26);
        sViewsWithIds.put(R.id.red_you, 27);
        sViewsWithIds.put(R.id.tv_discount, 28);
        sViewsWithIds.put(R.id.tv_pay, 29);
        sViewsWithIds.put(R.id.rl_payment, 30);
        sViewsWithIds.put(R.id.tv_payment, 31);
        sViewsWithIds.put(R.id.recycler_view_icon, 32);
        sViewsWithIds.put(R.id.rl_privacy, 33);
        sViewsWithIds.put(R.id.im_amg1, 34);
        sViewsWithIds.put(R.id.im_zuixin, 35);
        sViewsWithIds.put(R.id.rl_account, 36);
        sViewsWithIds.put(R.id.im_amg2, 37);
        sViewsWithIds.put(R.id.tv_text, 38);
        sViewsWithIds.put(R.id.rl_code_bout, 39);
        sViewsWithIds.put(R.id.tv_organization, 40);
        sViewsWithIds.put(R.id.tv_card_balance, 41);
        sViewsWithIds.put(R.id.tv_code_discount, 42);
        sViewsWithIds.put(R.id.rl_bout, 43);
        sViewsWithIds.put(R.id.im_freely_card, 44);
        sViewsWithIds.put(R.id.tv_card_type, 45);
        sViewsWithIds.put(R.id.tv_stater, 46);
        sViewsWithIds.put(R.id.tv_stater_text, 47);
        sViewsWithIds.put(R.id.tv_frequency, 48);
        sViewsWithIds.put(R.id.tv_frequency_text, 49);
        sViewsWithIds.put(R.id.tv_order_time, 50);
        sViewsWithIds.put(R.id.tv_order_rmb, 51);
        sViewsWithIds.put(R.id.tv_button_type, 52);
        sViewsWithIds.put(R.id.rl_xbout, 53);
        sViewsWithIds.put(R.id.im_freely_xcard, 54);
        sViewsWithIds.put(R.id.rl_cxk_bg, 55);
        sViewsWithIds.put(R.id.tv_order_xrmb, 56);
        sViewsWithIds.put(R.id.tv_remaining_days, 57);
        sViewsWithIds.put(R.id.tv_text_day, 58);
        sViewsWithIds.put(R.id.tv_frequencys, 59);
        sViewsWithIds.put(R.id.tv_remainder, 60);
        sViewsWithIds.put(R.id.tv_remainder_frequencys, 61);
        sViewsWithIds.put(R.id.tv_order_frequencys, 62);
        sViewsWithIds.put(R.id.tv_order_xtime, 63);
    }

    /**
     * Public entry point: mapBindings fills the slot array from the inflated root before the
     * private constructor reads it.
     */
    public FragmentRideCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the array length, slot 0 plus the 63 listed IDs; it must stay above the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass constructor's parameters, not slot numbers; for
     * example, im_code is slot 17, and bindings[17] is cast to ImageView as the third view
     * argument.
     */
    private FragmentRideCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no fields, which is why onFieldChange answers
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[13]
            );
        // Runs after super has assigned rlOut; that view's tag is cleared now that slot mapping is
        // done.
        this.rlOut.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones field initializer, which runs when super returns, with 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share the instance lock with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass runs: after invalidateAll the flags are 0x1, so it
     * reports true; after executeBindings they are 0, so it reports false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables; nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field changes are ever tracked, so none can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only clears the flags, which ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
