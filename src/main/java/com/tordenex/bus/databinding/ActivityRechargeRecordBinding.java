/*
 * Holds typed references to the views of the recharge-record layout and offers static factories
 * that either inflate that layout or bind a view that is already inflated. Each overload without a
 * component fetches the default binding component from DataBindingUtil and forwards to the
 * matching overload that takes one. That overload calls the ViewDataBinding base with
 * R.layout.activity_recharge_record and casts the result to this type. A subclass supplies the
 * view instances through the constructor, and the final fields are never reassigned afterwards.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btAuthentication;

  @NonNull
  public final ImageView imRecordsView;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RecyclerView rlRecordsParty;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvCard;

  /**
   * Each argument is stored as is into the field with the same name, so callers must keep this
   * parameter order; swapping two of the RelativeLayout arguments would still compile but would
   * wire the wrong view.
   */
  public ActivityRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAuthentication, ImageView imRecordsView, RelativeLayout llOut, RelativeLayout rlAuto,
      RelativeLayout rlRecords, RelativeLayout rlRecordsNone, RecyclerView rlRecordsParty,
      RelativeLayout setBackBtn, TextView tvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuthentication = btAuthentication;
    this.imRecordsView = imRecordsView;
    this.llOut = llOut;
    this.rlAuto = rlAuto;
    this.rlRecords = rlRecords;
    this.rlRecordsNone = rlRecordsNone;
    this.rlRecordsParty = rlRecordsParty;
    this.setBackBtn = setBackBtn;
    this.tvCard = tvCard;
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so a view bound here shares whatever binding
    // adapters that component supplies.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // depends on the view coming from activity_recharge_record.
    return (ActivityRechargeRecordBinding)bind(component, view, R.layout.activity_recharge_record);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, using root for layout params and adding the view to
    // root only when attachToRoot is true.
    return (ActivityRechargeRecordBinding)inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and no parent layout
    // params until the caller attaches getRoot() somewhere.
    return (ActivityRechargeRecordBinding)inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
  }
}
