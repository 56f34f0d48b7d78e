/*
 * Holds final references to the views of the fragment_study layout and offers static ways to
 * inflate or bind it. The views include two Banner carousels, an AMap MapView, a
 * SmartRefreshLayout, an ObservableScrollView and two RecyclerViews, alongside many ImageViews,
 * LinearLayouts, RelativeLayouts and TextViews. The constructor copies each argument into the
 * field of the same name in one fixed order, and a subclass calling it must pass views in that
 * same order. The short inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which name R.layout.fragment_study.
 */
package com.tordenex.bus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.tordenex.bus.R;
import com.tordenex.bus.utils.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentStudyBinding extends ViewDataBinding {
    /**
     * Carousel widget from the Banner library; this class only stores it and sets no adapter or
     * playback.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final Banner bannerMid;
    @NonNull
    public final LinearLayout home;
    @NonNull
    public final ImageView imBoard;
    @NonNull
    public final ImageView imBus;
    @NonNull
    public final ImageView imConsultLeft;
    @NonNull
    public final ImageView imConsultRight;
    @NonNull
    public final ImageView imDistrict;
    @NonNull
    public final ImageView imIconMap;
    @NonNull
    public final ImageView imMess;
    @NonNull
    public final ImageView imRoute;
    @NonNull
    public final ImageView imSecher;
    @NonNull
    public final ImageView imSun;
    @NonNull
    public final LinearLayout llBus1;
    @NonNull
    public final LinearLayout llBus2;
    @NonNull
    public final LinearLayout llBusClique;
    @NonNull
    public final LinearLayout llCollectOne;
    @NonNull
    public final LinearLayout llCollectTherr;
    @NonNull
    public final LinearLayout llCollectTwo;
    @NonNull
    public final LinearLayout llIconCollect;
    @NonNull
    public final LinearLayout llMyRoute;
    /**
     * Despite its ll prefix this is a RelativeLayout, unlike the LinearLayout fields around it;
     * use the declared type when casting or setting layout params.
     */
    @NonNull
    public final RelativeLayout llOut;
    @NonNull
    public final LinearLayout llOutConsult;
    /**
     * The AMap MapView is only referenced here; nothing in this class forwards activity or
     * fragment lifecycle calls to it.
     */
    @NonNull
    public final MapView map;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; this class attaches no
     * listener to it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlAstract1;
    @NonNull
    public final RelativeLayout rlAstract2;
    @NonNull
    public final RelativeLayout rlBoard;
    @NonNull
    public final RelativeLayout rlConsult;
    /**
     * rlGoOut and rlGoout differ only by letter case and are two separate fields, each set from
     * its own constructor argument.
     */
    @NonNull
    public final RelativeLayout rlGoOut;
    @NonNull
    public final RelativeLayout rlGoout;
    @NonNull
    public final RelativeLayout rlKeyPoint;
    @NonNull
    public final RelativeLayout rlLayout;
    /**
     * rlListReout and rlListView are RecyclerViews, not RelativeLayouts, although they share the
     * rl prefix of the RelativeLayout fields.
     */
    @NonNull
    public final RecyclerView rlListReout;
    @NonNull
    public final RelativeLayout rlListTab;
    @NonNull
    public final RecyclerView rlListView;
    @NonNull
    public final RelativeLayout rlMainTwo;
    @NonNull
    public final RelativeLayout rlReout;
    @NonNull
    public final RelativeLayout rlRoute;
    /**
     * Typed as ObservableScrollView from the project's utils package, so no cast is needed to
     * reach its methods.
     */
    @NonNull
    public final ObservableScrollView scrollview;
    @NonNull
    public final TextView tvBus;
    @NonNull
    public final TextView tvClique;
    @NonNull
    public final TextView tvCollectOne;
    @NonNull
    public final TextView tvCollectTwo;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvGoout;
    @NonNull
    public final TextView tvIconMap;
    @NonNull
    public final TextView tvLuNumber;
    @NonNull
    public final TextView tvMesNumber;
    @NonNull
    public final TextView tvMi;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvRead;
    @NonNull
    public final TextView tvRead1;
    @NonNull
    public final TextView tvRead2;
    @NonNull
    public final TextView tvSech;
    @NonNull
    public final TextView tvSeek;
    @NonNull
    public final TextView tvStation;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStract1;
    @NonNull
    public final TextView tvStract2;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitleOne;
    @NonNull
    public final TextView tvTitleThree;
    @NonNull
    public final TextView tvTitleTwo;
    @NonNull
    public final TextView tvTrainNumber;
    @NonNull
    public final TextView tvView;
    @NonNull
    public final TextView tvWoRoute;

    /**
     * Takes every view as an argument in the same order as the field list; _localFieldCount goes
     * straight to ViewDataBinding and sets how many observable fields the binding tracks.
     */
    public FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , Banner bannerMid
        , LinearLayout home
        , ImageView imBoard
        , ImageView imBus
        , ImageView imConsultLeft
        , ImageView imConsultRight
        , ImageView imDistrict
        , ImageView imIconMap
        , ImageView imMess
        , ImageView imRoute
        , ImageView imSecher
        , ImageView imSun
        , LinearLayout llBus1
        , LinearLayout llBus2
        , LinearLayout llBusClique
        , LinearLayout llCollectOne
        , LinearLayout llCollectTherr
        , LinearLayout llCollectTwo
        , LinearLayout llIconCollect
        , LinearLayout llMyRoute
        , RelativeLayout llOut
        , LinearLayout llOutConsult
        , MapView map
        , SmartRefreshLayout refreshLayout
        , RelativeLayout rlAstract1
        , RelativeLayout rlAstract2
        , RelativeLayout rlBoard
        , RelativeLayout rlConsult
        , RelativeLayout rlGoOut
        , RelativeLayout rlGoout
        , RelativeLayout rlKeyPoint
        , RelativeLayout rlLayout
        , RecyclerView rlListReout
        , RelativeLayout rlListTab
        , RecyclerView rlListView
        , RelativeLayout rlMainTwo
        , RelativeLayout rlReout
        , RelativeLayout rlRoute
        , ObservableScrollView scrollview
        , TextView tvBus
        , TextView tvClique
        , TextView tvCollectOne
        , TextView tvCollectTwo
        , TextView tvDistance
        , TextView tvGoout
        , TextView tvIconMap
        , TextView tvLuNumber
        , TextView tvMesNumber
        , TextView tvMi
        , TextView tvPoint
        , TextView tvRead
        , TextView tvRead1
        , TextView tvRead2
        , TextView tvSech
        , TextView tvSeek
        , TextView tvStation
        , TextView tvStatus
        , TextView tvStract1
        , TextView tvStract2
        , TextView tvTime
        , TextView tvTitleOne
        , TextView tvTitleThree
        , TextView tvTitleTwo
        , TextView tvTrainNumber
        , TextView tvView
        , TextView tvWoRoute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of the same name; swapping two arguments of the same type,
        // such as tvRead1 and tvRead2, would compile but attach the wrong view.
        this.banner = banner;
        this.bannerMid = bannerMid;
        this.home = home;
        this.imBoard = imBoard;
        this.imBus = imBus;
        this.imConsultLeft = imConsultLeft;
        this.imConsultRight = imConsultRight;
        this.imDistrict = imDistrict;
        this.imIconMap = imIconMap;
        this.imMess = imMess;
        this.imRoute = imRoute;
        this.imSecher = imSecher;
        this.imSun = imSun;
        this.llBus1 = llBus1;
        this.llBus2 = llBus2;
        this.llBusClique = llBusClique;
        this.llCollectOne = llCollectOne;
        this.llCollectTherr = llCollectTherr;
        this.llCollectTwo = llCollectTwo;
        this.llIconCollect = llIconCollect;
        this.llMyRoute = llMyRoute;
        this.llOut = llOut;
        this.llOutConsult = llOutConsult;
        this.map = map;
        this.refreshLayout = refreshLayout;
        this.rlAstract1 = rlAstract1;
        this.rlAstract2 = rlAstract2;
        this.rlBoard = rlBoard;
        this.rlConsult = rlConsult;
        this.rlGoOut = rlGoOut;
        this.rlGoout = rlGoout;
        this.rlKeyPoint = rlKeyPoint;
        this.rlLayout = rlLayout;
        this.rlListReout = rlListReout;
        this.rlListTab = rlListTab;
        this.rlListView = rlListView;
        this.rlMainTwo = rlMainTwo;
        this.rlReout = rlReout;
        this.rlRoute = rlRoute;
        this.scrollview = scrollview;
        this.tvBus = tvBus;
        this.tvClique = tvClique;
        this.tvCollectOne = tvCollectOne;
        this.tvCollectTwo = tvCollectTwo;
        this.tvDistance = tvDistance;
        this.tvGoout = tvGoout;
        this.tvIconMap = tvIconMap;
        this.tvLuNumber = tvLuNumber;
        this.tvMesNumber = tvMesNumber;
        this.tvMi = tvMi;
        this.tvPoint = tvPoint;
        this.tvRead = tvRead;
        this.tvRead1 = tvRead1;
        this.tvRead2 = tvRead2;
        this.tvSech = tvSech;
        this.tvSeek = tvSeek;
        this.tvStation = tvStation;
        this.tvStatus = tvStatus;
        this.tvStract1 = tvStract1;
        this.tvStract2 = tvStract2;
        this.tvTime = tvTime;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleThree = tvTitleThree;
        this.tvTitleTwo = tvTitleTwo;
        this.tvTrainNumber = tvTrainNumber;
        this.tvView = tvView;
        this.tvWoRoute = tvWoRoute;
    }
    /**
     * Inflates fragment_study and, when attachToRoot is true, adds it under root; the default
     * component may be null if none was set in DataBindingUtil.
     */
    @NonNull
    public static FragmentStudyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root view is not attached anywhere yet.
     */
    @NonNull
    public static FragmentStudyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated, such as one a fragment created itself, using the
     * default component.
     */
    @NonNull
    public static FragmentStudyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes the component as a plain Object; the short overload above calls
     * it.
     */
    @Deprecated
    @NonNull
    public static FragmentStudyBinding inflate(
        @NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root
        , boolean attachToRoot
        , @Nullable java.lang.Object component
    ) {
        // The layout resource decides which concrete binding ViewDataBinding creates; the result
        // is typed as this abstract class.
        return androidx.databinding.ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentStudyBinding inflate(
        @NonNull android.view.LayoutInflater inflater
        , @Nullable java.lang.Object component
    ) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentStudyBinding bind(
        @NonNull android.view.View view
        , @Nullable java.lang.Object component
    ) {
        // The result is cast to FragmentStudyBinding, so the view must be the root of a
        // fragment_study layout for the cast to hold.
        return (FragmentStudyBinding)bind(component, view, R.layout.fragment_study);
    }
}
