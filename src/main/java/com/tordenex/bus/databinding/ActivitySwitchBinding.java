/*
 * Exposes the views of the activity_switch layout as typed public fields, and provides static ways
 * to inflate that layout or to wrap a view already inflated from it. Each non-deprecated bind or
 * inflate overload fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload names R.layout.activity_switch and casts the ViewDataBinding it gets
 * back to this type. A concrete subclass locates each view and passes it to the constructor, so
 * every field is assigned once and stays fixed for the binding's life.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivitySwitchBinding extends ViewDataBinding {
  @NonNull
  public final Button btDatang;

  @NonNull
  public final Button btMiniProgram;

  @NonNull
  public final Button btProduction;

  @NonNull
  public final Button btTest;

  @NonNull
  public final Button btXiaolanperwx;

  @NonNull
  public final Button btXiaoluperwx;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlDatang;

  @NonNull
  public final RelativeLayout rlProduction;

  @NonNull
  public final RelativeLayout rlProgram;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final RelativeLayout rlXiaolanperwx;

  @NonNull
  public final RelativeLayout rlXiaoluperwx;

  @NonNull
  public final ImageView setBackBtn;

  /**
   * Receives views that the subclass has already located, in alphabetical field order rather than
   * layout order. _localFieldCount is the number of observed fields that ViewDataBinding is told
   * to track.
   */
  public ActivitySwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDatang, Button btMiniProgram, Button btProduction, Button btTest,
      Button btXiaolanperwx, Button btXiaoluperwx, RelativeLayout llOut, RelativeLayout rlDatang,
      RelativeLayout rlProduction, RelativeLayout rlProgram, RelativeLayout rlTest,
      RelativeLayout rlXiaolanperwx, RelativeLayout rlXiaoluperwx, ImageView setBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDatang = btDatang;
    this.btMiniProgram = btMiniProgram;
    this.btProduction = btProduction;
    this.btTest = btTest;
    this.btXiaolanperwx = btXiaolanperwx;
    this.btXiaoluperwx = btXiaoluperwx;
    this.llOut = llOut;
    this.rlDatang = rlDatang;
    this.rlProduction = rlProduction;
    this.rlProgram = rlProgram;
    this.rlTest = rlTest;
    this.rlXiaolanperwx = rlXiaolanperwx;
    this.rlXiaoluperwx = rlXiaoluperwx;
    this.setBackBtn = setBackBtn;
  }

  /**
   * Shortcut for bind(view, component) using the default component, which is null unless the app
   * has set one.
   */
  public static ActivitySwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the default component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and attachToRoot false, so the returned root view is detached and gets no
   * parent layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from; the
    // returned binding is cast to this type.
    return (ActivitySwitchBinding)bind(component, view, R.layout.activity_switch);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_switch and builds the binding over the result;
    // when attachToRoot is true the new view is added to root.
    return (ActivitySwitchBinding)inflateInternal(inflater, R.layout.activity_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ActivitySwitchBinding)inflateInternal(inflater, R.layout.activity_switch, null, false, component);
  }
}
