/*
 * Concrete binding for activity_login_layout. The static table gives each of 29 view ids a slot
 * from 1 to 29, mapBindings fills a 30-entry array from the inflated tree, and the private
 * constructor casts every slot into the matching superclass field. Because the layout has no
 * variables or observed fields, the rebind cycle only moves the dirty flag between 0x1 and 0.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * instance lock.
 */
package com.tordenex.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenex.bus.R;

public class ActivityLoginLayoutBindingImpl extends ActivityLoginLayoutBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not the superclass parameter order. For example, parent_rlay
        // takes slot 1 and ends up in parentRlay, the fifth RelativeLayout parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_rlay, 1);
        sViewsWithIds.put(R.id.tv_rootDeptId, 2);
        sViewsWithIds.put(R.id.login_off, 3);
        sViewsWithIds.put(R.id.tv_login_app, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_login_mes, 7);
        sViewsWithIds.put(R.id.out_moble, 8);
        sViewsWithIds.put(R.id.ed_moble, 9);
        sViewsWithIds.put(R.id.out_login_ses, 10);
        sViewsWithIds.put(R.id.bt_mess, 11);
        sViewsWithIds.put(R.id.out_select, 12);
        sViewsWithIds.put(R.id.tv_select, 13);
        sViewsWithIds.put(R.id.rl_login_possword, 14);
        sViewsWithIds.put(R.id.rl_moble, 15);
        sViewsWithIds.put(R.id.ed_possword, 16);
        sViewsWithIds.put(R.id.rl_possword, 17);
        sViewsWithIds.put(R.id.ed_cipher, 18);
        sViewsWithIds.put(R.id.im_cipher_pwd, 19);
        sViewsWithIds.put(R.id.out_login_possword, 20);
        sViewsWithIds.put(R.id.bt_possword, 21);
        sViewsWithIds.put(R.id.rl_reout, 22);
        sViewsWithIds.put(R.id.ll_login_forgot, 23);
        sViewsWithIds.put(R.id.ll_login_account, 24);
        sViewsWithIds.put(R.id.rl_aut, 25);
        sViewsWithIds.put(R.id.im_aut_entry, 26);
        sViewsWithIds.put(R.id.tv_aut_entry, 27);
        sViewsWithIds.put(R.id.im_agreement, 28);
        sViewsWithIds.put(R.id.tv_agreement, 29);
    }

    public ActivityLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is slot 0 plus the 29 table entries; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class, or construction throws ClassCastException.
        // For instance, bindings[4] (tv_login_app) is cast to ImageView, and bindings[0], the
        // root, becomes rlOut1 rather than parentRlay.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // rlOut1 holds the root view. Its tag is cleared before setRootTag stores this binding on
        // it.
        this.rlOut1.setTag(null);
        setRootTag(root);
        // Starts with one pending pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags with the single flag 0x1, the
                // only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // concurrent clear or set is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is discarded and true is returned for any id, since no variable ids exist
        // for this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bind step makes no view updates; resetting the flags to 0 is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
