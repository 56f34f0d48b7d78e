/*
 * Exposes the views of the activity_time_bus layout, seventeen in all including buttons, images,
 * text views and containers, as typed public fields. It also provides static entry points that
 * inflate that layout or bind to an existing view. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to deprecated ones that name
 * R.layout.activity_time_bus and cast the result. The subclass locates the views and passes them
 * in through the constructor, so each field is fixed after construction.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivityTimeBusBinding extends ViewDataBinding {
  @NonNull
  public final Button btButton;

  @NonNull
  public final ImageView imAgreement;

  @NonNull
  public final ImageView imTobepaid;

  @NonNull
  public final ImageView imWaitreceived;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvTobepaid;

  @NonNull
  public final TextView tvWaitreceived;

  /**
   * Takes the located views in alphabetical field order, which differs from their order in the
   * layout. _localFieldCount is passed on to ViewDataBinding as the number of observed fields to
   * track.
   */
  public ActivityTimeBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btButton, ImageView imAgreement, ImageView imTobepaid, ImageView imWaitreceived,
      LinearLayout llNetwork, RelativeLayout llOut, LinearLayout llOutSearch,
      LinearLayout llToiletSearch, RelativeLayout rlButton, RelativeLayout rlHeadLogo,
      RelativeLayout rlPoint, RelativeLayout rlPrivacy, ImageView setBackBtn, TextView tvAgreement1,
      TextView tvBus, TextView tvTobepaid, TextView tvWaitreceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btButton = btButton;
    this.imAgreement = imAgreement;
    this.imTobepaid = imTobepaid;
    this.imWaitreceived = imWaitreceived;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutSearch = llOutSearch;
    this.llToiletSearch = llToiletSearch;
    this.rlButton = rlButton;
    this.rlHeadLogo = rlHeadLogo;
    this.rlPoint = rlPoint;
    this.rlPrivacy = rlPrivacy;
    this.setBackBtn = setBackBtn;
    this.tvAgreement1 = tvAgreement1;
    this.tvBus = tvBus;
    this.tvTobepaid = tvTobepaid;
    this.tvWaitreceived = tvWaitreceived;
  }

  /**
   * Shortcut for bind(view, component) using the default component, which is null unless the app
   * has installed one.
   */
  public static ActivityTimeBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  public static ActivityTimeBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityTimeBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeBusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which layout the view must have been inflated from; the generic
    // result is cast to this type.
    return (ActivityTimeBusBinding)bind(component, view, R.layout.activity_time_bus);
  }

  @Deprecated
  @NonNull
  public static ActivityTimeBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_time_bus and builds the binding over it, adding
    // the view to root only when attachToRoot is true.
    return (ActivityTimeBusBinding)inflateInternal(inflater, R.layout.activity_time_bus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTimeBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return (ActivityTimeBusBinding)inflateInternal(inflater, R.layout.activity_time_bus, null, false, component);
  }
}
