/*
 * Concrete binding for activity_nfc_records. The slot table and mapBindings fill a ten-entry
 * array, the private constructor passes the cast views to the parent, and a single dirty flag
 * under the instance lock tracks pending bindings, because the layout has no variables or observed
 * fields.
 */
package com.tordenex.bus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public class ActivityNfcRecordsBindingImpl extends ActivityNfcRecordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 9; slot 0 stays reserved for the root LinearLayout.
    sViewsWithIds.put(R.id.ll_out, 1);
    sViewsWithIds.put(R.id.set_back_btn, 2);
    sViewsWithIds.put(R.id.rl_nfc_no, 3);
    sViewsWithIds.put(R.id.rl_head_logo, 4);
    sViewsWithIds.put(R.id.tv_cardType, 5);
    sViewsWithIds.put(R.id.card_no, 6);
    sViewsWithIds.put(R.id.amount_balance, 7);
    sViewsWithIds.put(R.id.rl_go_out, 8);
    sViewsWithIds.put(R.id.rl_order_list, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityNfcRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 covers slots 0 through 9; rl_order_list holds the top slot, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNfcRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ordered by the parent's parameters. amountBalance comes first, so bindings[7]
    // (amount_balance) leads.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with the single pending bit.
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
    // Accepts every variable id while storing nothing.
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
      // No expressions exist, so the pass only resets the flag that hasPendingBindings checks.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
