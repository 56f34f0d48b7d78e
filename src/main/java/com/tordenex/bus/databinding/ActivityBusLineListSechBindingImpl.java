/*
 * Binds one layout's views to typed fields; the layout has no data variables. The static block
 * gives each view id a slot number. The public constructor hands that table to mapBindings, which
 * walks the inflated view tree and fills an Object array by slot. The private constructor then
 * casts each slot to its widget type and passes it to the base class. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings then only
 * clears the flags, since there are no expressions to evaluate. The dirty flags are read and
 * written only while holding the instance lock.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityBusLineListSechBindingImpl extends ActivityBusLineListSechBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Maps each view id to the array slot where mapBindings stores that view. Each slot number
        // must be unique and below the array size given in the public constructor, and the private
        // constructor reads the views back by these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.rl_out goes to slot 1, so the private constructor casts bindings[1] to
        // RelativeLayout.
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_out, 5);
        // Slot 6 is the only slot cast to EditText; if the view with this id becomes another
        // widget type in the layout, that cast throws ClassCastException when the binding is
        // built.
        sViewsWithIds.put(R.id.tv_sech, 6);
        sViewsWithIds.put(R.id.im_secher, 7);
        sViewsWithIds.put(R.id.rl_records_none, 8);
        sViewsWithIds.put(R.id.im_records_view, 9);
        sViewsWithIds.put(R.id.ll_popular, 10);
        sViewsWithIds.put(R.id.tv_popular, 11);
        sViewsWithIds.put(R.id.rl_popular, 12);
        sViewsWithIds.put(R.id.rl_popular_view, 13);
        sViewsWithIds.put(R.id.tv_views, 14);
        sViewsWithIds.put(R.id.ll_history, 15);
        sViewsWithIds.put(R.id.tv_history, 16);
        sViewsWithIds.put(R.id.rl_seview, 17);
        sViewsWithIds.put(R.id.rl_view, 18);
        sViewsWithIds.put(R.id.rl_title, 19);
        sViewsWithIds.put(R.id.ll_title, 20);
        sViewsWithIds.put(R.id.rlc_title, 21);
        sViewsWithIds.put(R.id.rl_main_two, 22);
        sViewsWithIds.put(R.id.ll_bus_one, 23);
        sViewsWithIds.put(R.id.ll_bus_two, 24);
        sViewsWithIds.put(R.id.ll_bus_three, 25);
        sViewsWithIds.put(R.id.ll_bus_four, 26);
        sViewsWithIds.put(R.id.ll_bus_five, 27);
        sViewsWithIds.put(R.id.rl_module, 28);
        sViewsWithIds.put(R.id.ll_mtitle, 29);
        sViewsWithIds.put(R.id.tv_mtitle, 30);
        sViewsWithIds.put(R.id.tv_module, 31);
        sViewsWithIds.put(R.id.rls_mview, 32);
        sViewsWithIds.put(R.id.rl_mview, 33);
        sViewsWithIds.put(R.id.tv_mview, 34);
        sViewsWithIds.put(R.id.rl_destination, 35);
        sViewsWithIds.put(R.id.ll_destination, 36);
        sViewsWithIds.put(R.id.tv_destination, 37);
        sViewsWithIds.put(R.id.bt_tv_navigation, 38);
        sViewsWithIds.put(R.id.bt_card_tv_navigation, 39);
        sViewsWithIds.put(R.id.rl_recyclerviewdestinations, 40);
        sViewsWithIds.put(R.id.recyclerviewdestination, 41);
        sViewsWithIds.put(R.id.tv_stination, 42);
        sViewsWithIds.put(R.id.rl_sites, 43);
        sViewsWithIds.put(R.id.ll_sites, 44);
        sViewsWithIds.put(R.id.tv_sites, 45);
        sViewsWithIds.put(R.id.bt_station, 46);
        sViewsWithIds.put(R.id.bt_card_station, 47);
        sViewsWithIds.put(R.id.rl_recyclerviewsites, 48);
        sViewsWithIds.put(R.id.recyclerviewsite, 49);
        sViewsWithIds.put(R.id.tv_viewsites, 50);
        sViewsWithIds.put(R.id.rl_lines, 51);
        sViewsWithIds.put(R.id.ll_lines, 52);
        sViewsWithIds.put(R.id.tv_lines, 53);
        sViewsWithIds.put(R.id.bt_card, 54);
        sViewsWithIds.put(R.id.bt_card_view, 55);
        sViewsWithIds.put(R.id.rl_recyclerviewlines, 56);
        sViewsWithIds.put(R.id.recyclerviewline, 57);
        sViewsWithIds.put(R.id.tv_viewlines, 58);
        sViewsWithIds.put(R.id.rl_commodity, 59);
        sViewsWithIds.put(R.id.ll_commodity, 60);
        sViewsWithIds.put(R.id.tv_commodity, 61);
        sViewsWithIds.put(R.id.bt_commodity, 62);
        sViewsWithIds.put(R.id.bt_card_commodity, 63);
        sViewsWithIds.put(R.id.rl_recyclerviewcommoditys, 64);
        sViewsWithIds.put(R.id.recyclerviewcommodity, 65);
        sViewsWithIds.put(R.id.tv_viewcommodity, 66);
        sViewsWithIds.put(R.id.rl_others, 67);
        sViewsWithIds.put(R.id.ll_others, 68);
        sViewsWithIds.put(R.id.tv_others, 69);
        sViewsWithIds.put(R.id.bt_others, 70);
        sViewsWithIds.put(R.id.bt_card_others, 71);
        sViewsWithIds.put(R.id.rl_server, 72);
        sViewsWithIds.put(R.id.recyclerviewothers, 73);
        sViewsWithIds.put(R.id.rv_listothers, 74);
        sViewsWithIds.put(R.id.rv_listshops, 75);
    }

    /**
     * The array size 76 is the root slot 0 plus ids at slots 1 through 75. Adding an id at slot 76
     * or higher needs this count raised.
     */
    public ActivityBusLineListSechBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled slot array, which is
        // passed straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array built by the public constructor, its only caller since this constructor
     * is private.
     */
    private ActivityBusLineListSechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields, which is why onFieldChange has
        // nothing to react to. Arguments follow the base class's parameter order, not slot order:
        // the first is slot 54 cast to TextView, and slot 0, the root, is the eleventh argument,
        // cast to LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
        );
        // Clears the tag on the home view after mapBindings has read the tags.
        this.home.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a complete binding.
        // It replaces the all-ones starting flags with the single bit 0x1.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind outside the lock to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from the time invalidateAll sets the bit until executeBindings resets the flags
     * to zero.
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
     * Ignores both arguments and returns true for any id. Nothing is stored and no rebind is
     * requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field change ever marks this binding dirty; with zero
     * observable fields given to the base class, there are none to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to zero. No view is driven by an expression, so nothing is applied,
     * and hasPendingBindings turns false once this runs.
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
