/*
 * Robolectric tests of the home screen cover the subject list laid out two per row, the drawer
 * toggle and back handling, and the share and rate menu with its web fallback. They also check
 * that subject taps start the next screen with a catName extra and log an analytics event, and
 * they walk the in-app update flow. Before each test a new update component replaces the static
 * one in AppUpdateManagerFactory. The tests set that component's manager state before starting a
 * home screen that reads it.
 */
package com.lorvavik.class9ncertsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateModule;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

/**
 * The home screen, subject taps, the options menu and the in-app update.
 */
public class MainActivityTest extends AppTest {
    /**
     * Manager of the fresh component; tests set its state and read its status and listeners.
     */
    private AppUpdateManager updateManager;

    @Before
    public void freshAppStore() {
        // Replacing the static component each test keeps update state from leaking between tests.
        AppUpdateManagerFactory.component = new AppUpdateComponent(new AppUpdateModule(app));
        updateManager = AppUpdateManagerFactory.component.module.provideAppUpdateManager();
    }

    @Test
    public void homeShowsSubjectsTwoPerRowAndDrawer() {
        MainActivity home = startHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("NCERT Solutions", toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Mathematics", "Science", "Beehive", "Moments", "Civics", "Geography",
                        "History", "Economics", "क्षितिज", "स्पर्श", "कृतिका", "संचयन"),
                strings(home.findViewById(R.id.recyclerView)));
        // Mathematics and Science share a grandparent row while Beehive starts another, which is
        // how two per row is checked.
        assertSame(row(text(home, "Mathematics")), row(text(home, "Science")));
        assertNotSame(row(text(home, "Science")), row(text(home, "Beehive")));

        View toggle = null;
        // The last ImageButton child of the toolbar is taken as the drawer toggle's navigation
        // button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        }
        tap(toggle);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        // Opening switches the button's description to drawer_close.
        assertEquals(home.getString(R.string.drawer_close), toggle.getContentDescription());
        tap(text(home, "Home"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(nav.menu.getItem(0).isChecked());
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));

        // With the drawer open, back closes it and keeps home; only the next back finishes.
        tap(toggle);
        home.onBackPressed();
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private static ViewGroup row(View name) {
        return (ViewGroup) name.getParent().getParent();
    }

    @Test
    public void subjectTapLogsAndOpensItsScreen() {
        MainActivity home = startHome();
        tap(text(home, "Mathematics"));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Mathematics goes to the chapter list; other subjects, such as संचयन, go straight to
        // ExerciseActivity.
        assertEquals(MathsChapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mathematics", next.getStringExtra("catName"));

        tap(text(home, "संचयन"));
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sanchayan", next.getStringExtra("catName"));
        // The tap also logs an analytics event, read here through the "FA" log tag.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(
                log -> log.msg.equals("No_of_Users_in_a_Subject {Activity=Home Page, Subject=sanchayan}")));
    }

    @Test
    public void shareAndRate() {
        MainActivity home = startHome();
        String store = "play.google.com/store/apps/details?id=" + app.getPackageName();
        shadowOf(home).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share text carries the https store link; rate tries a market: link, then an http one.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + store));

        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // With nothing that handles market: links, the store's web page opens instead.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes starting an unresolvable intent throw, and a fake browser
        // resolving http VIEW intents gives the fallback somewhere to go.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("http://" + store, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateFlowSnackbarAndInstall() {
        MainActivity home = startHome();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertFalse(strings(home.findViewById(R.id.coordinatorLayout_main)).contains("New app is ready!"));

        updateManager.setUpdateAvailable();
        // A new home started after setUpdateAvailable launches the update flow with request code
        // 11.
        MainActivity updating = startHome();
        ShadowActivity.IntentForResult flow = shadowOf(updating).getNextStartedActivityForResult();
        assertEquals(11, flow.requestCode);
        // Cancelling the flow logs the failure under the AppUpdate tag.
        shadowOf(updating).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("AppUpdate").stream().anyMatch(
                log -> log.msg.equals("onActivityResult: app download failed")));

        // Once the update is downloaded, idle lets the snackbar appear; Install sets the manager's
        // status to 4, drops its listeners and removes the snackbar.
        updateManager.setDownloaded();
        idle();
        text(updating, "New app is ready!");
        tap(text(updating, "Install"));
        assertEquals(4, updateManager.status);
        assertTrue(updateManager.listeners.isEmpty());
        assertFalse(strings(updating.findViewById(R.id.coordinatorLayout_main)).contains("New app is ready!"));
    }
}
