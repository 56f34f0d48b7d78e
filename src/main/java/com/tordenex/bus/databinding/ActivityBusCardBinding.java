/*
 * Holds typed references to the views with ids in the activity_bus_card layout and offers static
 * ways to obtain them. The abstract class declares one final field per view and a constructor that
 * stores them, while the concrete subclass locates the views and passes them in. Callers either
 * inflate the layout with one of the inflate overloads or wrap an already inflated view with bind.
 * Every overload ends in the library's bind or inflateInternal with R.layout.activity_bus_card, so
 * all fields are set once the factory returns.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.gs.keyboard.SecurityEditText;

public abstract class ActivityBusCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btAuthentication;

  @NonNull
  public final TextView btCard;

  @NonNull
  public final ImageView btCardView;

  @NonNull
  public final Button btSecher;

  @NonNull
  public final Button btTopUp;

  @NonNull
  public final ImageView imRecordsView;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSech;

  @NonNull
  public final RelativeLayout llSechTitle;

  /**
   * Typed as SecurityEditText from com.gs.keyboard rather than a plain EditText, so any code that
   * reads this field depends on that library's class.
   */
  @NonNull
  public final SecurityEditText loginInputPassword;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlBusCard;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final RecyclerView rlParty;

  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RecyclerView rlRecordsParty;

  @NonNull
  public final RelativeLayout rlTopUp;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvCard;

  /**
   * An EditText despite the tv prefix, so it takes user input rather than only showing text.
   */
  @NonNull
  public final EditText tvSech;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ImageView tvTitle1View;

  @NonNull
  public final TextView view;

  /**
   * Receives the views in a fixed argument order that the subclass must follow, and
   * _localFieldCount tells the base class how many observable fields it tracks. Many arguments
   * share a type, such as the eleven RelativeLayouts, so swapping two of them would still compile
   * but attach a field to the wrong view.
   */
  public ActivityBusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAuthentication, TextView btCard, ImageView btCardView, Button btSecher,
      Button btTopUp, ImageView imRecordsView, ImageView imView, RelativeLayout llOut,
      RelativeLayout llSech, RelativeLayout llSechTitle, SecurityEditText loginInputPassword,
      RelativeLayout rlAuto, RelativeLayout rlBusCard, RelativeLayout rlNone, RecyclerView rlParty,
      RelativeLayout rlRecords, RelativeLayout rlRecordsNone, RecyclerView rlRecordsParty,
      RelativeLayout rlTopUp, RelativeLayout setBackBtn, TextView tvCard, EditText tvSech,
      TextView tvTitle1, ImageView tvTitle1View, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuthentication = btAuthentication;
    this.btCard = btCard;
    this.btCardView = btCardView;
    this.btSecher = btSecher;
    this.btTopUp = btTopUp;
    this.imRecordsView = imRecordsView;
    this.imView = imView;
    this.llOut = llOut;
    this.llSech = llSech;
    this.llSechTitle = llSechTitle;
    this.loginInputPassword = loginInputPassword;
    this.rlAuto = rlAuto;
    this.rlBusCard = rlBusCard;
    this.rlNone = rlNone;
    this.rlParty = rlParty;
    this.rlRecords = rlRecords;
    this.rlRecordsNone = rlRecordsNone;
    this.rlRecordsParty = rlRecordsParty;
    this.rlTopUp = rlTopUp;
    this.setBackBtn = setBackBtn;
    this.tvCard = tvCard;
    this.tvSech = tvSech;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1View = tvTitle1View;
    this.view = view;
  }

  /**
   * Wraps a view already inflated from activity_bus_card, using the default binding component held
   * by DataBindingUtil, which may be null.
   */
  public static ActivityBusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library resolves the view to this layout's binding class.
    return (ActivityBusCardBinding)bind(component, view, R.layout.activity_bus_card);
  }

  @NonNull
  public static ActivityBusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the layout parameters in its
    // XML are not applied until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when inflating into a container, for example passing the container with
    // attachToRoot false so that layout parameters resolve against it while the caller adds the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands R.layout.activity_bus_card and the component to the library, which
    // inflates the layout and builds the matching binding.
    return (ActivityBusCardBinding)inflateInternal(inflater, R.layout.activity_bus_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with root null and attachToRoot false.
    return (ActivityBusCardBinding)inflateInternal(inflater, R.layout.activity_bus_card, null, false, component);
  }
}
