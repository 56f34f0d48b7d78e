/*
 * Exposes each view of the activity_line_list layout that the binding covers as a public final
 * field, and supplies static factories that produce a binding by inflating that layout or by
 * wrapping an existing view of it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.activity_line_list to ViewDataBinding. A concrete subclass assigns the fields once
 * through the constructor, so they stay fixed for the binding's lifetime.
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

public abstract class ActivityLineListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imRecordsView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RecyclerView rlRecyclerview;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAdds;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters follow the field order, and a subclass must supply them in exactly this
   * order. rlBackBtn, rlOut and rlRecordsNone are all RelativeLayout, so swapping two of them
   * would still compile yet point each field at the wrong view.
   */
  public ActivityLineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, ImageView imRecordsView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlBackBtn, RelativeLayout rlOut, RelativeLayout rlRecordsNone,
      RecyclerView rlRecyclerview, ImageView setBackBtn, TextView tvAdds, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.imRecordsView = imRecordsView;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlRecordsNone = rlRecordsNone;
    this.rlRecyclerview = rlRecyclerview;
    this.setBackBtn = setBackBtn;
    this.tvAdds = tvAdds;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root has no parent-derived
    // layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLineListBinding bind(@NonNull View view) {
    // Meant for the root view of an already inflated activity_line_list layout; the default
    // component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineListBinding>inflateInternal(inflater, R.layout.activity_line_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLineListBinding>inflateInternal(inflater, R.layout.activity_line_list, null, false, component);
  }

  @Deprecated
  public static ActivityLineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves a binding for the layout id, and the result is cast to this type.
    return (ActivityLineListBinding)bind(component, view, R.layout.activity_line_list);
  }
}
