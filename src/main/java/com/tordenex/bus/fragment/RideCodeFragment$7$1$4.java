/*
 * Switches the ride-code screen, on the UI thread, to a state that asks the user to pick another
 * payment method. It opens the fragment's popup and swaps the QR for the padded error image. It
 * sets the error and pay labels, and hides the payment button, discount text and icon list.
 */
package com.tordenex.bus.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tordenex.bus.R;

class RideCodeFragment$7$1$4
        implements Runnable {
    public final RideCodeFragment$7$1 this$2;

    public RideCodeFragment$7$1$4(RideCodeFragment$7$1 outer) {
        this.this$2 = outer;
    }

    @Override
    public void run() {
       RideCodeFragment fragment = this$2.this$1.this$0;
       // Nothing to show if the fragment is detached, since getActivity() is then null.
       if (fragment.getActivity() == null) {
           return;
       }
       RideCodeFragment.showPopupWindows(fragment);
       // Decoding reads the activity's resources, which is why the detach check above must come
       // first.
       Bitmap bit1 = BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.mipmap.errbg);
       RideCodeFragment.getBinding(fragment).imCode.setImageBitmap(bit1);
       RideCodeFragment.getBinding(fragment).imCode.setPadding(180, 180, 180, 180);
       RideCodeFragment.getBinding(fragment).tvErr.setText("请更换支付方式");
       RideCodeFragment.getBinding(fragment).tvPayment.setVisibility(View.GONE);
       RideCodeFragment.getBinding(fragment).tvDiscount.setVisibility(View.GONE);
       RideCodeFragment.getBinding(fragment).tvErr.setVisibility(View.VISIBLE);
       RideCodeFragment.getBinding(fragment).tvPay.setText("选择支付方式");
       RideCodeFragment.getBinding(fragment).recyclerViewIcon.setVisibility(View.GONE);
    }
}
