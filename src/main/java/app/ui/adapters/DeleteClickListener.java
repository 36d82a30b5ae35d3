package app.ui.adapters;

import android.view.View;

import com.lorvavik.class9ncertsolutions.adapter.ExerciseAdapter;

import java.io.File;

/**
 * Deletes a downloaded PDF and refreshes the list, so its row shows the download state again.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ExerciseAdapter adapter;
    public final File file;

    public DeleteClickListener(ExerciseAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        file.delete();
        adapter.notifyDataSetChanged();
    }
}
