/*
 * Binds Firestore query results, each an ExerciseModel, to rows that show whether the exercise PDF
 * is in the app's files directory and whether it is the one being downloaded. bindView works out
 * each row's state from the file system and from the "dnid", "cbyte" and "tbyte" preferences, so
 * rebinding after those change refreshes the row. Click handlers for open, delete and cancel get
 * this adapter; open and delete also get the row's File. onDataChanged and onError hide the host's
 * progress bar and fill its error text.
 */
package com.lorvavik.class9ncertsolutions.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.ActivityRef;
import app.pdf.AppUtils;
import app.pdf.ParentActivityRef;
import app.ui.adapters.DeleteClickListener;
import app.ui.adapters.ExerciseClickListener;
import app.ui.adapters.PdfOpenListener;

import com.lorvavik.class9ncertsolutions.ExerciseActivity;
import com.lorvavik.class9ncertsolutions.R;
import com.lorvavik.class9ncertsolutions.models.ExerciseModel;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;

/**
 * Lists exercise PDFs and shows per row whether the file is downloaded or downloading.
 * parentActivity and activityRef are cast to ExerciseActivity in onDataChanged and onError, so any other type throws
 * ClassCastException there.
 */
public class ExerciseAdapter extends FirestoreRecyclerAdapter {
    public Context context;
    public String folderPath;
    public int downloadProgress = 0;
    public ParentActivityRef parentActivity;
    public ActivityRef activityRef;

    /**
     * folderPath is prepended directly to file names and download ids with no separator, so it
     * must end with one to name a subfolder.
     */
    public ExerciseAdapter(@NonNull FirestoreRecyclerOptions<ExerciseModel> options, Context context, String folderPath, ParentActivityRef parentActivity, ActivityRef activityRef) {
        super(options);
        this.context = context;
        this.folderPath = folderPath;
        this.parentActivity = parentActivity;
        this.activityRef = activityRef;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemView(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        // Casts assume holders come from onCreateViewHolder and snapshots are parsed as
        // ExerciseModel.
        bindView((ViewHolder) holder, (ExerciseModel) model);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onDataChanged() {
        ((ExerciseActivity) parentActivity).progressBar.setVisibility(View.GONE);
        // With mSnapshots empty, offline shows "Internet not available" and online shows "No Data
        // Available". Non-empty results leave errorText as it was.
        if (!AppUtils.isNetworkAvailable(context) && mSnapshots.isEmpty()) {
            ((ExerciseActivity) activityRef).errorText.setText("Internet not available");
            ((ExerciseActivity) activityRef).errorText.setVisibility(View.VISIBLE);
        } else {
            if (mSnapshots.isEmpty() && AppUtils.isNetworkAvailable(context)) {
                ((ExerciseActivity) activityRef).errorText.setText("No Data Available");
                ((ExerciseActivity) activityRef).errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        // Besides logging, hides the host progress bar and passes the exception text to showError
        // so the failure is shown on screen.
        Log.w("FirestoreRecycler", "onError", e);
        ((ExerciseActivity) parentActivity).progressBar.setVisibility(View.GONE);
        ((ExerciseActivity) activityRef).showError(e.toString());
    }

    public ViewHolder inflateItemView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view, parent, false);
        return new ViewHolder(view);
    }


    public void bindView(ViewHolder holder, final ExerciseModel exerciseModel) {
        String versionInStrng = String.valueOf(exerciseModel.getVersion());
        String version = versionInStrng == null ? "0" : versionInStrng;

        // Name, then version, then .pdf, e.g. name "Ex1" and version 2 give "Ex12.pdf", stored as
        // filesDir plus "maths/Ex12.pdf" when folderPath is "maths/".
        String nameWithVersion = exerciseModel.getName() + version + ".pdf";
        final File pdfFile = new File(context.getFilesDir(), folderPath + nameWithVersion);
        try {
            // Both branches set both views, since a recycled holder keeps whatever the previous
            // row showed.
            if (pdfFile.exists()) {
                holder.deleteButton.setVisibility(View.VISIBLE);// change visibility
                holder.subjectImage.setImageResource(R.drawable.chapter);
            } else {
                holder.deleteButton.setVisibility(View.GONE); // change visibility
                holder.subjectImage.setImageResource(R.drawable.down);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // dnid must equal folderPath + name + version, without .pdf, for this row to count as
        // downloading; only that row shows progress and cancel.
        if (AppUtils.getPreference("dnid", context).equals(folderPath + exerciseModel.getName() + version)) {
            holder.progressBar.setVisibility(View.VISIBLE); // change visibility
            holder.progressBar.setIndeterminate(true);
            holder.sizeView.setVisibility(View.VISIBLE); // change visibility
            holder.cancelButton.setVisibility(View.VISIBLE); // change visibility
            // Until cbyte is non-blank the bar stays indeterminate; after that it becomes
            // determinate and the text shows current and total sizes.
            if (AppUtils.getPreference("cbyte", context).trim().length() > 0) {
                holder.progressBar.setIndeterminate(false);
                // Uses the adapter field downloadProgress, not this row's index.
                holder.progressBar.setProgress(downloadProgress);
                holder.sizeView.setText(AppUtils.getPreference("cbyte", context) + "Mb/" + AppUtils.getPreference("tbyte", context) + "Mb");

            }

        } else {
            // Hidden for rows not downloading, so a recycled view does not keep progress widgets.
            holder.progressBar.setVisibility(View.GONE); // change visibility
            holder.sizeView.setVisibility(View.GONE); // change visibility
            holder.cancelButton.setVisibility(View.GONE); // change visibility
        }
        holder.nameView.setText(exerciseModel.getName());
        // Listeners are rebuilt on every bind so they refer to this row's file and model, not a
        // recycled row's.
        holder.cancelButton.setOnClickListener(new ExerciseClickListener(this));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, pdfFile));
        holder.itemView.setOnClickListener(new PdfOpenListener(this, pdfFile, exerciseModel, nameWithVersion, version));

    }


    /**
     * Looks up the row's views once per inflated layout so binds don't repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sizeView;
        public TextView nameView;
        public ProgressBar progressBar;
        public ImageButton deleteButton;
        public ImageView subjectImage;
        public ImageButton cancelButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            sizeView = itemView.findViewById(R.id.size);
            progressBar = itemView.findViewById(R.id.progress_bar);
            deleteButton = itemView.findViewById(R.id.delete);
            subjectImage = itemView.findViewById(R.id.imgSubject);
            cancelButton = itemView.findViewById(R.id.cancel);
        }
    }


}
