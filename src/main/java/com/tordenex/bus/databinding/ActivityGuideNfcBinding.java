/*
 * Declares final, typed references to the thirty-one views of the activity_guide_nfc layout and
 * the static ways to obtain them. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, which inflates the hierarchy and returns the concrete binding,
 * ActivityGuideNfcBindingImpl being the one in this document; bind wraps a view that is already
 * inflated. Every reference is set once in the constructor and never reassigned, so callers reach
 * the views through these fields instead of looking them up.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tordenex.bus.R;

public abstract class ActivityGuideNfcBinding extends ViewDataBinding {

  @NonNull
  public final ImageView buttonPlay;

  /**
   * ActivityGuideNfcBindingImpl fills this from slot 0 of its bindings array, so it is the
   * layout's root view rather than a view found by id.
   */
  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final TextView imCheck0;

  @NonNull
  public final TextView imCheck1;

  @NonNull
  public final TextView imCheck2;

  @NonNull
  public final ImageView imGuide;

  @NonNull
  public final TextView imOrderGuide;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final ImageView playerFullscree;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeck0;

  @NonNull
  public final TextView tvHeck1;

  @NonNull
  public final TextView tvHeck2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView0;

  @NonNull
  public final TextView tvView1;

  @NonNull
  public final VideoView video;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field-name order, not layout order; a subclass must pass views in exactly
   * this sequence because each is assigned by position, and _localFieldCount is the number of
   * observed local fields the superclass tracks.
   */
  public ActivityGuideNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonPlay, RelativeLayout home, TextView imCheck0, TextView imCheck1,
      TextView imCheck2, ImageView imGuide, TextView imOrderGuide, ImageView imagePlay,
      ImageView imageView, TextView leftTime, LinearLayout llBusCard, LinearLayout llCheckIn,
      LinearLayout llTopUp, ImageView playerFullscree, TextView rightTime, RelativeLayout rlBackBtn,
      RelativeLayout rlBar, RelativeLayout rlOut, RelativeLayout rlReout, RelativeLayout rlVideo,
      SeekBar seekbar, ImageView setBackBtn, TextView tvCancel, TextView tvHeck0, TextView tvHeck1,
      TextView tvHeck2, TextView tvTitle, TextView tvView0, TextView tvView1, VideoView video,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPlay = buttonPlay;
    this.home = home;
    this.imCheck0 = imCheck0;
    this.imCheck1 = imCheck1;
    this.imCheck2 = imCheck2;
    this.imGuide = imGuide;
    this.imOrderGuide = imOrderGuide;
    this.imagePlay = imagePlay;
    this.imageView = imageView;
    this.leftTime = leftTime;
    this.llBusCard = llBusCard;
    this.llCheckIn = llCheckIn;
    this.llTopUp = llTopUp;
    this.playerFullscree = playerFullscree;
    this.rightTime = rightTime;
    this.rlBackBtn = rlBackBtn;
    this.rlBar = rlBar;
    this.rlOut = rlOut;
    this.rlReout = rlReout;
    this.rlVideo = rlVideo;
    this.seekbar = seekbar;
    this.setBackBtn = setBackBtn;
    this.tvCancel = tvCancel;
    this.tvHeck0 = tvHeck0;
    this.tvHeck1 = tvHeck1;
    this.tvHeck2 = tvHeck2;
    this.tvTitle = tvTitle;
    this.tvView0 = tvView0;
    this.tvView1 = tvView1;
    this.video = video;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless one has been set.
   */
  @NonNull
  public static ActivityGuideNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it;
   * with true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityGuideNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideNfcBinding>inflateInternal(inflater, R.layout.activity_guide_nfc, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root receives no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityGuideNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityGuideNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideNfcBinding>inflateInternal(inflater, R.layout.activity_guide_nfc, null, false, component);
  }

  /**
   * For a view already inflated from activity_guide_nfc, using the default component.
   */
  public static ActivityGuideNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the helper builds the binding for this layout; the cast is needed
    // because the helper returns a general ViewDataBinding.
    return (ActivityGuideNfcBinding)bind(component, view, R.layout.activity_guide_nfc);
  }
}
