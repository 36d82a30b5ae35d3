/*
 * Shows a Firestore-backed list of exercises (or chapters, when no chapter number arrives) for one
 * subject and keeps each row's download progress current. The instance initializer resolves the
 * default Firestore instance and builds a broadcast receiver. onCreate reads the intent extras,
 * builds the ordered query through makeQuery, wires a listening ExerciseAdapter into the
 * RecyclerView and registers the receiver for "DownloadProgress" broadcasts sent by MyApp. Each
 * broadcast updates downloadProgress and pushes it into the adapter. onDestroy cancels a running
 * download, unregisters the receiver and stops the adapter listening, pairing with the register
 * and start calls in onCreate.
 */
package com.lorvavik.class9ncertsolutions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.AppUtils;
import app.pdf.ExerciseCallback;
import app.pdf.ExerciseListener;
import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.lorvavik.class9ncertsolutions.adapter.ExerciseAdapter;
import com.lorvavik.class9ncertsolutions.models.ExerciseModel;

import java.util.Objects;

public class ExerciseActivity extends AppCompatActivity implements ExerciseCallback, ExerciseListener {

    public ExerciseAdapter adapter;
    public Query query;
    public FirebaseFirestore firestore;
    public TextView errorText;
    public String categoryName;
    public ProgressBar progressBar;
    /**
     * Last progress value applied to the adapter; -1 means no download is being tracked, so any
     * first broadcast, including 0, counts as a change.
     */
    public int downloadProgress = -1;
    public String chapterNo;
    public BroadcastReceiver progressReceiver;
    /**
     * Kept so onDestroy can unregister the same receiver; it stays null if getInstance failed in
     * onCreate, and the unregister there then throws and is caught.
     */
    public LocalBroadcastManager localBroadcastManager;

    {
        // default Firestore instance of the default Firebase app
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Runs at construction, before onCreate, so firestore is set when makeQuery reads it; a
        // missing or deleted default app stops construction here with an exception.
        Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.checkNotDeleted();
        FirestoreMultiDbComponent component = firebaseApp.componentRuntime.get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Locking the component makes lookup and insert one step, so concurrent callers share a
        // single "(default)" instance instead of each creating one.
        synchronized (component) {
            instance = component.instances.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.newInstance(component.context, component.app, component.authProvider, "(default)", component, component.metadataProvider);
                component.instances.put("(default)", instance);
            }
        }
        firestore = instance;
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or any action other than "DownloadProgress" changes nothing.
                if (intent == null) return;
                try {
                    if (Objects.equals(intent.getAction(), "DownloadProgress")) {
                        int progress = intent.getIntExtra("progress", 0);
                        // A repeated value is skipped unless the stored one is 100: after a stored
                        // 40, another 40 does nothing and 41 redraws. With no adapter the value is
                        // still stored, but nothing is drawn and the slot is not freed.
                        if (downloadProgress == 100 || downloadProgress != progress) {
                            downloadProgress = progress;
                            if (adapter != null) {
                                if (progress == 100) {
                                    // Reaching 100 frees the single download slot in preferences,
                                    // so MyApp.downloadPdf will accept a new file.
                                    AppUtils.savePreference("dnid", "", getApplicationContext());
                                }
                                adapter.downloadProgress = progress;
                                // Progress is one adapter-wide field, so every row is rebound to
                                // pick it up.
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Once the slot is empty (after 100, a cancel or an error), the stored
                        // value drops back to -1, so the next download's first 0 is seen as a
                        // change.
                        if (AppUtils.getPreference("dnid", getApplicationContext()).trim().length() == 0) {
                            downloadProgress = -1;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);

        // Without extras both fields stay null; any exception from building the query with them is
        // caught below, leaving the list unbuilt.
        if (getIntent().getExtras() != null) {
            categoryName = getIntent().getExtras().getString("catName");
            chapterNo = getIntent().getExtras().getString("chapter_no");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A chapter number means the list shows that chapter's exercises; without one it shows the
        // subject's chapters.
        if (chapterNo != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Exercises");
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Chapters");
        }

        progressBar = findViewById(R.id.progressbar);
        errorText = findViewById(R.id.error_text);

        try {
            makeQuery();

            //adapter to show data in our fire_store_adapter recycler view
            ClassSnapshotParser parser = new ClassSnapshotParser<>(ExerciseModel.class);
            // EXCLUDE keeps metadata-only snapshot changes from producing list events; the parser
            // maps each document to an ExerciseModel.
            FirestoreArray snapshots = new FirestoreArray<>(query, MetadataChanges.EXCLUDE, parser);
            FirestoreRecyclerOptions<ExerciseModel> options = new FirestoreRecyclerOptions<>(snapshots, null, null);

            adapter = new ExerciseAdapter(options, this, categoryName, this, this);
            RecyclerView recyclerView = findViewById(R.id.fb_recycle);
            recyclerView.setHasFixedSize(true);

            //setting a linear layout to show items in recyclerView
            LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearManager);

            //set adapter to recycler_view
            recyclerView.setAdapter(adapter);
            // Listening starts here and is stopped in onDestroy; if an exception above left
            // adapter null, neither call runs.
            if (adapter != null) adapter.startListening();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
            // Registered only after the adapter is built, so each received broadcast can be
            // applied to it unless adapter construction failed.
            localBroadcastManager.registerReceiver(progressReceiver, new IntentFilter("DownloadProgress"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds ncert/solutions/<categoryName> for the chapter list, or
     * ncert/solutions/<categoryName>/chapter<n>/exercises when chapterNo is set (chapterNo "3"
     * gives chapter3). Both are ordered by their "order" field.
     */
    private void makeQuery() {
        Query reference;
        if (chapterNo != null) {
            String path = "chapter" + chapterNo;
            reference = firestore.collection("ncert")
                    .document("solutions").collection(categoryName)
                    .document(path).collection("exercises");
        } else {
            reference = firestore.collection("ncert")
                    .document("solutions").collection(categoryName);
        }
        query = reference.orderBy("order");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every row each time the activity becomes visible; there is no adapter when
        // onCreate could not build the query.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * on Destroying the activity Cancel the downloads (if going on), unregister the progress receiver
     * & stop the exercise fire_store_adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Leaving the screen stops a download that is still RUNNING; cancelDownload does
            // nothing otherwise.
            MyApp.getInstance().cancelDownload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Pairs with the registration in onCreate; an exception here, such as when
            // registration never happened, is only logged.
            localBroadcastManager.unregisterReceiver(progressReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) adapter.stopListening();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {  // handle the up button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Display an error message in the error text view
     *
     * @param error message
     */
    public void showError(String error) {
        //Show error in a textView.
        errorText.setText(error);
        // Nothing in this class hides the text again, so it stays shown once set.
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Hands back handling straight to the activity's dispatcher.
        mOnBackPressedDispatcher.onBackPressed();
    }
}
