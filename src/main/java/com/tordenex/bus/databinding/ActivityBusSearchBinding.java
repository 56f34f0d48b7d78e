/*
 * Declares the search screen's view references as final fields, plus the entry points that create
 * a binding for the activity_bus_search layout. A binding is made either through inflate, which
 * builds the view tree from the layout, or through bind, which wraps a view tree that already
 * exists. Both hand off to the library, which creates the concrete subclass and fills these fields
 * through the constructor. Several views come in pairs, such as tvSite and tvSite1 or tvOrder and
 * tvOrder1, and each member of a pair is a separate field holding its own view.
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

import com.tordenex.bus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: instances come from a concrete subclass, and callers hold them under this type.
 */
public abstract class ActivityBusSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCard;

  @NonNull
  public final ImageView btCardView;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imRoute;

  @NonNull
  public final ImageView imRoute1;

  @NonNull
  public final ImageView imSite;

  @NonNull
  public final ImageView imSite1;

  @NonNull
  public final TextView imWork;

  @NonNull
  public final TextView imWork1;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llCompleted1;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSechTitle;

  @NonNull
  public final RelativeLayout llSechTitle1;

  /**
   * A SmartRefresh library view rather than a platform one, so its refresh API is reached through
   * this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBusSite;

  @NonNull
  public final RelativeLayout rlHistoryList;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlOutList;

  @NonNull
  public final RelativeLayout rlOutList1;

  @NonNull
  public final RelativeLayout rlPeopleSite;

  @NonNull
  public final RelativeLayout rlPeopleSite1;

  @NonNull
  public final RelativeLayout rlRouteList;

  @NonNull
  public final RelativeLayout rlRouteList1;

  @NonNull
  public final RelativeLayout rlSite;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvLeaveFor;

  @NonNull
  public final TextView tvLeaveFor1;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrder1;

  @NonNull
  public final TextView tvOrderRmb;

  @NonNull
  public final TextView tvOrderRmb1;

  @NonNull
  public final ImageView tvOrderRoute;

  @NonNull
  public final ImageView tvOrderRoute1;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRoute1;

  /**
   * The one EditText among these fields, so text can be both read from it and set on it.
   */
  @NonNull
  public final EditText tvSech;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSite1;

  @NonNull
  public final TextView tvSiteBus;

  @NonNull
  public final TextView tvStater;

  @NonNull
  public final TextView tvStater1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitle1View;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeName1;

  @NonNull
  public final TextView tvUnfold;

  @NonNull
  public final TextView tvUnfold1;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvView1;

  @NonNull
  public final TextView tvView2;

  @NonNull
  public final TextView tvView3;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass passes views by
   * position only. Many share a type, so swapping two TextView arguments would still compile but
   * put each view behind the wrong field. _localFieldCount goes to the parent, which sizes its
   * observed-field bookkeeping from it.
   */
  public ActivityBusSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCard, ImageView btCardView, LinearLayout home, ImageView imRoute, ImageView imRoute1,
      ImageView imSite, ImageView imSite1, TextView imWork, TextView imWork1,
      LinearLayout llCompleted, LinearLayout llCompleted1, RelativeLayout llOut,
      RelativeLayout llSechTitle, RelativeLayout llSechTitle1, SmartRefreshLayout refreshLayout,
      RelativeLayout rlBackBtn, RelativeLayout rlBusSite, RelativeLayout rlHistoryList,
      RelativeLayout rlOut, RelativeLayout rlOutList, RelativeLayout rlOutList1,
      RelativeLayout rlPeopleSite, RelativeLayout rlPeopleSite1, RelativeLayout rlRouteList,
      RelativeLayout rlRouteList1, RelativeLayout rlSite, ImageView setBackBtn, TextView tvDistance,
      TextView tvDistance1, TextView tvLeaveFor, TextView tvLeaveFor1, TextView tvOrder,
      TextView tvOrder1, TextView tvOrderRmb, TextView tvOrderRmb1, ImageView tvOrderRoute,
      ImageView tvOrderRoute1, TextView tvRoute, TextView tvRoute1, EditText tvSech, TextView tvSite,
      TextView tvSite1, TextView tvSiteBus, TextView tvStater, TextView tvStater1, TextView tvTitle,
      ImageView tvTitle1View, TextView tvTypeName, TextView tvTypeName1, TextView tvUnfold,
      TextView tvUnfold1, TextView tvView, TextView tvView1, TextView tvView2, TextView tvView3) {
    // Java requires this call before any field is written; the parent keeps the component and the
    // root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCard = btCard;
    this.btCardView = btCardView;
    this.home = home;
    this.imRoute = imRoute;
    this.imRoute1 = imRoute1;
    this.imSite = imSite;
    this.imSite1 = imSite1;
    this.imWork = imWork;
    this.imWork1 = imWork1;
    this.llCompleted = llCompleted;
    this.llCompleted1 = llCompleted1;
    this.llOut = llOut;
    this.llSechTitle = llSechTitle;
    this.llSechTitle1 = llSechTitle1;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlBusSite = rlBusSite;
    this.rlHistoryList = rlHistoryList;
    this.rlOut = rlOut;
    this.rlOutList = rlOutList;
    this.rlOutList1 = rlOutList1;
    this.rlPeopleSite = rlPeopleSite;
    this.rlPeopleSite1 = rlPeopleSite1;
    this.rlRouteList = rlRouteList;
    this.rlRouteList1 = rlRouteList1;
    this.rlSite = rlSite;
    this.setBackBtn = setBackBtn;
    this.tvDistance = tvDistance;
    this.tvDistance1 = tvDistance1;
    this.tvLeaveFor = tvLeaveFor;
    this.tvLeaveFor1 = tvLeaveFor1;
    this.tvOrder = tvOrder;
    this.tvOrder1 = tvOrder1;
    this.tvOrderRmb = tvOrderRmb;
    this.tvOrderRmb1 = tvOrderRmb1;
    this.tvOrderRoute = tvOrderRoute;
    this.tvOrderRoute1 = tvOrderRoute1;
    this.tvRoute = tvRoute;
    this.tvRoute1 = tvRoute1;
    this.tvSech = tvSech;
    this.tvSite = tvSite;
    this.tvSite1 = tvSite1;
    this.tvSiteBus = tvSiteBus;
    this.tvStater = tvStater;
    this.tvStater1 = tvStater1;
    this.tvTitle = tvTitle;
    this.tvTitle1View = tvTitle1View;
    this.tvTypeName = tvTypeName;
    this.tvTypeName1 = tvTypeName1;
    this.tvUnfold = tvUnfold;
    this.tvUnfold1 = tvUnfold1;
    this.tvView = tvView;
    this.tvView1 = tvView1;
    this.tvView2 = tvView2;
    this.tvView3 = tvView3;
  }

  /**
   * Takes the shortest route: it uses the default component and goes to the two-argument overload
   * with no parent, so the view is returned unattached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets its layout params apply to the inflated root; attachToRoot true also
   * adds the view to that parent.
   */
  @NonNull
  public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads end in one of the two deprecated forms, supplying
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bus_search and returns the binding the library created for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityBusSearchBinding>inflateInternal(inflater, R.layout.activity_bus_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityBusSearchBinding>inflateInternal(inflater, R.layout.activity_bus_search, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_bus_search; the default component is used.
   */
  public static ActivityBusSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the library can pick the matching binding for this view; the cast
    // relies on that ID belonging to this class.
    return (ActivityBusSearchBinding)bind(component, view, R.layout.activity_bus_search);
  }
}
