/*
 * Handles a click by cancelling the app-wide download through MyApp, then calls
 * notifyDataSetChanged on the exercise adapter so all rows are rebound.
 */
package app.ui.adapters;

import android.view.View;

import com.lorvavik.class9ncertsolutions.MyApp;
import com.lorvavik.class9ncertsolutions.adapter.ExerciseAdapter;

public class ExerciseClickListener implements View.OnClickListener {


    public final ExerciseAdapter adapter;

    public ExerciseClickListener(ExerciseAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MyApp.getInstance().cancelDownload();
        adapter.notifyDataSetChanged();
    }
}
