/*
 * Holds direct references to the views of a bus screen layout and binds no variables. The static
 * table maps each view id to a slot index. The public constructor lets ViewDataBinding.mapBindings
 * walk the root view and fill a 70-slot array. The private constructor casts each slot to its
 * widget type and hands it to FragmentBusBinding. The long mDirtyFlags, guarded by the instance
 * lock, is shared by invalidateAll, hasPendingBindings and executeBindings: construction marks it
 * dirty and schedules a rebind, and executeBindings clears it, which is all a rebind does here.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class FragmentBusBindingImpl extends FragmentBusBinding {

    /**
     * No included sub-layouts are declared, so mapBindings receives null here and resolves views
     * only through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is kept for the root,
     * so the ids here run from 1 to 69. For example, R.id.tv_title is stored under 4, so
     * bindings[4] is the view found with that id, and the private constructor later casts it to a
     * TextView. A wrong slot number would hand a different view to the superclass parameter that
     * expects this one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_out, 1);
        sViewsWithIds.put(R.id.rl_back_btn, 2);
        sViewsWithIds.put(R.id.set_back_btn, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_out, 5);
        sViewsWithIds.put(R.id.tv_sech, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rl_service_point, 8);
        sViewsWithIds.put(R.id.rl_people, 9);
        sViewsWithIds.put(R.id.im_image, 10);
        sViewsWithIds.put(R.id.tv_people, 11);
        sViewsWithIds.put(R.id.rl_collect, 12);
        sViewsWithIds.put(R.id.rl_bus_collect, 13);
        sViewsWithIds.put(R.id.rl_main_one, 14);
        sViewsWithIds.put(R.id.ll_bus1, 15);
        sViewsWithIds.put(R.id.im_bus, 16);
        sViewsWithIds.put(R.id.rl_board, 17);
        sViewsWithIds.put(R.id.im_board, 18);
        sViewsWithIds.put(R.id.tv_clique, 19);
        sViewsWithIds.put(R.id.tv_train_number, 20);
        sViewsWithIds.put(R.id.pull_bus_gif, 21);
        sViewsWithIds.put(R.id.tv_status, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.ll_bus2, 24);
        sViewsWithIds.put(R.id.im_bus2, 25);
        sViewsWithIds.put(R.id.rl_board2, 26);
        sViewsWithIds.put(R.id.im_board2, 27);
        sViewsWithIds.put(R.id.tv_clique2, 28);
        sViewsWithIds.put(R.id.tv_mi2, 29);
        sViewsWithIds.put(R.id.tv_train_number2, 30);
        sViewsWithIds.put(R.id.pull_bus_gif1, 31);
        sViewsWithIds.put(R.id.tv_status2, 32);
        sViewsWithIds.put(R.id.tv_time2, 33);
        sViewsWithIds.put(R.id.rl_main_two, 34);
        sViewsWithIds.put(R.id.ll_bus3, 35);
        sViewsWithIds.put(R.id.im_bus3, 36);
        sViewsWithIds.put(R.id.rl_board3, 37);
        sViewsWithIds.put(R.id.im_board3, 38);
        sViewsWithIds.put(R.id.tv_clique3, 39);
        sViewsWithIds.put(R.id.tv_mi3, 40);
        sViewsWithIds.put(R.id.tv_train_number3, 41);
        sViewsWithIds.put(R.id.pull_bus_gif2, 42);
        sViewsWithIds.put(R.id.tv_status3, 43);
        sViewsWithIds.put(R.id.tv_time3, 44);
        sViewsWithIds.put(R.id.ll_bus4, 45);
        sViewsWithIds.put(R.id.im_bus4, 46);
        sViewsWithIds.put(R.id.rl_board4, 47);
        sViewsWithIds.put(R.id.im_board4, 48);
        sViewsWithIds.put(R.id.tv_clique4, 49);
        sViewsWithIds.put(R.id.tv_mi4, 50);
        sViewsWithIds.put(R.id.tv_train_number4, 51);
        sViewsWithIds.put(R.id.pull_bus_gif3, 52);
        sViewsWithIds.put(R.id.tv_status4, 53);
        sViewsWithIds.put(R.id.tv_time4, 54);
        sViewsWithIds.put(R.id.rl_collects, 55);
        sViewsWithIds.put(R.id.ll_sech_title, 56);
        sViewsWithIds.put(R.id.rl_site, 57);
        sViewsWithIds.put(R.id.tv_station, 58);
        sViewsWithIds.put(R.id.tv_title1_view, 59);
        sViewsWithIds.put(R.id.bt_card, 60);
        sViewsWithIds.put(R.id.bt_card_view, 61);
        sViewsWithIds.put(R.id.rl_history_list, 62);
        sViewsWithIds.put(R.id.rl_none, 63);
        sViewsWithIds.put(R.id.im_view, 64);
        sViewsWithIds.put(R.id.rl_view, 65);
        sViewsWithIds.put(R.id.tv_delete, 66);
        sViewsWithIds.put(R.id.rl_people_site, 67);
        sViewsWithIds.put(R.id.rl_records_party, 68);
        sViewsWithIds.put(R.id.tv_view, 69);
    }
    /**
     * Starts with every bit set, so the binding counts as having pending work even before the
     * constructor calls invalidateAll, which narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size must be one more than the highest slot index, 69, because slot 0 holds the
     * root; with a smaller size, mapBindings would have no slot for the last ids.
     */
    public FragmentBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast turns a slot into the widget type that the matching superclass parameter expects,
     * so the argument order must follow that parameter list exactly. A view of another class in
     * the layout fails here with a ClassCastException. Slot 0, the root, arrives as a
     * LinearLayout. The 0 passed to super means no observable fields are tracked, which is why
     * onFieldChange has no work to do.
     */
    private FragmentBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[52]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[69]
            );
        // Clears the tag on this view, and setRootTag then stores this binding on the root.
        // invalidateAll comes last so that the first rebind is scheduled only after every field
        // has been assigned.
        this.home.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops a write from another thread from racing the rebind on the UI thread; the
        // flag is overwritten with 0x1, the only bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; the result is true from
        // construction until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to set, so nothing is stored, and the method reports true for any id
        // and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields given to super, no observable can report a change, so there is
        // never a rebind to request from here.
        return false;
    }

    // No bound variables: only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        // Resetting to 0 is what makes hasPendingBindings return false once the scheduled rebind
        // has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
