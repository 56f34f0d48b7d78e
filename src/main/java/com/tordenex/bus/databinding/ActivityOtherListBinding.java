/*
 * Exposes the views of the activity_other_list layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view that already holds it. The short
 * entry points only supply the default binding component and hand off to the deprecated overloads,
 * which reach the data binding library with this layout's id. ActivityOtherListBindingImpl is the
 * concrete subclass, and its constructor fills every field here from the view array that the
 * library maps.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOtherListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout home;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPeopleHistory;

  @NonNull
  public final RecyclerView rlRecyclerview;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters follow the field names in alphabetical order, not their position in the
   * layout, so a subclass must pass each view in exactly this order. _localFieldCount goes to the
   * base class as the number of observed local fields.
   */
  public ActivityOtherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, SmartRefreshLayout refreshLayout, RelativeLayout rlBackBtn,
      RelativeLayout rlOut, RelativeLayout rlPeopleHistory, RecyclerView rlRecyclerview,
      ImageView setBackBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlPeopleHistory = rlPeopleHistory;
    this.rlRecyclerview = rlRecyclerview;
    this.setBackBtn = setBackBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to a view inflated elsewhere. It passes the default component so that callers need
   * not supply one.
   */
  public static ActivityOtherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to produce for the view, and the cast depends
    // on that id belonging to this class.
    return (ActivityOtherListBinding)bind(component, view, R.layout.activity_other_list);
  }

  @Deprecated
  @NonNull
  public static ActivityOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows the usual LayoutInflater rule: when attachToRoot is false, root only supplies
    // layout parameters and the new view is not added to it.
    return (ActivityOtherListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return (ActivityOtherListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_list, null, false, component);
  }
}
