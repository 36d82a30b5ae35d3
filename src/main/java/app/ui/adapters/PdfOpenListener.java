/*
 * Opens an exercise PDF in the viewer when it is already on disk, and otherwise starts downloading
 * it. The file, model, suffix and extension are fixed at construction, so each click only rechecks
 * whether that file exists now.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvavik.class9ncertsolutions.MyApp;
import com.lorvavik.class9ncertsolutions.PDFActivity;
import com.lorvavik.class9ncertsolutions.adapter.ExerciseAdapter;
import com.lorvavik.class9ncertsolutions.models.ExerciseModel;

import java.io.File;

public class PdfOpenListener implements View.OnClickListener {

    public final ExerciseAdapter adapter;
    public final File file;
    public final ExerciseModel model;
    public final String suffix;
    public final String extension;

    public PdfOpenListener(ExerciseAdapter adapter, File file,
                           ExerciseModel model, String suffix,
                           String extension){
        this.adapter = adapter;
        this.file = file;
        this.model = model;
        this.suffix = suffix;
        this.extension = extension;
    }

    @Override
    public void onClick(View v) {
        if (file.exists()) {
            Intent intent = new Intent(adapter.context, PDFActivity.class);
            intent.putExtra("pTitle", model.getName());
            // The viewer gets folderPath + suffix as the file name and folderPath alone as the
            // current page, while a download writes to folderPath + model name + extension, so the
            // two paths match only when suffix equals that name plus extension.
            intent.putExtra("pdf_name", adapter.folderPath + suffix);
            intent.putExtra("current_page", adapter.folderPath);
            adapter.context.startActivity(intent);
            adapter.notifyDataSetChanged();
        } else {
            try {
                MyApp.getInstance().downloadPdf(adapter.context, model.getLink(), adapter.folderPath + model.getName() + extension);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
