/*
 * Holds typed references to the ten views with ids in activity_bus_card_manage and offers bind and
 * inflate factories that return them. The constructor only stores the views it is given, and the
 * concrete subclass locates them. Each factory forwards R.layout.activity_bus_card_manage to the
 * library, so the cast to this type fits the resulting binding.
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

public abstract class ActivityBusCardManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btAuthentication;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSech;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlBusCard;

  @NonNull
  public final RelativeLayout rlNone;

  /**
   * A RecyclerView despite the rl prefix, so the caller must give it an adapter and a layout
   * manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView rlParty;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvCard;

  /**
   * Arguments arrive in a fixed order that matches the subclass's call. Six of them are
   * RelativeLayouts, so a swap would compile and still bind the wrong view.
   */
  public ActivityBusCardManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAuthentication, ImageView imView, RelativeLayout llOut, RelativeLayout llSech,
      RelativeLayout rlAuto, RelativeLayout rlBusCard, RelativeLayout rlNone, RecyclerView rlParty,
      RelativeLayout setBackBtn, TextView tvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuthentication = btAuthentication;
    this.imView = imView;
    this.llOut = llOut;
    this.llSech = llSech;
    this.rlAuto = rlAuto;
    this.rlBusCard = rlBusCard;
    this.rlNone = rlNone;
    this.rlParty = rlParty;
    this.setBackBtn = setBackBtn;
    this.tvCard = tvCard;
  }

  public static ActivityBusCardManageBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusCardManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusCardManageBinding)bind(component, view, R.layout.activity_bus_card_manage);
  }

  @NonNull
  public static ActivityBusCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout parameters stay
    // unapplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the target container and false when the caller will add the view itself, so layout
    // parameters resolve against that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end here, with the layout id fixed to activity_bus_card_manage.
    return (ActivityBusCardManageBinding)inflateInternal(inflater, R.layout.activity_bus_card_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityBusCardManageBinding)inflateInternal(inflater, R.layout.activity_bus_card_manage, null, false, component);
  }
}
