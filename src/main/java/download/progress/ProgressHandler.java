/*
 * Delivers download progress on the main thread, since the handler is bound to the main looper
 * whatever thread sends. Messages with what == 1 carry a DownloadProgress in obj and go to the
 * callback, which must be a MyApp.DownloadProgressListener; a null callback drops them. Other
 * codes go to the base Handler.
 */
package download.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import download.DownloadProgress;
import app.download.ProgressListener;

import com.lorvavik.class9ncertsolutions.MyApp;

public class ProgressHandler extends Handler {

    public final ProgressListener callback;

    public ProgressHandler(ProgressListener callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (callback != null) {
                DownloadProgress progress = (DownloadProgress) msg.obj;
                ((MyApp.DownloadProgressListener) callback)
                        .onProgressing(progress);
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
