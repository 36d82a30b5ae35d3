/*
 * Lists subjects with an icon and a name, and on a tap logs an analytics event and opens the next
 * screen. Each holder keeps the SubjectModel bound to it, and the click handler reads that model's
 * name. Hindi titles are first swapped for Latin names, which then feed both the logged "Subject"
 * value and the lowercased catName extra. Mathematics goes to the chapter list screen and every
 * other subject to the exercise screen.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.models.SubjectModel;

import com.lorvavik.class9ncertsolutions.ExerciseActivity;
import com.lorvavik.class9ncertsolutions.MainActivity;
import com.lorvavik.class9ncertsolutions.MathsChapterActivity;
import com.lorvavik.class9ncertsolutions.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    public SubjectClickListener listener;
    public ArrayList<SubjectModel> subjects;
    public Context context;

    /**
     * Declares no methods; it is only checked for null and then cast to MainActivity on click, so
     * the object passed in must be that activity.
     */
    public interface SubjectClickListener {
    }

    public SubjectAdapter(Context context, ArrayList<SubjectModel> subjects, SubjectClickListener listener) {
        this.subjects = subjects;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.recycler_view_item, viewGroup, false);
        return new SubjectViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder itemViewHolder, int i) {
        // Storing the model on the holder lets onClick read the subject of whichever row the
        // reused holder shows at that moment.
        itemViewHolder.subject = subjects.get(i);
        itemViewHolder.nameView.setText(subjects.get(i).name);
        itemViewHolder.iconView.setImageResource(subjects.get(i).icon);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }


    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;
        public SubjectModel subject;

        public SubjectViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            nameView = v.findViewById(R.id.subject_name);
            iconView = v.findViewById(R.id.subject_icon);
        }

        @Override
        public void onClick(View v) {
            // With a null listener a tap does nothing: no event is logged and no screen opens.
            if (listener != null) {
                // Throws ClassCastException unless the listener is a MainActivity, which then
                // serves as the Context for analytics and for startActivity.
                Activity activity = (MainActivity) listener;
                String subjectName = subject.name;
                // Hindi subject titles are logged and passed on under their transliterated names
                switch (subjectName) {
                    case "\u0938\u0902\u091a\u092f\u0928":
                        subjectName = "sanchayan";
                        break;
                    case "\u0915\u094d\u0937\u093f\u0924\u093f\u091c":
                        subjectName = "kshitij";
                        break;
                    case "\u0915\u0943\u0924\u093f\u0915\u093e":
                        subjectName = "kritika";
                        break;
                    case "\u0938\u094d\u092a\u0930\u094d\u0936":
                        subjectName = "sparsh";
                        break;
                    default:
                        break;
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                bundle.putString("Activity", "Home Page");
                bundle.putString("Subject", subjectName);
                analytics.recorder.logEventInternal(null, "No_of_Users_in_a_Subject", bundle, false, true, null);
                Intent intent;
                // The comparison is exact and case-sensitive, so only the name "Mathematics" opens
                // MathsChapterActivity; "mathematics" would open ExerciseActivity.
                if (subjectName.equals("Mathematics")) {
                    intent = new Intent(activity, MathsChapterActivity.class);
                } else {
                    intent = new Intent(activity, ExerciseActivity.class);
                }
                // Lowercasing happens after the mapping, so "Mathematics" is sent as "mathematics"
                // and a mapped Hindi title as its Latin name, which is already lowercase.
                intent.putExtra("catName", subjectName.toLowerCase());
                activity.startActivity(intent);
            }
        }
    }

}
