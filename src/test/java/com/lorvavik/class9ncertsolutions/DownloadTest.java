/*
 * Drives real downloads from an in-process HTTP server through the app's screens: each test seeds
 * exercise documents whose links point at server paths, opens the list, taps rows and idles the
 * main looper until the file, the row's icon and the free "dnid" slot show the outcome. The server
 * handles requests on a cached pool and counts responses whose writes broke because the client
 * stopped reading; the cancel test uses that count to confirm the connection was dropped. Each
 * test gets a fresh server on a free port.
 */
package com.lorvavik.class9ncertsolutions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pdf.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloading a row's PDF from a local server, its guards and errors, and cancelling. */
public class DownloadTest extends AppTest {
    /**
     * Random bytes let a byte-for-byte compare catch truncation or reordering; 20,000 is a
     * multiple of 100, so the 100-byte write loop never runs past the end.
     */
    private final byte[] body = new byte[20_000];
    private final AtomicInteger aborted = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer server;
    private String base;

    /** /pdf serves body, /chunked with no length; /slow sends it in 100-byte chunks (at most 5 s); /r/N redirects to /r/N-1;
     * Connection: close, so a client that stops early breaks the server's writes. */
    @Before
    public void serve() throws IOException {
        // The fixed seed gives the same body on every run.
        new Random(9).nextBytes(body);
        // Port 0 lets the system choose a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            // Only /r/N paths give n > 0; for example /r/2 answers 302 to /r/1, /r/1 to /r/0, and
            // /r/0 serves the body because n is 0 there.
            int n = p.startsWith("/r/") ? Integer.parseInt(p.substring(3)) : 0;
            if (n > 0) ex.getResponseHeaders().add("Location", "/r/" + (n - 1));
            ex.getResponseHeaders().add("Connection", "close");
            // Length -1 means no body for a redirect, 0 switches to chunked encoding with no
            // Content-Length, and body.length fixes the length; /missing still streams the body,
            // but under status 404.
            ex.sendResponseHeaders(n > 0 ? 302 : p.equals("/missing") ? 404 : 200, n > 0 ? -1 : p.equals("/chunked") ? 0 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                // The n == 0 test skips the loop for redirects, whose responses carry no body.
                for (int i = 0; n == 0 && i < body.length; i += 100) {
                    out.write(body, i, 100);
                    if (!p.equals("/slow")) continue;
                    out.flush();
                    // The pause keeps the download running long enough for the test to see
                    // progress and cancel it mid-stream.
                    Thread.sleep(25);
                }
            } catch (IOException e) {
                // Reached when the client has closed its end; the cancel test waits for this count
                // to equal its round number.
                aborted.incrementAndGet();
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        // shutdownNow interrupts a /slow handler still sleeping, which then ends in the ignored
        // InterruptedException branch.
        pool.shutdownNow();
    }

    /** Documents name/path pairs in the category, then home, subject tap, exercise list. */
    private ActivityController<Activity> list(String subject, String cat, String... docs) {
        // docs alternates name and path, so i steps by 2 and also becomes the order field: the
        // second document gets order 2.
        for (int i = 0; i < docs.length; i += 2) {
            com.google.firebase.firestore.FirebaseFirestore.newInstance(null, null, null, "(default)", null, null).collection("ncert").document("solutions").collection(cat).document(docs[i])
                    .set(Map.of("name", docs[i], "link", base + docs[i + 1], "version", 1, "order", i));
        }
        MainActivity home = startHome();
        tap(text(home, subject));
        return follow(home);
    }

    private String dnid() {
        // Holds the name passed to downloadPdf while that download runs; an empty value means the
        // slot is free.
        return AppUtils.getPreference("dnid", app);
    }

    private View row(Activity list, String name) {
        // The grandparent of the name's TextView is used as the row holding the icon, progress,
        // size, cancel and delete views.
        return (View) text(list, name).getParent().getParent();
    }

    private void noFile(String name) {
        // Neither the final file nor its .temp partial may be left behind.
        assertFalse(new File(app.getFilesDir(), name + ".pdf").exists());
        assertFalse(new File(app.getFilesDir(), name + ".pdf.temp").exists());
    }

    /** Waits until the row shows the downloaded state and the slot is free. */
    private void landed(Activity list, String row, String name) throws Exception {
        // Waits for both the freed slot and the chapter icon, then checks the saved file matches
        // every byte the server sent.
        waitUntil(() -> dnid().isEmpty() && R.drawable.chapter == shadowOf(
                ((ImageView) row(list, row).findViewById(R.id.imgSubject)).getDrawable()).getCreatedFromResId());
        assertArrayEquals(body, Files.readAllBytes(new File(app.getFilesDir(), name + ".pdf").toPath()));
    }

    private void toast(String text) throws Exception {
        // Polls instead of reading once, because the toast comes from download work on a
        // background thread.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowTapDownloadsAndShowsDownloaded() throws Exception {
        ActivityController<Activity> c = list("Science", "science", "DlOk", "/pdf", "DlChunked", "/chunked");
        ExerciseActivity list = (ExerciseActivity) c.get();
        tap(text(list, "DlOk"));
        // The saved name is category, document name and version 1 run together, e.g. science +
        // DlOk + 1.
        landed(list, "DlOk", "scienceDlOk1");
        assertEquals(100, list.adapter.downloadProgress);
        assertEquals(View.VISIBLE, row(list, "DlOk").findViewById(R.id.delete).getVisibility());
        // Sent with no length, the download still ends as downloaded and frees the slot.
        tap(text(list, "DlChunked"));
        landed(list, "DlChunked", "scienceDlChunked1");
        c.destroy();
    }

    @Test
    public void guardToasts() throws Exception {
        // A marker left by a process that died mid-download doesn't outlive the next start.
        AppUtils.savePreference("dnid", "gone", app);
        // Running onCreate again, as a fresh process start would, must clear the stale marker,
        // which the empty dnid check below confirms.
        app.onCreate();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network the download is refused before any slot is taken.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.downloadPdf(app, base + "/pdf", "g1");
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);
        assertEquals("", dnid());
        // An existing final file blocks a second download under the same name.
        new File(app.getFilesDir(), "g1.pdf").createNewFile();
        app.downloadPdf(app, base + "/pdf", "g1");
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        app.downloadPdf(app, base + "/pdf", "g2");
        assertEquals("g2", dnid());
        // While g2 holds the slot, a different name gets one message and the same name another.
        app.downloadPdf(app, base + "/pdf", "g3");
        assertEquals("Another pdf is being downloading...", ShadowToast.getTextOfLatestToast());
        app.downloadPdf(app, base + "/pdf", "g2");
        assertEquals("Pdf is being downloading...", ShadowToast.getTextOfLatestToast());
        // Waits for the g2 download to leave the queue so it can't run into the next test.
        waitUntil(() -> !download.task.DownloadRequestQueue.getInstance().currentRequestMap.containsKey(app.downloadId));
    }

    @Test
    public void httpErrorShowsDownloadError() throws Exception {
        ActivityController<Activity> c = list("History", "history", "DlMissing", "/missing", "DlAfter", "/pdf");
        Activity list = c.get();
        tap(text(list, "DlMissing"));
        toast("Download error");
        noFile("historyDlMissing1");
        // The failed download frees the slot: its row shows the download icon again, and another
        // row's tap downloads.
        View failed = row(list, "DlMissing");
        // After the error the row must return to the download icon, with cancel and progress
        // hidden.
        waitUntil(() -> dnid().isEmpty() && failed.findViewById(R.id.cancel).getVisibility() == View.GONE);
        assertEquals(View.GONE, failed.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(R.drawable.down, shadowOf(((ImageView) failed.findViewById(R.id.imgSubject)).getDrawable()).getCreatedFromResId());
        tap(text(list, "DlAfter"));
        landed(list, "DlAfter", "historyDlAfter1");
        c.destroy();
    }

    @Test
    public void cancelButtonAndLeavingStopTheDownload() throws Exception {
        ActivityController<Activity> c = list("Geography", "geography", "DlSlow", "/slow");
        ExerciseActivity list = (ExerciseActivity) c.get();
        // Round 1 cancels with the row's button, round 2 by destroying the screen; each must
        // toast, free the slot, break the server's write and leave no file.
        for (int round = 1; round <= 2; round++) {
            ShadowToast.reset();
            tap(text(list, "DlSlow"));
            waitUntil(() -> list.adapter.downloadProgress > 0);
            if (round == 1) {
                TextView size = row(list, "DlSlow").findViewById(R.id.size);
                // Size reads as done over total in megabytes with one decimal.
                assertTrue(size.getText().toString().matches("\\d+\\.\\dMb/\\d+\\.\\dMb"));
                View cancel = row(list, "DlSlow").findViewById(R.id.cancel);
                tap(cancel);
                assertEquals(View.GONE, cancel.getVisibility());
            } else {
                c.destroy();
            }
            assertEquals("Download Cancelled", ShadowToast.getTextOfLatestToast());
            assertEquals("", dnid());
            // Copied to an effectively final local for the lambda: round 1 expects one broken
            // write, round 2 a second.
            int n = round;
            waitUntil(() -> aborted.get() == n);
            noFile("geographyDlSlow1");
        }
    }

    @Test
    public void tenRedirectsAreFollowedButNotEleven() throws Exception {
        // /r/10 takes exactly 10 redirects to reach /r/0 and must land; /r/11 takes 11, one past
        // the limit, so it must end in the download error with no file.
        ActivityController<Activity> c = list("Economics", "economics", "DlR10", "/r/10", "DlR11", "/r/11");
        tap(text(c.get(), "DlR10"));
        landed(c.get(), "DlR10", "economicsDlR101");
        tap(text(c.get(), "DlR11"));
        toast("Download error");
        noFile("economicsDlR111");
        c.destroy();
    }
}
