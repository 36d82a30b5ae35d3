/*
 * Shows one downloaded PDF from the app's private files directory, opening at the page saved for
 * it in shared preferences and saving each new page back through onPageChanged. The preferences
 * file and key are both pdfName followed by currentPage, taken from the launching intent in
 * onCreate, so onCreate and onPageChanged must build the same string. The options menu enters
 * immersive full screen, flips orientation (which also goes full screen) or opens a report dialog.
 * onBackPressed first leaves full screen before it lets back navigation run.
 */
package com.lorvavik.class9ncertsolutions;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.pdf.PdfActivityHolder;
import app.pdf.PdfDeleteOnError;
import app.pdf.PdfErrorLogger;
import app.pdf.PdfLoadLogger;
import app.pdf.PdfNoOpListener;
import app.pdf.PdfUiVisibilityListener;
import app.pdf.ReportDialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Objects;

/**
 * Screen that opens a downloaded PDF at its saved page. It also offers full screen, an orientation
 * toggle and a report dialog. Page-change callbacks through onPageChanged save the page shown.
 */
public class PDFActivity extends AppCompatActivity implements OnPageChangeListener {

    public static final String TAG = PDFActivity.class.getSimpleName();
    public PDFView pdfView;
    public String pageTitle = "";
    public String pdfName = "";
    public String currentPage = "";
    /**
     * Page read from preferences in onCreate, or -1 when none was saved; onPageChanged writes
     * preferences but not this field, so it keeps the value read on open.
     */
    public int lastPage=0;
    public FirebaseAnalytics analytics;
    public String appKey;

    @Override
    public void onBackPressed() {
        int uiOption = getWindow().getDecorView().getSystemUiVisibility();
        // The OR leaves uiOption unchanged only when IMMERSIVE_STICKY is already set, as after
        // onOptionsItemSelected; then a back press clears the flags instead of leaving the screen.
        boolean isExitFullScreen = (uiOption | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOption;
        if (isExitFullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            mOnBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        pdfView = findViewById(R.id.pdfView);
        // Without extras the three strings keep their empty defaults; with extras, a missing key
        // gives null from getString.
        if (getIntent().getExtras()!=null){
            pdfName = getIntent().getExtras().getString("pdf_name");
            pageTitle = getIntent().getExtras().getString("pTitle");
            currentPage = getIntent().getExtras().getString("current_page");
        }
        ActionBar ab = getSupportActionBar();
        // Throws NullPointerException here if no action bar was set, rather than failing later at
        // setTitle.
        Objects.requireNonNull(ab);
        ab.setTitle(pageTitle);
        // Same name and key as onPageChanged, e.g. pdfName "ch1.pdf" with currentPage "3" gives
        // "ch1.pdf3" for both the preferences file and the key.
        String prefName = pdfName + currentPage;
        SharedPreferences lastPageSave = getApplicationContext().getSharedPreferences(prefName,0);
        // -1 marks a document with no saved page; it also decides whether the toast below is
        // shown.
        lastPage = lastPageSave.getInt(prefName,-1);
        String parse_app_id = getString(R.string.parse_application_id);
        // the document password is cut out of the application id resource
        appKey = parse_app_id.substring(6, parse_app_id.length() - 7);
        String filename = pdfName;


        try {
            // Resolves filename inside the app's private files directory.
            File file = getFileStreamPath(filename);
            if (file != null) {
                Log.e("file", "file" + file.getAbsolutePath());
                // The configurator is filled field by field, and load() at the end starts
                // rendering with these settings.
                PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file), null);
                configurator.b = true;
                configurator.defaultPage = lastPage;
                configurator.b = true;
                configurator.k = false;
                configurator.c_4 = true;
                configurator.password = appKey;
                configurator.o = true;
                // Registers this activity, so each page change reaches onPageChanged and is saved.
                configurator.onPageChangeListener = this;
                configurator.l = true;
                configurator.g = new PdfNoOpListener(this);
                configurator.h = new PdfActivityHolder(this);
                configurator.onLoadCompleteListener = new PdfLoadLogger(this);
                configurator.onErrorListener = new PdfErrorLogger(this);
                configurator.scrollHandle = new DefaultScrollHandle(this);
                configurator.k = false;
                // Replaces the PdfErrorLogger set above, so load reports errors to
                // PdfDeleteOnError, which is also given the file.
                configurator.onErrorListener = new PdfDeleteOnError(this, file);
                configurator.o = true;
                configurator.p = 10;
                // Pages are scaled to the view's width.
                configurator.pageFitPolicy = FitPolicy.WIDTH;
                configurator.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(lastPage!=-1){

            Toast toast = Toast.makeText(getApplicationContext(), "Last time you were here", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 50);
            toast.show();
        }
        // Logs one SELECT_CONTENT event each time onCreate runs.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params1 = new Bundle();
        params1.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
        params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "PDF View");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params1);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.activity_pdf_menu, menu);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true even if inflation threw, so the menu is still shown, possibly empty.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // landscape falls through into the full-screen steps, so toggling orientation also
            // hides the system bars.
            case R.id.full_screen:
            case R.id.landscape:
                if (item.getItemId() == R.id.landscape) {
                    // Picks the opposite of the current orientation, e.g. a screen in portrait is
                    // locked to landscape, and a second tap locks it back to portrait.
                    final int mOrientation = getResources().getConfiguration().orientation;
                    if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
                View mDecorView = getWindow().getDecorView();
                mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                // onBackPressed relies on IMMERSIVE_STICKY still being in the flags to clear full
                // screen before going back.
                mDecorView.setOnSystemUiVisibilityChangeListener
                        (new PdfUiVisibilityListener(
                                this
                        ));
                break;
            case R.id.report:
                // Passes lastPage+1, the page read in onCreate plus one, e.g. a saved 4 gives 5
                // and no saved page (-1) gives 0.
                ReportDialogFragment dialog = new ReportDialogFragment(lastPage+1,pageTitle,pdfName,currentPage);
                dialog.show(getSupportFragmentManager(), "report dialog");
                break;
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Only relabels in landscape; in portrait the title from the menu resource stays.
        MenuItem landscape = menu.findItem(R.id.landscape);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape.setTitle("Portrait Mode");
        }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPageChanged(int page) {
        // Saved where onCreate reads the last page back.
        String prefName = pdfName + currentPage;
        // apply() writes asynchronously, so the callback is not blocked; the next onCreate with
        // the same pdfName and currentPage opens at this page.
        getApplicationContext().getSharedPreferences(prefName, 0).edit().putInt(prefName, page).apply();
    }
}
