package com.tordenex.bus.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.tordenex.bus.R;
import com.tordenex.bus.activity.GPSNaviActivity;
import com.tordenex.bus.activity.RideRouteCalculateActivity;
import com.tordenex.bus.activity.WalkRouteCalculateActivity;
import com.tordenex.bus.utils.Background;

/**
 * Shows a bottom sheet dialog with four buttons. Three of them start the walking-route,
 * riding-route or GPS navigation activity, each passing the given lan and lng strings as extras.
 * The fourth only closes the dialog. Every button dismisses the dialog and passes alpha 1.0 for
 * the context to Background.backgroundAlpha before doing anything else.
 */
public class NavigationUtils {
    /**
     * context must be an Activity, because every button casts it to Activity.
     */
    public static void showPopupWindows(Context context, String lan, String lng) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        // No parent is given because the inflated view becomes the dialog window's content below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.popupdow_map, null);
        Button byWalk = (Button) inflate.findViewById(R.id.item_popupwindows_camera);
        Button byRide = (Button) inflate.findViewById(R.id.item_popupwindows_Photo);
        Button navigate = (Button) inflate.findViewById(R.id.item_popupwindows_cancel);
        Button off = (Button) inflate.findViewById(R.id.item_off);
        byWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha((Activity) context,1.0f);
                Intent intent = new Intent(context, WalkRouteCalculateActivity.class);
                Bundle bundle=new Bundle();
                // Only the walking intent carries the extra "type", set to "0"; the other two pass
                // just "lan" and "lng".
                bundle.putString("type","0");
                bundle.putString("lan",lan);
                bundle.putString("lng",lng);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        byRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha((Activity) context,1.0f);
                Intent intent = new Intent(context, RideRouteCalculateActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("lan",lan);
                bundle.putString("lng",lng);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha((Activity) context,1.0f);
                Intent intent = new Intent(context, GPSNaviActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("lan",lan);
                bundle.putString("lng",lng);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
       // This button starts nothing; it only dismisses the dialog and resets the alpha.
       off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Background.backgroundAlpha((Activity)context,1.0f);
            }
        });

        Window window = dialog.getWindow();
        // Together with setCanceledOnTouchOutside(false), back presses and taps outside do not
        // close the dialog, so it can only be closed through one of the four buttons.
        dialog.setCancelable(false);
        window.setContentView(inflate);
        window.setGravity(Gravity.BOTTOM);
        // The sheet spans the full width at the bottom, and its height fits the inflated layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown only after its window has its content, position, size and animation
        // set.
        dialog.show();

    }

    }
