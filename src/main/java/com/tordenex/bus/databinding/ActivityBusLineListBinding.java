/*
 * Gives typed access to the views of the activity_bus_line_list layout. Public final fields are
 * set once in the constructor from views that a subclass supplies, and the static inflate and bind
 * methods are the ways to get an instance. The inflate overloads end in inflateInternal with
 * R.layout.activity_bus_line_list, and the bind overloads end in the base ViewDataBinding bind
 * with the same id. Several fields hold types their prefixes don't suggest, so the declared type
 * is the one to rely on.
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

/**
 * Abstract so that a concrete subclass passes in the views, each cast to its declared type,
 * through the constructor.
 */
public abstract class ActivityBusLineListBinding extends ViewDataBinding {
  /**
   * A TextView, while btCardStation, btCardTvNavigation and btCardView below are ImageViews.
   */
  @NonNull
  public final TextView btCard;

  @NonNull
  public final ImageView btCardStation;

  @NonNull
  public final ImageView btCardTvNavigation;

  @NonNull
  public final ImageView btCardView;

  @NonNull
  public final TextView btStation;

  @NonNull
  public final TextView btTvNavigation;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imRecordsView;

  @NonNull
  public final ImageView imSecher;

  @NonNull
  public final RelativeLayout llNavigationStation;

  /**
   * Typed RelativeLayout, as are llNavigationStation, llSechStation and llSechTitle, despite the
   * ll prefix; home is the only LinearLayout field.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSechStation;

  @NonNull
  public final RelativeLayout llSechTitle;

  /**
   * One of four RecyclerView fields, together with recyclerviewline, recyclerviewsite and rlView.
   */
  @NonNull
  public final RecyclerView recyclerviewdestination;

  @NonNull
  public final RecyclerView recyclerviewline;

  @NonNull
  public final RecyclerView recyclerviewsite;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlHistoryList;

  @NonNull
  public final RelativeLayout rlNavigList;

  @NonNull
  public final RelativeLayout rlNavigation;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RelativeLayout rlSite;

  @NonNull
  public final RelativeLayout rlStation;

  @NonNull
  public final RelativeLayout rlStationList;

  /**
   * A RecyclerView, not a RelativeLayout as the rl prefix of its neighbours would suggest.
   */
  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNavigation;

  /**
   * An ImageView despite the tv prefix, as are tvTitle1View and tvView.
   */
  @NonNull
  public final ImageView tvNavigtext;

  /**
   * The only EditText among the fields, and so the one of them that takes typed input.
   */
  @NonNull
  public final EditText tvSech;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitle1View;

  @NonNull
  public final ImageView tvView;

  /**
   * Fields are assigned by position. Neighbouring parameters often share a type, so a reordered
   * argument in a subclass's call still compiles but binds the wrong view. _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  public ActivityBusLineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCard, ImageView btCardStation, ImageView btCardTvNavigation, ImageView btCardView,
      TextView btStation, TextView btTvNavigation, LinearLayout home, ImageView imRecordsView,
      ImageView imSecher, RelativeLayout llNavigationStation, RelativeLayout llOut,
      RelativeLayout llSechStation, RelativeLayout llSechTitle,
      RecyclerView recyclerviewdestination, RecyclerView recyclerviewline,
      RecyclerView recyclerviewsite, RelativeLayout rlBackBtn, RelativeLayout rlHistoryList,
      RelativeLayout rlNavigList, RelativeLayout rlNavigation, RelativeLayout rlOut,
      RelativeLayout rlRecordsNone, RelativeLayout rlSite, RelativeLayout rlStation,
      RelativeLayout rlStationList, RecyclerView rlView, ImageView setBackBtn, TextView tvHistory,
      TextView tvNavigation, ImageView tvNavigtext, EditText tvSech, TextView tvStat,
      TextView tvStation, TextView tvTitle, ImageView tvTitle1View, ImageView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCard = btCard;
    this.btCardStation = btCardStation;
    this.btCardTvNavigation = btCardTvNavigation;
    this.btCardView = btCardView;
    this.btStation = btStation;
    this.btTvNavigation = btTvNavigation;
    this.home = home;
    this.imRecordsView = imRecordsView;
    this.imSecher = imSecher;
    this.llNavigationStation = llNavigationStation;
    this.llOut = llOut;
    this.llSechStation = llSechStation;
    this.llSechTitle = llSechTitle;
    this.recyclerviewdestination = recyclerviewdestination;
    this.recyclerviewline = recyclerviewline;
    this.recyclerviewsite = recyclerviewsite;
    this.rlBackBtn = rlBackBtn;
    this.rlHistoryList = rlHistoryList;
    this.rlNavigList = rlNavigList;
    this.rlNavigation = rlNavigation;
    this.rlOut = rlOut;
    this.rlRecordsNone = rlRecordsNone;
    this.rlSite = rlSite;
    this.rlStation = rlStation;
    this.rlStationList = rlStationList;
    this.rlView = rlView;
    this.setBackBtn = setBackBtn;
    this.tvHistory = tvHistory;
    this.tvNavigation = tvNavigation;
    this.tvNavigtext = tvNavigtext;
    this.tvSech = tvSech;
    this.tvStat = tvStat;
    this.tvStation = tvStation;
    this.tvTitle = tvTitle;
    this.tvTitle1View = tvTitle1View;
    this.tvView = tvView;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
   * params, and the caller adds the returned root view.
   */
  @NonNull
  public static ActivityBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here despite the deprecation; inflateInternal receives this
   * layout's id and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusLineListBinding>inflateInternal(inflater, R.layout.activity_bus_line_list, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false attachToRoot through the two-argument overload, so the returned
   * root view has no parent yet.
   */
  @NonNull
  public static ActivityBusLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusLineListBinding>inflateInternal(inflater, R.layout.activity_bus_line_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_bus_line_list. It delegates to the deprecated
   * overload, which calls the base ViewDataBinding bind with that layout's id and casts the
   * result.
   */
  public static ActivityBusLineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusLineListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusLineListBinding)bind(component, view, R.layout.activity_bus_line_list);
  }
}
