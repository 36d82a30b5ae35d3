package com.lorvavik.class9ncertsolutions;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as its host does (MyApp, then the manifest's launcher activity) and reads and taps
 * its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    /** The launcher activity of the manifest, run to resumed. */
    protected MainActivity startHome() {
        return (MainActivity) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** The activity that the intent names, run to resumed. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> launch(Intent intent) {
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the activity started last, run to resumed. */
    protected static ActivityController<Activity> follow(Activity from) {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for work on real background threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Every shown TextView below the root, in layout order. */
    protected static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    protected static List<String> strings(View root) {
        List<String> found = new ArrayList<>();
        for (TextView view : texts(root)) found.add(view.getText().toString());
        return found;
    }

    protected static TextView text(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView())) {
            if (view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("not shown: " + text);
    }

    /** Taps the view, or the nearest parent that handles taps, as a finger would. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}
