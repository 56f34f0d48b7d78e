package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the app's tests do on its screens as a user would: a list's rows, taps, the screens they start. */
final class Screens {
    private Screens() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the screens started so far: they are not the next step's. */
    static void clearStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // earlier starts are not the next step's
        }
    }

    /** The next screen started, once one is. */
    static Intent awaitStarted(String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.await(what, () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A row of a screen's list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps a row of a list once the app's one-second double-tap guard (real time) has passed; earlier starts are forgotten. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        TestBackend.tapGuard();
        clearStarted();
        row(list, position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Whether a loading dialog of the screen is still shown. */
    static boolean loading(android.app.Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_loading_view) != null
                    && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                return true;
            }
        }
        return false;
    }

    /** The home tab's "no real name" dialog, once the user-info answer has opened it (the home popup may come after it). */
    static Dialog realNameDialog() throws InterruptedException {
        Dialog[] found = new Dialog[1];
        TestBackend.await("the real-name dialog", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView title = dialog.findViewById(R.id.txt_title);
                if (title != null && dialog.isShowing() && "未进行实名认证,请进行实名认证".equals(title.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
