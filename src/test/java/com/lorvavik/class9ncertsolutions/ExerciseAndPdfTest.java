/*
 * Robolectric tests that seed Firestore documents under ncert/solutions/<category>, walk from the
 * home screen into the maths chapter and exercise lists, and check row order, download icons,
 * empty-list messages and deletion of a saved PDF. The PDF screen is driven with a three-page
 * PDFBox file encrypted with a password cut from parse_application_id. Those tests cover the
 * remembered page, removal of an unreadable file, the orientation and full-screen menu, back
 * handling and the report mail dialog. Screens reached through go are destroyed after each test.
 */
package com.lorvavik.class9ncertsolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Maths chapters, exercise lists, deleting and opening PDFs, and the PDF screen's menu and report dialog. */
public class ExerciseAndPdfTest extends AppTest {
    /**
     * Controllers of screens reached through go; close() destroys them after each test.
     */
    private final List<ActivityController<Activity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<Activity> c : opened) c.destroy();
    }

    /**
     * Path ncert/solutions/<cat> on a newly built Firestore instance for the "(default)" database.
     */
    private static CollectionReference col(String cat) {
        return FirebaseFirestore.newInstance(null, null, null, "(default)", null, null).collection("ncert").document("solutions").collection(cat);
    }

    /**
     * Id and name are both name, and link and version are fixed, so only order differs between
     * rows; the list sorts by it ascending.
     */
    private static void doc(CollectionReference col, String name, int order) {
        col.document(name).set(Map.of("name", name, "link", "x", "version", 1, "order", order));
    }

    @SuppressWarnings("unchecked")
    private <T> T go(Activity from) {
        opened.add(follow(from));
        return (T) opened.get(opened.size() - 1).get();
    }

    private ExerciseActivity list(String subject) {
        MainActivity home = startHome();
        tap(text(home, subject));
        return go(home);
    }

    /**
     * Takes the name label's grandparent as the row, so it relies on the label sitting two levels
     * inside each row.
     */
    private static View row(Activity a, String name, int id) {
        return ((View) text(a, name).getParent().getParent()).findViewById(id);
    }

    /**
     * Resource the row image was built from: R.drawable.down without a saved PDF,
     * R.drawable.chapter with one.
     */
    private static int icon(Activity a, String name) {
        return shadowOf(((ImageView) row(a, name, R.id.imgSubject)).getDrawable()).getCreatedFromResId();
    }

    /** Writes kshitij's Ex1 and its 3-page PDF encrypted with the app's password, and shows the list. */
    private ExerciseActivity kshitij() throws Exception {
        doc(col("kshitij"), "Ex1", 1);
        try (PDDocument d = new PDDocument()) {
            // Three blank pages, so totalPages is 3 and the last page has index 2.
            for (int i = 0; i < 3; i++) d.addPage(new PDPage());
            String id = app.getString(R.string.parse_application_id);
            // The user password is parse_application_id minus its first 6 and last 7 characters,
            // e.g. a 20-character id keeps characters 6 to 12.
            d.protect(new StandardProtectionPolicy("owner", id.substring(6, id.length() - 7), new AccessPermission()));
            d.save(pdf());
        }
        return list("क्षितिज");
    }

    /**
     * kshitijEx11.pdf lines up with category kshitij, exercise Ex1 and version 1 from doc, like
     * sanchayanEx11.pdf in deleteRemovesDownloadedPdf.
     */
    private File pdf() {
        return new File(app.getFilesDir(), "kshitijEx11.pdf");
    }

    private PDFActivity open(ExerciseActivity ex) {
        tap(text(ex, "Ex1"));
        return go(ex);
    }

    private static boolean logged(String tag, String msg) {
        // Exact match on any line under tag; analytics events are checked through the "FA" tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void mathsChapterOpensItsExercises() {
        // A chapter's exercises sit in subcollection exercises of document chapter3, matching
        // chapter_no "3" below.
        CollectionReference exercises = col("mathematics").document("chapter3").collection("exercises");
        doc(exercises, "Ex3.1", 1);
        doc(exercises, "Ex3.2", 2);
        MainActivity home = startHome();
        tap(text(home, "Mathematics"));
        MathsChapterActivity chapters = go(home);
        List<String> rows = strings(chapters.findViewById(R.id.recyclerView));
        assertEquals(15, rows.size());
        assertEquals("1. Number Systems", rows.get(0));
        assertEquals("15. Probability", rows.get(14));
        tap(text(chapters, "3. Coordinate Geometry"));
        ExerciseActivity ex = go(chapters);
        assertEquals("mathematics", ex.getIntent().getStringExtra("catName"));
        assertEquals("3", ex.getIntent().getStringExtra("chapter_no"));
        assertEquals("Exercises", ex.getActionBar().getTitle());
        assertEquals(Arrays.asList("Ex3.1", "Ex3.2"), strings(ex.findViewById(R.id.fb_recycle)));
    }

    @Test
    public void exerciseListSortedByOrder() {
        CollectionReference kritika = col("kritika");
        // Orders 3, 1, 2 on B, C, A give C, A, B.
        doc(kritika, "B", 3);
        doc(kritika, "C", 1);
        doc(kritika, "A", 2);
        ExerciseActivity ex = list("कृतिका");
        assertEquals("Chapters", ex.getActionBar().getTitle());
        assertEquals(View.GONE, ex.findViewById(R.id.progressbar).getVisibility());
        assertEquals(Arrays.asList("C", "A", "B"), strings(ex.findViewById(R.id.fb_recycle)));
        assertEquals(R.drawable.down, icon(ex, "A"));
        assertEquals(View.GONE, row(ex, "A", R.id.delete).getVisibility());
        // Opened without a category, the query can't be built: the screen still starts and closes.
        Robolectric.buildActivity(ExerciseActivity.class).setup().destroy();
    }

    @Test
    public void emptyListSaysWhy() {
        assertEquals(View.VISIBLE, text(list("स्पर्श"), "No Data Available").getVisibility());
        // With no active network the same empty list shows "Internet not available" instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, text(list("स्पर्श"), "Internet not available").getVisibility());
    }

    @Test
    public void deleteRemovesDownloadedPdf() throws Exception {
        doc(col("sanchayan"), "Ex1", 1);
        File file = new File(app.getFilesDir(), "sanchayanEx11.pdf");
        // A one-byte file with the expected name already makes the row count as downloaded.
        Files.write(file.toPath(), new byte[]{1});
        ExerciseActivity ex = list("संचयन");
        assertEquals(R.drawable.chapter, icon(ex, "Ex1"));
        tap(row(ex, "Ex1", R.id.delete));
        assertFalse(file.exists());
        assertEquals(R.drawable.down, icon(ex, "Ex1"));
        assertEquals(View.GONE, row(ex, "Ex1", R.id.delete).getVisibility());
    }

    @Test
    public void opensPdfAtLastPage() throws Exception {
        ExerciseActivity ex = kshitij();
        PDFActivity p = open(ex);
        assertTrue(logged(PDFActivity.TAG, "loadComplete: totalPages 3"));
        assertTrue(logged("FA", "select_content {item_id=3, item_name=PDF View}"));
        assertEquals("Page 1 / 3", p.pdfView.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Index 2 is the third page; the reopened screen resumes there with a toast.
        p.pdfView.jumpTo(2);
        p.finish();
        p = open(ex);
        assertEquals("Last time you were here", ShadowToast.getTextOfLatestToast());
        assertEquals("Page 3 / 3", p.pdfView.getText().toString());
        // Random(1) gives the same 500 bytes each run; the unreadable file is deleted on opening.
        byte[] junk = new byte[500];
        new Random(1).nextBytes(junk);
        Files.write(pdf().toPath(), junk);
        open(ex);
        assertFalse(pdf().exists());
    }

    @Test
    public void pdfMenuOrientationAndFullScreen() throws Exception {
        PDFActivity p = open(kshitij());
        // Only requested; the configuration stays portrait until the qualifier changes below.
        shadowOf(p).clickMenuItem(R.id.landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        // recreate() rebuilds the screen under the landscape qualifier and returns a new activity,
        // so p is reassigned.
        p = (PDFActivity) opened.get(opened.size() - 1).recreate().get();
        p.invalidateOptionsMenu();
        // The menu is rebuilt and pending work is run before its title is read.
        idle();
        assertEquals("Portrait Mode", shadowOf(p).getOptionsMenu().findItem(R.id.landscape).getTitle().toString());
        shadowOf(p).clickMenuItem(R.id.landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());

        View decor = p.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        shadowOf(p).clickMenuItem(R.id.full_screen);
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Fullscreen system UI hides the action bar; flags of 0 show it again.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(p.getActionBar().isShowing());
        decor.dispatchSystemUiVisibilityChanged(0);
        assertTrue(p.getActionBar().isShowing());
        // The first back press only clears full screen; the second finishes.
        p.onBackPressed();
        assertEquals(0, decor.getSystemUiVisibility());
        assertFalse(p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void reportDialog() throws Exception {
        PDFActivity p = open(kshitij());
        AlertDialog d = report(p);
        assertEquals("Question No", field(d, R.id.question_no).getHint().toString());
        assertEquals("Message", field(d, R.id.message).getHint().toString());
        // Question "1" and message "short" are both rejected with field errors and no mail.
        send(d, "1", "short");
        assertNotNull(field(d, R.id.question_no).getError());
        assertNotNull(field(d, R.id.message).getError());
        assertNull(shadowOf(p).getNextStartedActivity());

        // Valid input opens a chooser around a mailto: SENDTO intent whose subject carries the
        // uppercase category and the exercise.
        send(report(p), "3", "Wrong answer");
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals("Error in NCERT Solutions KSHITIJ, Ex1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nPage No: 0\n Question No: 3\n Message: Wrong answer", mail.getStringExtra(Intent.EXTRA_TEXT));

        d = report(p);
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    private static AlertDialog report(PDFActivity p) {
        // The stub AlertDialog.Builder makes a framework android.app.AlertDialog, so the cast
        // holds.
        shadowOf(p).clickMenuItem(R.id.report);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(AlertDialog d, int id) {
        return d.findViewById(id);
    }

    private static void send(AlertDialog d, String question, String message) {
        field(d, R.id.question_no).setText(question);
        field(d, R.id.message).setText(message);
        // idle() runs work posted by the click before the caller's asserts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
