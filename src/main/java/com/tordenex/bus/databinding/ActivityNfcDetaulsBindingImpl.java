/*
 * Concrete binding for activity_nfc_detauls. A static table maps each view id to a slot number,
 * mapBindings walks the inflated tree to fill an array by those slots, and the private constructor
 * casts each slot and hands the views to the abstract parent. The layout declares no variables or
 * observable fields, so rebinding does no view work. The only state is mDirtyFlags: the
 * constructor's invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * all under the instance lock.
 */
package com.tordenex.bus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityNfcDetaulsBindingImpl extends ActivityNfcDetaulsBinding {

  /**
   * Null because the layout contains no included layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots run from 1 to 47. Slot 0 is not in the table because it holds the root LinearLayout,
    // which the constructor reads into mboundView0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_out, 1);
    sViewsWithIds.put(R.id.set_back_btn, 2);
    sViewsWithIds.put(R.id.rl_nfc_no, 3);
    sViewsWithIds.put(R.id.rl_reout, 4);
    sViewsWithIds.put(R.id.ll_top_up, 5);
    sViewsWithIds.put(R.id.tv_dk, 6);
    sViewsWithIds.put(R.id.tv_su, 7);
    sViewsWithIds.put(R.id.ll_bus_card, 8);
    sViewsWithIds.put(R.id.im_check, 9);
    sViewsWithIds.put(R.id.tv_heck, 10);
    sViewsWithIds.put(R.id.ll_check_in, 11);
    sViewsWithIds.put(R.id.rl_head_logo, 12);
    sViewsWithIds.put(R.id.im_card_bg, 13);
    sViewsWithIds.put(R.id.tv_cardType, 14);
    sViewsWithIds.put(R.id.card_no, 15);
    sViewsWithIds.put(R.id.amount_balance, 16);
    sViewsWithIds.put(R.id.rl_go_out, 17);
    sViewsWithIds.put(R.id.im_view, 18);
    sViewsWithIds.put(R.id.tv_goout, 19);
    sViewsWithIds.put(R.id.tv_record_topup, 20);
    sViewsWithIds.put(R.id.rl_amount, 21);
    sViewsWithIds.put(R.id.ll_out_search, 22);
    sViewsWithIds.put(R.id.ll_toilet_search, 23);
    sViewsWithIds.put(R.id.tv_amount1, 24);
    sViewsWithIds.put(R.id.ll_network, 25);
    sViewsWithIds.put(R.id.tv_amount2, 26);
    sViewsWithIds.put(R.id.ll_skit, 27);
    sViewsWithIds.put(R.id.tv_amount3, 28);
    sViewsWithIds.put(R.id.rl_amount1, 29);
    sViewsWithIds.put(R.id.ll_out_amount, 30);
    sViewsWithIds.put(R.id.ll_amount_search, 31);
    sViewsWithIds.put(R.id.tv_amount4, 32);
    sViewsWithIds.put(R.id.ll_amount_network, 33);
    sViewsWithIds.put(R.id.tv_amount5, 34);
    sViewsWithIds.put(R.id.ll_amount_skit, 35);
    sViewsWithIds.put(R.id.tv_amount6, 36);
    sViewsWithIds.put(R.id.rl_desc, 37);
    sViewsWithIds.put(R.id.ed_amount, 38);
    sViewsWithIds.put(R.id.rl_shuoming, 39);
    sViewsWithIds.put(R.id.rl_help, 40);
    sViewsWithIds.put(R.id.im_help, 41);
    sViewsWithIds.put(R.id.tv_help_view, 42);
    sViewsWithIds.put(R.id.recycler_view, 43);
    sViewsWithIds.put(R.id.tv_Instructions, 44);
    sViewsWithIds.put(R.id.tv_view, 45);
    sViewsWithIds.put(R.id.rl_topup, 46);
    sViewsWithIds.put(R.id.btn_start_face, 47);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityNfcDetaulsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 48 is the array length, covering slots 0 through 47. btn_start_face uses the highest slot,
    // 47, so adding a view with slot 48 means raising this count to 49.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private ActivityNfcDetaulsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. The first view
    // passed is bindings[16] because amountBalance is the first parameter and amount_balance maps
    // to slot 16. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.Button) bindings[47]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[38]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[43]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[45]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root LinearLayout; setRootTag then records this binding on root
    // so a later bind on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so a new instance reports pending bindings
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough since there are no variables to track separately. Any nonzero value
        // means a pass is pending, including the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock, after the flag is set, so the scheduled pass sees the dirty state.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that guards the writes in invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id although nothing is stored, so callers cannot tell
    // whether this layout knows a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because the layout has no binding expressions to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
