/*
 * Declares final, typed references to the twenty-two views of the activity_gwlogin_layout layout,
 * among them two EditText and two Button widgets plus two plain View fields, and the static ways
 * to obtain them. The inflate overloads hand R.layout.activity_gwlogin_layout to
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. Both
 * return this abstract type, whose concrete form in this document is
 * ActivityGwloginLayoutBindingImpl.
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

import com.tordenex.bus.R;

public abstract class ActivityGwloginLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btMess;

  @NonNull
  public final EditText edMess;

  @NonNull
  public final EditText edMoble;

  @NonNull
  public final ImageView imAgreement;

  @NonNull
  public final ImageView imAutEntry;

  @NonNull
  public final ImageView loginOff;

  @NonNull
  public final RelativeLayout outLoginSes;

  @NonNull
  public final RelativeLayout outMoble;

  @NonNull
  public final RelativeLayout outMoble1;

  @NonNull
  public final RelativeLayout parentRlay;

  @NonNull
  public final RelativeLayout rlAut;

  @NonNull
  public final RelativeLayout rlLoginMes;

  /**
   * ActivityGwloginLayoutBindingImpl fills this from slot 0, the layout's root view, and clears
   * its tag.
   */
  @NonNull
  public final RelativeLayout rlOut1;

  @NonNull
  public final Button sendMess;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutEntry;

  /**
   * An ImageView; the Impl casts slot 4 to that type for it.
   */
  @NonNull
  public final ImageView tvLoginApp;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvRootDeptId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method; the same holds for
   * view1.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Parameters follow field-name order; a subclass must pass views positionally in this order, as
   * ActivityGwloginLayoutBindingImpl does, and each is assigned once.
   */
  public ActivityGwloginLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btMess, EditText edMess, EditText edMoble, ImageView imAgreement,
      ImageView imAutEntry, ImageView loginOff, RelativeLayout outLoginSes,
      RelativeLayout outMoble, RelativeLayout outMoble1, RelativeLayout parentRlay,
      RelativeLayout rlAut, RelativeLayout rlLoginMes, RelativeLayout rlOut1, Button sendMess,
      TextView tvAgreement, TextView tvAutEntry, ImageView tvLoginApp, TextView tvLoginTitle,
      TextView tvRootDeptId, TextView tvTitle, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMess = btMess;
    this.edMess = edMess;
    this.edMoble = edMoble;
    this.imAgreement = imAgreement;
    this.imAutEntry = imAutEntry;
    this.loginOff = loginOff;
    this.outLoginSes = outLoginSes;
    this.outMoble = outMoble;
    this.outMoble1 = outMoble1;
    this.parentRlay = parentRlay;
    this.rlAut = rlAut;
    this.rlLoginMes = rlLoginMes;
    this.rlOut1 = rlOut1;
    this.sendMess = sendMess;
    this.tvAgreement = tvAgreement;
    this.tvAutEntry = tvAutEntry;
    this.tvLoginApp = tvLoginApp;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRootDeptId = tvRootDeptId;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityGwloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ActivityGwloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGwloginLayoutBinding>inflateInternal(inflater, R.layout.activity_gwlogin_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload.
   */
  @NonNull
  public static ActivityGwloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGwloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGwloginLayoutBinding>inflateInternal(inflater, R.layout.activity_gwlogin_layout, null, false, component);
  }

  /**
   * Builds the binding over an existing view inflated from activity_gwlogin_layout, using the
   * default component.
   */
  public static ActivityGwloginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGwloginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the helper to this type.
    return (ActivityGwloginLayoutBinding)bind(component, view, R.layout.activity_gwlogin_layout);
  }
}
