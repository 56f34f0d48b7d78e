/*
 * Fills the view fields of ActivityBusCodeBinding from an inflated layout and tracks whether a
 * rebind is pending. The static block maps each view id to a slot in a 61-slot array. The public
 * constructor has mapBindings walk the view tree into that array, and the private constructor
 * casts each slot to its field's type and passes it to the super constructor. Binding state is one
 * dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, all under the instance lock. No fields are observed, and executeBindings writes nothing into
 * the views.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityBusCodeBindingImpl extends ActivityBusCodeBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind and fills slots only from the root
     * and sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots run from 1 to 60 with none repeated,
     * and slot 0 is left for the root, which is why R.id.rl_out is not put here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once during class initialization and only read afterwards, so every instance
        // shares the same map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.rl_code, 4);
        sViewsWithIds.put(R.id.rl_go_out, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_remaining, 8);
        sViewsWithIds.put(R.id.tv_rmb, 9);
        sViewsWithIds.put(R.id.tv_min, 10);
        sViewsWithIds.put(R.id.tv_card_text, 11);
        sViewsWithIds.put(R.id.title_container, 12);
        sViewsWithIds.put(R.id.ll_user_add, 13);
        sViewsWithIds.put(R.id.ll_body_authen, 14);
        sViewsWithIds.put(R.id.tv_user, 15);
        sViewsWithIds.put(R.id.ll_alipay_authen, 16);
        sViewsWithIds.put(R.id.tv_add_user, 17);
        sViewsWithIds.put(R.id.rl_app, 18);
        sViewsWithIds.put(R.id.im_code, 19);
        sViewsWithIds.put(R.id.tv_err, 20);
        sViewsWithIds.put(R.id.tv_show, 21);
        sViewsWithIds.put(R.id.rl_refresh, 22);
        sViewsWithIds.put(R.id.im_refresh, 23);
        sViewsWithIds.put(R.id.rl_bus_code, 24);
        sViewsWithIds.put(R.id.tv_favorable, 25);
        sViewsWithIds.put(R.id.tv_size, 26);
        sViewsWithIds.put(R.id.rl_pay, 27);
        sViewsWithIds.put(R.id.tv_pay, 28);
        sViewsWithIds.put(R.id.red_you, 29);
        sViewsWithIds.put(R.id.rl_payment, 30);
        sViewsWithIds.put(R.id.tv_payment, 31);
        sViewsWithIds.put(R.id.rl_privacy, 32);
        sViewsWithIds.put(R.id.im_amg1, 33);
        sViewsWithIds.put(R.id.im_zuixin, 34);
        sViewsWithIds.put(R.id.rl_account, 35);
        sViewsWithIds.put(R.id.im_amg2, 36);
        sViewsWithIds.put(R.id.tv_text, 37);
        // Example: R.id.banner goes to slot 38, and the private constructor passes bindings[38],
        // cast to Banner, as the first view argument, which becomes the banner field.
        sViewsWithIds.put(R.id.banner, 38);
        sViewsWithIds.put(R.id.rl_bout, 39);
        sViewsWithIds.put(R.id.im_freely_card, 40);
        sViewsWithIds.put(R.id.tv_card_type, 41);
        sViewsWithIds.put(R.id.tv_stater, 42);
        sViewsWithIds.put(R.id.tv_stater_text, 43);
        sViewsWithIds.put(R.id.tv_frequency, 44);
        sViewsWithIds.put(R.id.tv_frequency_text, 45);
        sViewsWithIds.put(R.id.tv_order_time, 46);
        sViewsWithIds.put(R.id.tv_order_rmb, 47);
        sViewsWithIds.put(R.id.tv_button_type, 48);
        sViewsWithIds.put(R.id.rl_xbout, 49);
        sViewsWithIds.put(R.id.im_freely_xcard, 50);
        sViewsWithIds.put(R.id.rl_cxk_bg, 51);
        sViewsWithIds.put(R.id.tv_order_xrmb, 52);
        sViewsWithIds.put(R.id.tv_remaining_days, 53);
        sViewsWithIds.put(R.id.tv_text_day, 54);
        sViewsWithIds.put(R.id.tv_frequencys, 55);
        sViewsWithIds.put(R.id.tv_remainder, 56);
        sViewsWithIds.put(R.id.tv_remainder_frequencys, 57);
        sViewsWithIds.put(R.id.tv_order_frequencys, 58);
        sViewsWithIds.put(R.id.tv_order_xtime, 59);
        // rl_title takes the last slot, 60. A new id would take 61, and the array size in the
        // public constructor would then have to rise to 62.
        sViewsWithIds.put(R.id.rl_title, 60);
    }

    public ActivityBusCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 slots means the root at slot 0 plus the 60 ids above. If a slot is added without
        // raising this count, indexing the bindings array goes out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityBusCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[15]
            );
        // rlOut, from slot 0, is the root view. Its plain tag is cleared before setRootTag
        // attaches this binding to root, so the binding can be found again from that view.
        rlOut.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is scheduled only after every field and the root tag
        // are in place.
        invalidateAll();
    }

    /**
     * Sets the single flag bit this class uses, replacing whatever was pending, then asks
     * ViewDataBinding to schedule a rebind. The write happens under the same lock that
     * hasPendingBindings and executeBindings use for this word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero flag word, including the all-ones start value, so an instance
     * counts as pending even before invalidateAll runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field id, so no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags and evaluates nothing, so a scheduled rebind just marks the binding
     * clean. hasPendingBindings then returns false until the next invalidateAll.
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
