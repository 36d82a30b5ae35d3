/*
 * Application singleton that owns the one-at-a-time PDF download. The "dnid" preference holds the
 * file name of the download in progress, and an empty value frees the slot. downloadPdf fills the
 * slot, configures the downloader and queues a request whose listeners broadcast
 * "DownloadProgress" percentages; it records the request's id in downloadId. cancelDownload uses
 * that id to cancel a request that is still running, clears the slot and broadcasts 0.
 * ExerciseActivity's receiver turns these broadcasts into row updates and clears the slot at 100.
 */
package com.lorvavik.class9ncertsolutions;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download.DownloadListener;
import app.download.ProgressListener;
import app.download.database.NoOpStateStore;
import app.download.http.DefaultHttpClient;
import app.download.request.DownloadRequest;
import app.download.request.DownloadRequestBuilder;
import app.pdf.AppUtils;
import download.DownloadProgress;
import download.DownloadStatus;
import download.DownloadUtils;
import download.executor.DownloadExecutors;
import download.executor.DownloadManager;
import download.task.DownloadComponents;
import download.task.DownloadRunnable;
import download.task.DownloadRequestQueue;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MyApp extends Application {

    /**
     * Receives download progress on the main thread.
     */
    public interface DownloadProgressListener extends ProgressListener {
        void onProgressing(DownloadProgress progress);
    }

    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    public static MyApp instance;
    /**
     * Id of the last queued download, read by cancelDownload; 0 until the first download is
     * queued.
     */
    public int downloadId;

    public static synchronized MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // No download runs in a new process, so a marker left by one that died mid-download goes.
        AppUtils.savePreference("dnid", "", this);
    }

    public void cancelDownload() {
        DownloadStatus running = DownloadStatus.RUNNING;
        DownloadRequest request = DownloadRequestQueue.getInstance().currentRequestMap.get(downloadId);
        // Acts only when the recorded id maps to a request whose status is RUNNING. A missing
        // request counts as UNKNOWN, and that or a queued or finished request is left alone, with
        // no toast or broadcast.
        if (running == (request != null ? request.status : DownloadStatus.UNKNOWN)) {
            AppUtils.savePreference("dnid", "", getApplicationContext());
            DownloadUtils.cancel(downloadId);
            // Progress 0 goes out after the slot is cleared, so listening rows redraw and reset
            // their stored progress to -1.
            Intent intent = new Intent("DownloadProgress");
            intent.putExtra("progress", 0);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Download Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadPdf(final Context context, String downloadURL, String fileName) {
        String msg;
        // Without a network nothing is queued, and the slot stays as it was.
        if (!AppUtils.isNetworkAvailable(context)) {
            msg = "Internet not available";
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        String separator = File.separator;
        // Same directory and name the request writes to below, so a finished download is reported
        // as already downloaded next time; this check runs before the slot check.
        File file = new File(context.getFilesDir().getPath() + separator + fileName + ".pdf");
        if (file.exists()) {
            msg = "Already downloaded";
        } else if (AppUtils.getPreference("dnid", getApplicationContext()).trim().length() <= 0) {
            // downloader configuration
            getApplicationContext();
            // The slot is free (blank "dnid"), so the shared downloader settings are set again on
            // every new download, before the request is built.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            DownloadComponents config = DownloadComponents.instance;
            config.readTimeout = 20_000;
            config.connectTimeout = 20_000;
            config.userAgent = "PRDownloader";
            config.httpClient = httpClient;
            config.stateStore = new NoOpStateStore();
            DownloadRequestQueue.getInstance();
            //Storing the name of the running download & resetting its byte counts
            AppUtils.savePreference("dnid", fileName, getApplicationContext());
            AppUtils.savePreference("cbyte", "", getApplicationContext());
            AppUtils.savePreference("tbyte", "", getApplicationContext());
            Intent intent = new Intent("DownloadProgress");
            // The initial 0 lets listening rows show the download as started.
            intent.putExtra("progress", 0);
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(intent);

            String localDir = context.getFilesDir().getPath();
            String localFileName = fileName + "." + "pdf";
            DownloadRequestBuilder request = new DownloadRequestBuilder(downloadURL, localDir, localFileName);

            DownloadRequest pdfDownload = new DownloadRequest(request);
            // Percent is current*100/total with a long product: 26,214,400 of 52,428,800 bytes
            // gives 2,621,440,000 / 52,428,800 = 50, where an int product would overflow. A total
            // of 0 throws in the division, and the catch drops that update.
            pdfDownload.progressListener = progress -> {
                try {
                    int mCurrentBytes = ((int) progress.currentBytes);
                    int mTotalBytes = ((int) progress.totalBytes);
                    int value = (int) ((mCurrentBytes * 100L) / mTotalBytes);
                    // Sizes are saved in MB with one decimal and a dot separator; for example,
                    // 1,572,864 bytes is saved as "1.5".
                    AppUtils.savePreference("cbyte", String.format(Locale.US, "%.1f", mCurrentBytes / (1024.0 * 1024.0)), getApplicationContext());
                    AppUtils.savePreference("tbyte", String.format(Locale.US, "%.1f", mTotalBytes / (1024.0 * 1024.0)), getApplicationContext());

                    Intent progressIntent = new Intent("DownloadProgress");
                    progressIntent.putExtra("progress", value);
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(progressIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };

            pdfDownload.downloadListener = new DownloadListener() {
                @Override
                public void onError(Error error) {
                    try {
                        // The failed request has left the queue, so free the slot here, as
                        // cancelDownload does. Listening rows skip a repeated value, and an HTTP
                        // error comes while they still hold the start's 0, so -1 ("no progress
                        // tracked") is sent to make them redraw.
                        AppUtils.savePreference("dnid", "", getApplicationContext());
                        Intent intent = new Intent("DownloadProgress");
                        intent.putExtra("progress", -1);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        Toast toast = Toast.makeText(context, "Download error", Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloadComplete() {
                    // Completion is reported through the progress broadcast. With no known length
                    // it never reached 100, so 100 goes out here, which frees the slot.
                    Intent intent = new Intent("DownloadProgress");
                    intent.putExtra("progress", 100);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            };

            // unique id of the download from its url, directory & file name
            StringBuilder tmpSb = new StringBuilder();
            // The key joins url, directory and file name with separators, so the same three inputs
            // always give the same id.
            tmpSb.append(pdfDownload.url).append(File.separator).append(pdfDownload.dirPath).append(File.separator).append(pdfDownload.fileName);
            String key = tmpSb.toString();
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            }

            byte[] digestBytes;
            try {
                digestBytes = messageDigest.digest(key.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            StringBuilder sb = new StringBuilder(2 * digestBytes.length);
            // The 16 digest bytes become 32 lowercase hex digits, high nibble first: byte 0xA3
            // gives "a3".
            for (byte digestByte : digestBytes) {
                int halfOfByte = (digestByte >>> 4) & 0x0F;
                int twoHalfBytes = 0;
                do {
                    if ((0 <= halfOfByte) && (halfOfByte <= 9)) {
                        sb.append((char) ('0' + halfOfByte));
                    } else {
                        sb.append((char) ('a' + (halfOfByte - 10)));
                    }
                    halfOfByte = digestByte & 0x0F;
                } while (twoHalfBytes++ < 1);
            }
            // The id is the String hashCode of that hex text, so it can be any int, negative
            // included.
            pdfDownload.downloadId = sb.toString().hashCode();

            // queue the download
            DownloadRequestQueue downloadManager = DownloadRequestQueue.getInstance();
            // The request is put into the map under its id, replacing any earlier one with the
            // same id. It is then marked QUEUED and numbered from the queue's counter before its
            // runnable is submitted to the download pool.
            downloadManager.currentRequestMap.put(pdfDownload.downloadId, pdfDownload);
            pdfDownload.status = DownloadStatus.QUEUED;
            pdfDownload.sequenceNumber = downloadManager.sequenceGenerator.incrementAndGet();
            pdfDownload.future = ((DownloadExecutors) DownloadManager.getInstance().executors).downloadPool.submit(new DownloadRunnable(pdfDownload));

            // Recorded for cancelDownload; the return skips the toast at the end.
            this.downloadId = pdfDownload.downloadId;

            return;
        } else {
            //check if the current pdf is being downloading or some other is
            msg = "Another pdf is being downloading...";
            // The busy message refers to this file when the slot holds the same file name, for
            // example when the same PDF is tapped twice.
            if (AppUtils.getPreference("dnid", getApplicationContext()).equals(fileName))
                msg = "Pdf is being downloading...";
        }

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
