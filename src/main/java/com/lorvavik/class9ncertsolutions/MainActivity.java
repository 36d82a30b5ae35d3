/*
 * Home screen: a two-column grid of twelve subjects, a navigation drawer tied to the toolbar, a
 * share/rate overflow menu and an in-app update check through Play Core. onCreate builds the views
 * and manually attaches and syncs the drawer toggle. onStart obtains the update manager, registers
 * installStateListener and asks for update info on the main thread. An available update starts the
 * update flow with request code 11, which onActivityResult checks. An already downloaded update,
 * reported by the info or later by the listener, shows an indefinite "Install" snackbar built by
 * showUpdateSnackbar. The listener is unregistered once status 4 arrives and again in onDestroy.
 */
package com.lorvavik.class9ncertsolutions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.MainClickListener;
import app.ui.adapters.SubjectAdapter;
import app.pdf.models.SubjectModel;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.ActionClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements SubjectAdapter.SubjectClickListener {
    /**
     * The same type is passed to getUpdateIntent and to startUpdateFlowForResult, so the
     * availability check and the started flow agree.
     */
    public static final int UPDATE_TYPE = 0;
    public DrawerLayout drawerLayout;
    public AppUpdateManager appUpdateManager;
    /**
     * Receives install state changes after onStart registers it; each state arrives as Object and
     * is cast to InstallState.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(Object o) {
            InstallState state = (InstallState) o;
            if (state.installStatus() == 11) { // downloaded
                // After the update is downloaded, offer to install it.
                MainActivity.showUpdateSnackbar(MainActivity.this);
            } else if (state.installStatus() == 4) { // installed
                // Null only if onStart never ran; once the update is installed, the listener
                // removes itself.
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            } else {
                Log.i("InstallUpdate", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("NCERT Solutions");
        getDelegate().setSupportActionBar(toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Overriding both callbacks lets the toggle set the slider fully open or closed and
        // announce the matching description: the close text while open, the open text while
        // closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                setPosition(1.0F);
                if (mDrawerIndicatorEnabled) {
                    mActivityImpl.setActionBarDescription(mCloseDrawerContentDescRes);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                setPosition(0.0F);
                if (mDrawerIndicatorEnabled) {
                    mActivityImpl.setActionBarDescription(mOpenDrawerContentDescRes);
                }
            }
        };
        // The toggle is attached directly to the drawer's listener list, which is created on first
        // use, so it receives the drawer's events.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(toggle);
        // Syncs the indicator to the drawer's current state: if the start drawer is already open,
        // the slider starts at 1.0 and shows the close description.
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.mDrawerIndicatorEnabled) {
            int res = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            // The visibility warning is logged at most once per toggle, guarded by its flag.
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" +
                        " is not visible. You may need to call" +
                        " actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(toggle.mSlider, res);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Items are only marked checked and the drawer closed; no other navigation happens
                // here.
                menuItem.setChecked(true);
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArrayList<SubjectModel> subjectModelArrayList = new ArrayList<>();
        // Twelve fixed subjects in display order; the two-column grid below lays them out in six
        // rows.
        subjectModelArrayList.add(new SubjectModel("Mathematics", R.drawable.tools));
        subjectModelArrayList.add(new SubjectModel("Science", R.drawable.atom));
        subjectModelArrayList.add(new SubjectModel("Beehive", R.drawable.qa));
        subjectModelArrayList.add(new SubjectModel("Moments", R.drawable.translator));
        subjectModelArrayList.add(new SubjectModel("Civics", R.drawable.library));
        subjectModelArrayList.add(new SubjectModel("Geography", R.drawable.magazine));
        subjectModelArrayList.add(new SubjectModel("History", R.drawable.select));
        subjectModelArrayList.add(new SubjectModel("Economics", R.drawable.library));
        subjectModelArrayList.add(new SubjectModel("क्षितिज", R.drawable.writing));
        subjectModelArrayList.add(new SubjectModel("स्पर्श", R.drawable.magazine));
        subjectModelArrayList.add(new SubjectModel("कृतिका", R.drawable.test));
        subjectModelArrayList.add(new SubjectModel("संचयन", R.drawable.select));

        SubjectAdapter adapter = new SubjectAdapter(this, subjectModelArrayList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUpdateComponent factory;
        // The update component is created once per process under the factory class lock, and later
        // starts reuse it. The activity is used as the context only when the application context
        // is null.
        synchronized (AppUpdateManagerFactory.class) {
            if (AppUpdateManagerFactory.component == null) {
                Context applicationContext = getApplicationContext();
                AppUpdateModule module = new AppUpdateModule(applicationContext == null ? this : applicationContext);
                AppUpdateManagerFactory.checkBuilderRequirement(module, AppUpdateModule.class);
                AppUpdateManagerFactory.component = new AppUpdateComponent(module);
            }
            factory = AppUpdateManagerFactory.component;
        }
        appUpdateManager = factory.module.provideAppUpdateManager();
        // Registered each time the activity starts so that download-finished states can show the
        // snackbar; it is removed when status 4 arrives or in onDestroy.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The result is delivered on the main thread, so the snackbar and update flow are started
        // from the UI thread.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // 2: update available
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.getUpdateIntent(AppUpdateOptions.defaultOptions(UPDATE_TYPE)) != null) {
                    // start the update flow if an update is available
                    try {
                        // Request code 11 is the one onActivityResult checks to log a declined or
                        // failed update.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, UPDATE_TYPE, MainActivity.this, 11);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == 11) { // downloaded
                    // An update that finished downloading earlier is reported here and still gets
                    // the install prompt.
                    MainActivity.showUpdateSnackbar(MainActivity.this);
                } else {
                    Log.e("AppUpdate", "checkForAppUpdateAvailability: something else");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the update flow started with code 11 are examined; any result other
        // than RESULT_OK is logged.
        if (requestCode == 11 && resultCode != RESULT_OK) {
            Log.e("AppUpdate", "onActivityResult: app download failed");
        }
    }

    /**
     * Builds and shows an indefinite snackbar anchored near R.id.coordinatorLayout_main, whose
     * Install action goes to a MainClickListener for this activity. It throws
     * IllegalArgumentException when no CoordinatorLayout or FrameLayout is found going up from
     * that view, including when the view itself is missing.
     */
    public static void showUpdateSnackbar(final MainActivity activity) {
        final Snackbar snackbar;
        View view;

        view = activity.findViewById(R.id.coordinatorLayout_main);

        final int[] SNACKBAR_BUTTON_STYLE_ATTR = Snackbar.s;
        ViewGroup target = null;
        View currentParent = view;
        // Walks up from the view: the first CoordinatorLayout wins and the content FrameLayout
        // ends the search. Any other FrameLayout is remembered and replaced by the next one found
        // higher up.
        do {
            if (currentParent instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                target = (ViewGroup) currentParent;
                break;
            } else if (currentParent instanceof FrameLayout) {
                if (currentParent.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    target = (ViewGroup) currentParent;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    target = (ViewGroup) currentParent;
                }
            }

            if (currentParent != null) {
                final ViewParent parent = currentParent.getParent();
                currentParent = parent instanceof View ? (View) parent : null;
            }
        } while (currentParent != null);

        // A null start view runs the loop once without a match, so it also ends up here.
        if (target == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. " +
                    "Please provide a valid view.");
        }
        final LayoutInflater inflater = LayoutInflater.from(target.getContext());

        // Check whether the theme sets the snackbar button & text styles
        TypedArray attributes = target.getContext().obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
        final int snackbarButtonStyleResId =
                attributes.getResourceId(0, -1 /* defValue= */);
        final int snackbarTextViewStyleResId =
                attributes.getResourceId(1, -1 /* defValue= */);
        attributes.recycle();

        // Both style attributes must resolve (-1 marks a missing one) for the mtrl layout to be
        // used; otherwise the design layout is inflated.
        final boolean isThemeSet = snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1;
        final int resId =
                isThemeSet
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include;

        // Inflated against target with attachToRoot false, so it is not yet added to target.
        SnackbarContentLayout mSnackbarInnerContainer =
                (SnackbarContentLayout) inflater.inflate(resId, target, false);


        snackbar = new Snackbar(target, mSnackbarInnerContainer, mSnackbarInnerContainer);
        TextView status = ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getMessageView();
        status.setText("New app is ready!");

        snackbar.e = Snackbar.LENGTH_INDEFINITE;

        final CharSequence text = "Install";

        // Tapping Install runs MainClickListener through an ActionClickListener that also receives
        // the snackbar.
        MainClickListener clickListener = new MainClickListener(activity);
        final TextView actionView = ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty(text)) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        } else {
            snackbar.r = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new ActionClickListener(snackbar, clickListener));
        }
        // The background is tinted colorPrimary and the action text is drawn white.
        ColorStateList stateList = ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimary));
        snackbar.c_4.setBackgroundTintList(stateList);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView().setTextColor(Color.parseColor("#ffffff"));

        // show the snackbar
        SnackbarManager manager = SnackbarManager.getInstance();
        // The rest queues the snackbar with the shared SnackbarManager; every check and record
        // update below runs while holding manager.a as the monitor.
        int mDuration = snackbar.i();
        SnackbarManager.Callback callback = snackbar.managerCallback;
        synchronized (manager.a) {
            if (manager.c(callback)) {
                SnackbarManager.SnackbarRecord mCurrentSnackbar = manager.c;
                mCurrentSnackbar.b = mDuration;
                manager.b.removeCallbacksAndMessages(mCurrentSnackbar);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = mDuration;
                } else {
                    manager.d = new SnackbarManager.SnackbarRecord(mDuration, callback);
                }
                // 4: dismissed for a consecutive snackbar
                if (manager.c == null
                        || !manager.a(manager.c, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer; the dispatcher handles back only when the drawer
        // is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onStart never ran; otherwise this stops install states from reaching the
        // destroyed activity.
        if (appUpdateManager != null) appUpdateManager.unregisterListener(installStateListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                shareApp();
                break;
            case R.id.action_rate:
                openPlayStore(getPackageName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //open play store if rate option is selected in overflow menu
    public final void openPlayStore(String appName) {
        // Tries the store app's market scheme first; when no activity handles it, the web store
        // page for the same package opens instead.
        Uri uri = Uri.parse("market://details?id=" + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    //share app link with friends & families
    public final void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Holds the app_name string resource, sent as the share subject; the link itself uses
            // getPackageName().
            final String appPackageName = getString(R.string.app_name);
            String text = "\n" + "Share this App with your Friends" + "\n\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            intent.putExtra(Intent.EXTRA_SUBJECT, appPackageName);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick the sending app; any failure is only logged.
            startActivity(Intent.createChooser(intent, "Select An App"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
