/*
 * Walks the app from a cold launch to the main screen under Robolectric and prints the visible
 * text of each screen. Its only check is the wait for the splash to finish. Consent is not stored
 * beforehand, so the first splash hands off to the consent screen. Each next screen is built by
 * hand from the intent its predecessor recorded, because Robolectric only records started
 * activities. After agreeing, the splash counts down into `MainActivity`, and then each tab is
 * selected and printed in turn.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordenex.bus.activity.AuthorityActivity;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.activity.StartPageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not one of the tests): starts the backend stand-in, launches the
 * manifest's launcher activity under Robolectric as Android does, and prints what each screen
 * shows as it goes through the consent, the splash and into the main screen and each tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        System.out.println("Backend stand-in on " + System.getProperty("bus.baseUrl"));

        // The same launcher intent `StartTest` uses, so the splash sees the start Android gives
        // it.
        Activity splash = Robolectric.buildActivity(StartPageActivity.class, StartTest.launcher()).setup().get();
        show("Splash (first run)", splash, null);
        // With no consent stored, the first splash has started the consent screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity consent = Robolectric.buildActivity(AuthorityActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("Consent", consent, dialog);
        System.out.println("> agree");
        // The agree control stores consent and starts the splash again, read from the next
        // recorded intent.
        dialog.findViewById(R.id.ll_network).performClick();

        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        splash = Robolectric.buildActivity(StartPageActivity.class, next).setup().get();
        Activity started = splash;
        // Each poll advances the clock one second so the countdown ticks. `started` is a separate
        // final copy because the lambda cannot capture `splash`, which is reassigned.
        TestBackend.await("the splash to count down", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return started.isFinishing();
        });
        show("Splash", splash, null);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Twenty rounds give about two seconds of clock and one second of real time. During them
        // the main screen's network answers arrive on OkHttp threads and run on the looper before
        // the tabs are read.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The labels are for printing only; their order must match the indices `select` takes.
        String[] tabs = {"home", "real-time bus", "ride code", "equity", "my"};
        for (int i = 0; i < tabs.length; i++) {
            main.select(i);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            show("Main screen, tab " + i + " (" + tabs[i] + ")", main, null);
        }
    }

    private static void show(String screen, Activity activity, Dialog dialog) {
        System.out.println("== " + screen + ": " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (dialog != null) {
            // A dialog has its own window, outside the activity's decor view, so its texts are
            // gathered separately.
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            // Newlines are flattened so each text prints on one line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    private static void collect(View view, List<String> texts) {
        // Stopping at a view that is not `VISIBLE` skips its whole subtree, even children that are
        // themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so blank labels do not print as empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
