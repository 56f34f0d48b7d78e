/*
 * Holds the nine bound views of the activity_nfc_records layout, one of them the rlOrderList
 * RecyclerView. The inflate and bind overloads work the same way as those of the details binding:
 * the forms without a component supply DataBindingUtil.getDefaultComponent(), and the deprecated
 * forms call ViewDataBinding with R.layout.activity_nfc_records.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;

public abstract class ActivityNfcRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountBalance;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlGoOut;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final RelativeLayout rlNfcNo;

  /**
   * A RecyclerView despite the rl prefix. The binding holds it but configures nothing on it.
   */
  @NonNull
  public final RecyclerView rlOrderList;

  /**
   * An ImageView here, not the RelativeLayout that the details binding uses for the same name.
   */
  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvCardType;

  /**
   * Views are assigned by position, and several parameters share TextView or RelativeLayout, so a
   * reordering still compiles but binds the wrong views.
   */
  public ActivityNfcRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountBalance, TextView cardNo, RelativeLayout llOut, RelativeLayout rlGoOut,
      RelativeLayout rlHeadLogo, RelativeLayout rlNfcNo, RecyclerView rlOrderList,
      ImageView setBackBtn, TextView tvCardType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBalance = amountBalance;
    this.cardNo = cardNo;
    this.llOut = llOut;
    this.rlGoOut = rlGoOut;
    this.rlHeadLogo = rlHeadLogo;
    this.rlNfcNo = rlNfcNo;
    this.rlOrderList = rlOrderList;
    this.setBackBtn = setBackBtn;
    this.tvCardType = tvCardType;
  }

  @NonNull
  public static ActivityNfcRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNfcRecordsBinding>inflateInternal(inflater, R.layout.activity_nfc_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNfcRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and false, so the caller attaches getRoot().
    return ViewDataBinding.<ActivityNfcRecordsBinding>inflateInternal(inflater, R.layout.activity_nfc_records, null, false, component);
  }

  public static ActivityNfcRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNfcRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_nfc_records tree.
    return (ActivityNfcRecordsBinding)bind(component, view, R.layout.activity_nfc_records);
  }
}
