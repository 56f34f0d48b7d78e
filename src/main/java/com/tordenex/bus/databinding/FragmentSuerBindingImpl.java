/*
 * Binds the fragment's inflated view tree to typed view references for the base binding class,
 * with no data variables or expressions. The static table maps each layout view id to a slot in
 * the array that mapBindings fills. The private constructor then passes those slots, cast to their
 * widget types, to the superclass in a fixed argument order. Dirty tracking is one long guarded by
 * the object's lock: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class FragmentSuerBindingImpl extends FragmentSuerBinding {

    /**
     * No included layouts are tracked, so mapBindings receives null and collects only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a resource id to the array slot where mapBindings stores the view with that id; slots
     * run from 1 to 77 with no gaps, and slot 0 is taken by the root view, which is why the array
     * size below is 78.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id ll_out lands in bindings[1], which the constructor passes
        // up cast to RelativeLayout.
        sViewsWithIds.put(R.id.ll_out, 1);
        sViewsWithIds.put(R.id.rl_layout, 2);
        sViewsWithIds.put(R.id.im_district, 3);
        sViewsWithIds.put(R.id.tv_bus, 4);
        sViewsWithIds.put(R.id.tv_view, 5);
        sViewsWithIds.put(R.id.im_mes, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rl_message, 8);
        sViewsWithIds.put(R.id.rl_user_message, 9);
        sViewsWithIds.put(R.id.img_home, 10);
        sViewsWithIds.put(R.id.tv_logins, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_mobile, 14);
        sViewsWithIds.put(R.id.rl_auto, 15);
        sViewsWithIds.put(R.id.tv_points, 16);
        sViewsWithIds.put(R.id.im_auto, 17);
        sViewsWithIds.put(R.id.tv_tview, 18);
        sViewsWithIds.put(R.id.im_home, 19);
        sViewsWithIds.put(R.id.rl_mycoupon, 20);
        sViewsWithIds.put(R.id.rl_version, 21);
        sViewsWithIds.put(R.id.img_version, 22);
        sViewsWithIds.put(R.id.tv_yuan, 23);
        sViewsWithIds.put(R.id.tv_top_up, 24);
        sViewsWithIds.put(R.id.rl_not_activated, 25);
        sViewsWithIds.put(R.id.rl_activate, 26);
        sViewsWithIds.put(R.id.im_main_two, 27);
        sViewsWithIds.put(R.id.tv_card, 28);
        sViewsWithIds.put(R.id.im_bus_code, 29);
        sViewsWithIds.put(R.id.tv_code_discount, 30);
        sViewsWithIds.put(R.id.im_activate_card, 31);
        sViewsWithIds.put(R.id.rl_activated, 32);
        sViewsWithIds.put(R.id.rl_balance_activate, 33);
        sViewsWithIds.put(R.id.im_main_balance, 34);
        sViewsWithIds.put(R.id.tv_card_no, 35);
        sViewsWithIds.put(R.id.tv_card_balance, 36);
        sViewsWithIds.put(R.id.tv_card_amount, 37);
        sViewsWithIds.put(R.id.tv_card_organization, 38);
        sViewsWithIds.put(R.id.tv_bus_card, 39);
        sViewsWithIds.put(R.id.tv_refill, 40);
        sViewsWithIds.put(R.id.rl_main_two, 41);
        sViewsWithIds.put(R.id.ll_bus_clique, 42);
        sViewsWithIds.put(R.id.rl_board, 43);
        sViewsWithIds.put(R.id.tv_clique, 44);
        sViewsWithIds.put(R.id.tv_train_number, 45);
        sViewsWithIds.put(R.id.tv_station, 46);
        sViewsWithIds.put(R.id.ll_my_route, 47);
        sViewsWithIds.put(R.id.rl_route, 48);
        sViewsWithIds.put(R.id.tv_wo_route, 49);
        sViewsWithIds.put(R.id.rl_reout, 50);
        sViewsWithIds.put(R.id.ll_top_up, 51);
        sViewsWithIds.put(R.id.ll_bus_card, 52);
        sViewsWithIds.put(R.id.ll_check_in, 53);
        sViewsWithIds.put(R.id.rl_service_point, 54);
        sViewsWithIds.put(R.id.rl_people, 55);
        sViewsWithIds.put(R.id.tv_people, 56);
        sViewsWithIds.put(R.id.tv_text, 57);
        sViewsWithIds.put(R.id.rl_point, 58);
        sViewsWithIds.put(R.id.ll_out_search, 59);
        sViewsWithIds.put(R.id.ll_toilet_search, 60);
        sViewsWithIds.put(R.id.im_tobepaid, 61);
        sViewsWithIds.put(R.id.tv_tobepaid, 62);
        sViewsWithIds.put(R.id.ll_network, 63);
        sViewsWithIds.put(R.id.im_waitreceived, 64);
        sViewsWithIds.put(R.id.tv_waitreceived, 65);
        sViewsWithIds.put(R.id.ll_skit, 66);
        sViewsWithIds.put(R.id.im_waitused, 67);
        sViewsWithIds.put(R.id.tv_waitused, 68);
        sViewsWithIds.put(R.id.ll_customized, 69);
        sViewsWithIds.put(R.id.im_refund, 70);
        sViewsWithIds.put(R.id.tv_refund, 71);
        sViewsWithIds.put(R.id.ll_exposure, 72);
        sViewsWithIds.put(R.id.im_exposure, 73);
        sViewsWithIds.put(R.id.rl_hot_equity, 74);
        sViewsWithIds.put(R.id.rl_equity, 75);
        sViewsWithIds.put(R.id.tv_equity, 76);
        sViewsWithIds.put(R.id.recycler_view, 77);
    }
    /**
     * Starts at -1, all bits set, so a binding counts as pending from construction; invalidateAll
     * narrows it to 0x1 and executeBindings sets it to 0, both inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects all views once with mapBindings, sizing the array at 78 (root plus 77 id slots),
     * then delegates so the array can be unpacked in the private constructor.
     */
    public FragmentSuerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order, so each slot
     * is picked by index: the first view passed is bindings[31], the im_activate_card view. The 0
     * after root is the number of observable fields watched. Moving a line or changing a cast to a
     * type the layout does not use would hand the wrong view to a field or throw
     * ClassCastException.
     */
    private FragmentSuerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[23]);
        // Slot 0 is the root LinearLayout; it has no entry in the id table, so it is kept in a
        // private field instead of being passed up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read while collecting views, so the root's tag is null
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass; with nothing to bind, that pass
        // only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings or hasPendingBindings
        // on another thread.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1, so a new binding reports pending
            // work until its first pass runs.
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
}
