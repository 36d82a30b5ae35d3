// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: shows a query's results, delivered on the main thread.
package com.firebase.ui.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** Adapter over a live query list: delivered again when a document of the collection is written. */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The results shown. */
    public final FirestoreArray<T> mSnapshots;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable unlisten;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        mSnapshots = options.snapshots;
    }

    /** Binds model (the result at position) to holder. */
    public abstract void onBindViewHolder(VH holder, int position, T model);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, mSnapshots.get(position));
    }

    @Override
    public int getItemCount() {
        return mSnapshots.size();
    }

    /** Called after each delivery of results. */
    public void onDataChanged() {
    }

    /** Called when the query fails. */
    public void onError(FirebaseFirestoreException e) {
    }

    /** Runs the query now and after each write under its collection; results arrive on the main thread. */
    public void startListening() {
        if (unlisten != null) return;
        Runnable post = () -> main.post(this::deliver);
        unlisten = mSnapshots.query.listen(post);
        post.run();
    }

    public void stopListening() {
        if (unlisten != null) unlisten.run();
        unlisten = null;
        main.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        try {
            mSnapshots.load();
        } catch (FirebaseFirestoreException e) {
            onError(e);
            return;
        }
        notifyDataSetChanged();
        onDataChanged();
    }
}
