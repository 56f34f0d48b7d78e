/*
 * Holds typed references to the fifteen views of the activity_pos_search layout, among them an
 * EditText, two RecyclerViews and several text labels. Static factories either inflate this layout
 * or attach to an existing view that holds it. The overloads without a component pass the default
 * one along to the deprecated variants, and those call into the data binding library with
 * R.layout.activity_pos_search. ActivityPosSearchBindingImpl creates the instances, and its
 * constructor fills every field through the constructor below.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;

public abstract class ActivityPosSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btRechargeRecord;

  @NonNull
  public final TextView btTravelRecord;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llRechargeRecord;

  @NonNull
  public final LinearLayout llTravelRecord;

  @NonNull
  public final RecyclerView recyclerviewdestination;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final EditText tvSech;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are ordered by field name, from btRechargeRecord to tvTitle, and not by
   * layout position. A subclass has to pass its views in this same order, or it will assign the
   * wrong view to a field. _localFieldCount is passed unchanged to the base class.
   */
  public ActivityPosSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btRechargeRecord, TextView btTravelRecord, LinearLayout home, RelativeLayout llOut,
      LinearLayout llRechargeRecord, LinearLayout llTravelRecord,
      RecyclerView recyclerviewdestination, RelativeLayout rlBackBtn, RelativeLayout rlOut,
      RelativeLayout rlRecords, RecyclerView rlView, ImageView setBackBtn, TextView tvHistory,
      EditText tvSech, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRechargeRecord = btRechargeRecord;
    this.btTravelRecord = btTravelRecord;
    this.home = home;
    this.llOut = llOut;
    this.llRechargeRecord = llRechargeRecord;
    this.llTravelRecord = llTravelRecord;
    this.recyclerviewdestination = recyclerviewdestination;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlRecords = rlRecords;
    this.rlView = rlView;
    this.setBackBtn = setBackBtn;
    this.tvHistory = tvHistory;
    this.tvSech = tvSech;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds to a view that already holds this layout, using the default component.
   */
  public static ActivityPosSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component, so callers only decide on the parent and whether to attach to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library returns, and the cast only holds if that id
    // matches this class.
    return (ActivityPosSearchBinding)bind(component, view, R.layout.activity_pos_search);
  }

  @Deprecated
  @NonNull
  public static ActivityPosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root is only used to
    // work out layout parameters.
    return (ActivityPosSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pos_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent, such as setting an activity's content view from the
    // binding's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is built detached and without a container's
    // layout parameters.
    return (ActivityPosSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pos_search, null, false, component);
  }
}
