/*
 * Declares the binding type for the activity_bus_line_list_sech layout, with one public final
 * field for each view the layout exposes, filled once by the constructor, plus static inflate and
 * bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload ends in the protected bind with the same id. Because the class
 * is abstract, callers get back an instance of a concrete subclass whose constructor supplies the
 * views in parameter order. Beyond these view references and what ViewDataBinding keeps, the type
 * holds no state.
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
 * Abstract, so callers never construct it directly; they get an instance from inflate or bind,
 * typed as this class.
 */
public abstract class ActivityBusLineListSechBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids and do not fix the view type: btCard is a TextView while every
   * other btCard-prefixed field is an ImageView, and rlMview, rlPopularView, rlView and rlcTitle
   * are RecyclerViews although most rl fields are RelativeLayouts.
   */
  @NonNull
  public final TextView btCard;

  @NonNull
  public final ImageView btCardCommodity;

  @NonNull
  public final ImageView btCardOthers;

  @NonNull
  public final ImageView btCardStation;

  @NonNull
  public final ImageView btCardTvNavigation;

  @NonNull
  public final ImageView btCardView;

  @NonNull
  public final TextView btCommodity;

  @NonNull
  public final TextView btOthers;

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
  public final LinearLayout llBusFive;

  @NonNull
  public final LinearLayout llBusFour;

  @NonNull
  public final LinearLayout llBusOne;

  @NonNull
  public final LinearLayout llBusThree;

  @NonNull
  public final LinearLayout llBusTwo;

  /**
   * The ll prefix is mixed as well: llCommodity, llDestination, llLines, llMtitle, llOthers, llOut
   * and llSites are RelativeLayouts, while the llBus fields, llHistory, llPopular and llTitle are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llCommodity;

  @NonNull
  public final RelativeLayout llDestination;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout llLines;

  @NonNull
  public final RelativeLayout llMtitle;

  @NonNull
  public final RelativeLayout llOthers;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final RelativeLayout llSites;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Eleven fields in all are RecyclerViews, and none gets an adapter or layout manager here, so
   * code using the binding must attach them before a list can show any rows.
   */
  @NonNull
  public final RecyclerView recyclerviewcommodity;

  @NonNull
  public final RecyclerView recyclerviewdestination;

  @NonNull
  public final RecyclerView recyclerviewline;

  @NonNull
  public final RecyclerView recyclerviewothers;

  @NonNull
  public final RecyclerView recyclerviewsite;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlCommodity;

  @NonNull
  public final RelativeLayout rlDestination;

  @NonNull
  public final RelativeLayout rlLines;

  @NonNull
  public final RelativeLayout rlMainTwo;

  @NonNull
  public final RelativeLayout rlModule;

  @NonNull
  public final RecyclerView rlMview;

  @NonNull
  public final RelativeLayout rlOthers;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPopular;

  @NonNull
  public final RecyclerView rlPopularView;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RelativeLayout rlRecyclerviewcommoditys;

  @NonNull
  public final RelativeLayout rlRecyclerviewdestinations;

  @NonNull
  public final RelativeLayout rlRecyclerviewlines;

  @NonNull
  public final RelativeLayout rlRecyclerviewsites;

  @NonNull
  public final RelativeLayout rlServer;

  @NonNull
  public final RelativeLayout rlSeview;

  @NonNull
  public final RelativeLayout rlSites;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final RecyclerView rlcTitle;

  @NonNull
  public final RelativeLayout rlsMview;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvMtitle;

  @NonNull
  public final TextView tvMview;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvPopular;

  /**
   * The only EditText among the fields; every other text-bearing field is a read-only TextView.
   */
  @NonNull
  public final EditText tvSech;

  @NonNull
  public final TextView tvSites;

  @NonNull
  public final TextView tvStination;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewcommodity;

  @NonNull
  public final TextView tvViewlines;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvViewsites;

  /**
   * rvListothers and rvListshops come last in the parameter list yet are assigned first; the order
   * of assignment is harmless because each final field is set exactly once before the constructor
   * returns.
   */
  @NonNull
  public final RecyclerView rvListothers;

  @NonNull
  public final RecyclerView rvListshops;

  /**
   * Parameters are matched by position, not by name, so a caller passing views in another order
   * would store them under the wrong fields wherever the types happen to agree; _localFieldCount
   * goes to ViewDataBinding as the number of observable fields this binding tracks.
   */
  public ActivityBusLineListSechBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btCard, ImageView btCardCommodity, ImageView btCardOthers,
      ImageView btCardStation, ImageView btCardTvNavigation, ImageView btCardView,
      TextView btCommodity, TextView btOthers, TextView btStation, TextView btTvNavigation,
      LinearLayout home, ImageView imRecordsView, ImageView imSecher, LinearLayout llBusFive,
      LinearLayout llBusFour, LinearLayout llBusOne, LinearLayout llBusThree, LinearLayout llBusTwo,
      RelativeLayout llCommodity, RelativeLayout llDestination, LinearLayout llHistory,
      RelativeLayout llLines, RelativeLayout llMtitle, RelativeLayout llOthers,
      RelativeLayout llOut, LinearLayout llPopular, RelativeLayout llSites, LinearLayout llTitle,
      RecyclerView recyclerviewcommodity, RecyclerView recyclerviewdestination,
      RecyclerView recyclerviewline, RecyclerView recyclerviewothers,
      RecyclerView recyclerviewsite, RelativeLayout rlBackBtn, RelativeLayout rlCommodity,
      RelativeLayout rlDestination, RelativeLayout rlLines, RelativeLayout rlMainTwo,
      RelativeLayout rlModule, RecyclerView rlMview, RelativeLayout rlOthers, RelativeLayout rlOut,
      RelativeLayout rlPopular, RecyclerView rlPopularView, RelativeLayout rlRecordsNone,
      RelativeLayout rlRecyclerviewcommoditys, RelativeLayout rlRecyclerviewdestinations,
      RelativeLayout rlRecyclerviewlines, RelativeLayout rlRecyclerviewsites,
      RelativeLayout rlServer, RelativeLayout rlSeview, RelativeLayout rlSites,
      RelativeLayout rlTitle, RecyclerView rlView, RecyclerView rlcTitle,
      RelativeLayout rlsMview, ImageView setBackBtn, TextView tvCommodity, TextView tvDestination,
      TextView tvHistory, TextView tvLines, TextView tvModule, TextView tvMtitle, TextView tvMview,
      TextView tvOthers, TextView tvPopular, EditText tvSech, TextView tvSites,
      TextView tvStination, TextView tvTitle, TextView tvViewcommodity, TextView tvViewlines,
      TextView tvViews, TextView tvViewsites, RecyclerView rvListothers, RecyclerView rvListshops) {
    // The base class takes the component, the root view and the observable-field count; the view
    // fields set below are plain references with no listeners attached to them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvListothers = rvListothers;
    this.rvListshops = rvListshops;
    this.btCard = btCard;
    this.btCardCommodity = btCardCommodity;
    this.btCardOthers = btCardOthers;
    this.btCardStation = btCardStation;
    this.btCardTvNavigation = btCardTvNavigation;
    this.btCardView = btCardView;
    this.btCommodity = btCommodity;
    this.btOthers = btOthers;
    this.btStation = btStation;
    this.btTvNavigation = btTvNavigation;
    this.home = home;
    this.imRecordsView = imRecordsView;
    this.imSecher = imSecher;
    this.llBusFive = llBusFive;
    this.llBusFour = llBusFour;
    this.llBusOne = llBusOne;
    this.llBusThree = llBusThree;
    this.llBusTwo = llBusTwo;
    this.llCommodity = llCommodity;
    this.llDestination = llDestination;
    this.llHistory = llHistory;
    this.llLines = llLines;
    this.llMtitle = llMtitle;
    this.llOthers = llOthers;
    this.llOut = llOut;
    this.llPopular = llPopular;
    this.llSites = llSites;
    this.llTitle = llTitle;
    this.recyclerviewcommodity = recyclerviewcommodity;
    this.recyclerviewdestination = recyclerviewdestination;
    this.recyclerviewline = recyclerviewline;
    this.recyclerviewothers = recyclerviewothers;
    this.recyclerviewsite = recyclerviewsite;
    this.rlBackBtn = rlBackBtn;
    this.rlCommodity = rlCommodity;
    this.rlDestination = rlDestination;
    this.rlLines = rlLines;
    this.rlMainTwo = rlMainTwo;
    this.rlModule = rlModule;
    this.rlMview = rlMview;
    this.rlOthers = rlOthers;
    this.rlOut = rlOut;
    this.rlPopular = rlPopular;
    this.rlPopularView = rlPopularView;
    this.rlRecordsNone = rlRecordsNone;
    this.rlRecyclerviewcommoditys = rlRecyclerviewcommoditys;
    this.rlRecyclerviewdestinations = rlRecyclerviewdestinations;
    this.rlRecyclerviewlines = rlRecyclerviewlines;
    this.rlRecyclerviewsites = rlRecyclerviewsites;
    this.rlServer = rlServer;
    this.rlSeview = rlSeview;
    this.rlSites = rlSites;
    this.rlTitle = rlTitle;
    this.rlView = rlView;
    this.rlcTitle = rlcTitle;
    this.rlsMview = rlsMview;
    this.setBackBtn = setBackBtn;
    this.tvCommodity = tvCommodity;
    this.tvDestination = tvDestination;
    this.tvHistory = tvHistory;
    this.tvLines = tvLines;
    this.tvModule = tvModule;
    this.tvMtitle = tvMtitle;
    this.tvMview = tvMview;
    this.tvOthers = tvOthers;
    this.tvPopular = tvPopular;
    this.tvSech = tvSech;
    this.tvSites = tvSites;
    this.tvStination = tvStination;
    this.tvTitle = tvTitle;
    this.tvViewcommodity = tvViewcommodity;
    this.tvViewlines = tvViewlines;
    this.tvViews = tvViews;
    this.tvViewsites = tvViewsites;
  }

  @NonNull
  public static ActivityBusLineListSechBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload below, which inflates
    // with no parent and attachToRoot false, so layout params on the layout's top element are not
    // applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusLineListSechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout params, and if root is null then attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusLineListSechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the declared result; the id
    // R.layout.activity_bus_line_list_sech is what selects the layout, so changing one without the
    // other makes the returned object disagree with its declared type.
    return ViewDataBinding.<ActivityBusLineListSechBinding>inflateInternal(inflater, R.layout.activity_bus_line_list_sech, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBusLineListSechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityBusLineListSechBinding>inflateInternal(inflater, R.layout.activity_bus_line_list_sech, null, false, component);
  }

  public static ActivityBusLineListSechBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_bus_line_list_sech tree, since the
    // default component is passed on with this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusLineListSechBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast relies on it having been built
    // for this layout id.
    return (ActivityBusLineListSechBinding)bind(component, view, R.layout.activity_bus_line_list_sech);
  }
}
