/*
 * Runs one download request on a worker thread, from connecting to the final callback. It restores
 * saved progress when the temp file still exists, connects and follows redirects, then streams the
 * body into the temp file, resuming by seek on a 206 reply. The request status is polled at
 * several checkpoints, so a pause or cancel set elsewhere stops the work at the next check. After
 * the labelled block, the outcome flags choose completion, pause, error or no callback.
 */
package download.task;

import download.DownloadPriority;
import download.DownloadResult;
import download.DownloadStatus;
import download.DownloadUtils;
import app.download.database.DownloadModel;
import download.executor.DownloadExecutors;
import download.executor.DownloadManager;
import app.download.http.DefaultHttpClient;
import download.progress.ProgressHandler;
import app.download.request.DownloadCompleteTask;
import app.download.request.DownloadPauseTask;
import app.download.request.DownloadRequest;
import app.download.task.file.FileOutput;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public class DownloadRunnable implements Runnable {

    /**
     * DownloadRequest instance as entity class.
     */
    public final DownloadRequest request;

    /**
     * DownloadPriority enum.
     */
    public final DownloadPriority priority;

    public final int chunkSize;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
        this.priority = DownloadPriority.MEDIUM;
        this.chunkSize = request.chunkSize;
    }

    @Override
    public void run() {

        //Update the download status
        request.status = DownloadStatus.RUNNING;

        // DownloadTask holds the per-run state (connection, streams, temp path, response code,
        // ETag, byte counts) that the steps below fill in.
        DownloadTask t = new DownloadTask(request);

        DownloadResult response = null;
        // stays true only when the download stops because it was cancelled
        boolean canceled = true;
        // A cancel break leaves canceled true and the other two flags false, which sends no
        // callback at all.
        boolean paused = false;
        boolean completed = false;

        try {
            work:
            {
                if (request.progressListener != null) {
                    t.progressHandler = new ProgressHandler(t.request.progressListener);
                }
                // Data goes to a temporary path first and is renamed to the real file name only
                // when the stream ends.
                t.path = DownloadUtils.getTempPath(t.request.dirPath, t.request.fileName);
                File file = new File(t.path);
                DownloadModel model = t.loadModel();
                // Saved progress is used only while the temp file it describes still exists;
                // otherwise the record is removed and the counts are reset, so the download starts
                // from byte 0.
                if (model != null) {
                    if (file.exists()) {
                        t.request.totalBytes = model.totalBytes;
                        t.request.downloadedBytes = model.downloadedBytes;
                    } else {
                        t.removeModel();
                        t.request.downloadedBytes = 0L;
                        t.request.totalBytes = 0L;
                        model = null;
                    }
                }

                // Make client connection
                t.connection = DownloadComponents.httpClient.newInstance();
                ((DefaultHttpClient) t.connection).connect(t.request);

                DownloadStatus status = t.request.status;
                // Checkpoint after connecting: a cancel leaves canceled true, while a pause clears
                // it so the pause callback runs.
                if (status == DownloadStatus.CANCELLED) {
                    break work;
                }
                if (status == DownloadStatus.PAUSED) {
                    paused = true;
                    canceled = false;
                    break work;
                }
                t.connection = DownloadUtils.getRedirectedConnectionIfAny(t.connection, t.request);

                t.responseCode = ((DefaultHttpClient) t.connection).getResponseCode();
                t.eTag = ((DefaultHttpClient) t.connection).connection.getHeaderField("ETag");
                // When checkFreshStart returns true the loaded model is dropped, so a later 206
                // reply saves a new record instead of keeping the old one.
                if (t.checkFreshStart(model)) {
                    model = null;
                }
                int responseCode = t.responseCode;
                // Any status outside 200 to 299 becomes an error result that carries the error
                // body; a 404, for example, ends here with canceled false, so deliverError runs.
                if (!(responseCode >= 200 && responseCode < 300)) {
                    response = new DownloadResult();
                    URLConnection urlConnection = ((DefaultHttpClient) t.connection).connection;
                    response.errorBody = t.readStream(urlConnection instanceof HttpURLConnection
                            ? ((HttpURLConnection) urlConnection).getErrorStream() : null);
                    ((DefaultHttpClient) t.connection).connection.getHeaderFields();
                    canceled = false;
                    break work;
                }
                // 206 means the server sent only the requested range, so the bytes in the temp
                // file are kept; any other 2xx, such as 200, sends the whole body, so the temp
                // file is deleted and writing starts over.
                t.resuming = responseCode == 206;
                t.totalBytes = t.request.totalBytes;
                if (!t.resuming) {
                    t.deleteTempFile();
                }
                // Content-Length is read only when no total is known from saved progress; "52430"
                // gives 52430, while a missing header makes parseLong throw and leaves -1.
                if (t.totalBytes == 0L) {
                    String headerField = ((DefaultHttpClient) t.connection).connection
                            .getHeaderField("Content-Length");
                    long length = -1L;
                    try {
                        length = Long.parseLong(headerField);
                    } catch (NumberFormatException e) {
                        // missing or malformed length stays -1
                    }
                    t.totalBytes = length;
                    t.request.totalBytes = length;
                }
                // A resumed download with no saved record gets one now, so a later run can restore
                // totalBytes and downloadedBytes from it.
                if (t.resuming && model == null) {
                    t.saveModel();
                }
                status = t.request.status;
                if (status == DownloadStatus.CANCELLED) {
                    break work;
                }
                if (status == DownloadStatus.PAUSED) {
                    paused = true;
                    canceled = false;
                    break work;
                }
                t.request.deliverStart();

                // Read content stream
                t.inputStream = ((DefaultHttpClient) t.connection).connection.getInputStream();
                byte[] buffer = new byte[4096];
                if (!file.exists() && (file.getParentFile() == null
                        || file.getParentFile().exists()
                        || file.getParentFile().mkdirs())) {
                    file.createNewFile();
                }
                FileOutput output = t.outputStream = new FileOutput(file);
                // When resuming, writing continues at downloadedBytes, so after 8192 saved bytes
                // the next chunk lands at offset 8192.
                if (t.resuming) {
                    long downloaded = t.request.downloadedBytes;
                    if (downloaded != 0L) {
                        output.randomAccessFile.seek(downloaded);
                    }
                }
                status = t.request.status;
                if (status == DownloadStatus.CANCELLED) {
                    break work;
                }
                if (status == DownloadStatus.PAUSED) {
                    paused = true;
                    canceled = false;
                    break work;
                }
                do {
                    int read = t.inputStream.read(buffer, 0, 4096);
                    // End of stream: the temp file is renamed to its final path and, for a resumed
                    // download, its saved record is removed.
                    if (read == -1) {
                        String destinationPath = DownloadUtils.getPath(t.request.dirPath, t.request.fileName);
                        DownloadUtils.renameFileName(t.path, destinationPath);
                        if (t.resuming) {
                            t.removeModel();
                        }
                        // Mark as completed successfully.
                        completed = true;
                        canceled = false;
                        break work;
                    }
                    t.outputStream.out.write(buffer, 0, read);
                    // Each chunk adds its length, so reads of 4096, 4096 and 1000 bytes give 9192
                    // before progress is sent.
                    t.request.downloadedBytes += (long) read;
                    t.sendProgress();
                    t.syncIfNeeded(t.outputStream);
                    status = t.request.status;
                    if (status == DownloadStatus.CANCELLED) {
                        break work;
                    }
                } while (status != DownloadStatus.PAUSED);
                // Reached when the loop ends because status became PAUSED after a chunk; the bytes
                // written so far are synced before the pause is reported.
                t.sync(t.outputStream);
                paused = true;
                canceled = false;
            }
        } catch (IOException | IllegalAccessException e) {
            // An I/O or access error becomes an empty error result; the temp file is kept only for
            // a ranged download.
            canceled = false;
            if (!t.resuming) {
                t.deleteTempFile();
            }
            response = new DownloadResult();
        } finally {
            // The output, the response stream and the connection are closed on every path,
            // including cancel and error.
            t.closeQuietly(t.outputStream);
        }

        // Status is checked again because a cancel can arrive after the work block ends; a
        // cancelled request then gets neither the completion callback nor the pause callback.
        if (completed) {
            if (request.status != DownloadStatus.CANCELLED) {
                request.status = DownloadStatus.COMPLETED;
                // Complete the post callback.
                ((DownloadExecutors) DownloadManager.getInstance().executors).mainExecutor
                        .execute(new DownloadCompleteTask(request));
            }
        } else if (paused) {
            if (request.status != DownloadStatus.CANCELLED) {
                ((DownloadExecutors) DownloadManager.getInstance().executors).mainExecutor
                        .execute(new DownloadPauseTask(request));
            }
        } else if (response != null) {
            request.deliverError(response);
        } else if (!canceled) {
            request.deliverError(new DownloadResult());
        }
    }


}
