/*
 * Shows a numbered list of chapter titles in a RecyclerView and reports taps to a ChapterListener.
 * Each row is inflated from maths_chapter_item_view and bound with its one-based number and title.
 * The holder's click handler passes the row's current adapter position and the matching title from
 * the same array to the listener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.ChapterListener;

import com.lorvavik.class9ncertsolutions.R;

public class MathsChapterAdapter extends RecyclerView.Adapter<MathsChapterAdapter.ChapterViewHolder> {
    public String[] items;
    public ChapterListener listener;

    @Override
    public MathsChapterAdapter.ChapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View mView = inflater.inflate(R.layout.maths_chapter_item_view, viewGroup, false);
        return new MathsChapterAdapter.ChapterViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MathsChapterAdapter.ChapterViewHolder itemViewHolder, int i) {
        // Positions are zero-based, so for i = 0 and a title "Algebra" the label reads "1.
        // Algebra".
        itemViewHolder.label.setText((i + 1) + ". " + items[i]);
    }

    public MathsChapterAdapter(String[] items, ChapterListener listener) {
        this.items = items;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.length;
    }
    public class ChapterViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public ChapterViewHolder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured in the constructor,
                    // because one holder is reused for different rows as the list scrolls.
                    listener.onChapterSelected(getAdapterPosition(), items[getAdapterPosition()]);
                }
            });
            label = v.findViewById(R.id.textView);
        }
    }

}
