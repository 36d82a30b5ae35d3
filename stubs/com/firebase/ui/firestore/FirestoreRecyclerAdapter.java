// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: shows a query's results, delivered on the main thread.
package com.firebase.ui.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import c.d.a.b.c_2;
import c.d.a.b.d_2;
import c.f.c.s.k;

/** Adapter over a live query list: delivered again when a document of the collection is written. */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The results shown. */
    public final c_2<T> d;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable unlisten;

    public FirestoreRecyclerAdapter(d_2<T> options) {
        d = options.snapshots;
    }

    /** Binds model (the result at position) to holder. */
    public abstract void w(VH holder, int position, T model);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        w(holder, position, d.get(position));
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    /** Called after each delivery of results. */
    public void g() {
    }

    /** Called when the query fails. */
    public void h(k e) {
    }

    /** Runs the query now and after each write under its collection; results arrive on the main thread. */
    public void startListening() {
        if (unlisten != null) return;
        Runnable post = () -> main.post(this::deliver);
        unlisten = d.query.listen(post);
        post.run();
    }

    public void stopListening() {
        if (unlisten != null) unlisten.run();
        unlisten = null;
        main.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        try {
            d.load();
        } catch (k e) {
            h(e);
            return;
        }
        notifyDataSetChanged();
        g();
    }
}
