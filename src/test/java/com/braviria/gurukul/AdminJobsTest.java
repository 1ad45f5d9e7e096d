/*
 * Drives the admin screens for live-class sets, categories, PDFs and videos end to end through
 * AppDriver, then checks the texts shown, toasts and Firestore query results. Each test starts
 * from the seeded documents because of resetForTest in setUp and tearDown. It signs in either
 * through the app's own screens or by setting preferences and delivering the admin check directly.
 * It then taps, types and picks files while the driver runs the main looper in real time. The pick
 * helper relies on the picker button starting an activity for result that no app screen handles,
 * which the driver holds as the pending request.
 */
package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.Spinner;
import com.braviria.techiapplib.AdminCheckListener;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.course.AddPDFActivity;
import com.braviria.techiapplib.course.AddPDFCatActivity;
import com.braviria.techiapplib.course.AddPDFSetActivity;
import com.braviria.techiapplib.course.AddVideoActivity;
import com.braviria.techiapplib.course.PDFListActivity;
import com.braviria.techiapplib.course.PDFSetActivity;
import com.braviria.techiapplib.course.PdfCatActivity;
import com.braviria.techiapplib.course.VideoListActivity;
import com.braviria.techiapplib.course.user_home.LiveClassCatActivity;
import com.braviria.techiapplib.models.pdf.PdfCatModel;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Admin content jobs J31-J33 and the rules they rest on: the admin gate, required fields, paid prices, order. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest {
    /**
     * A new driver per test starts the stub server and sets the network back to online, so one
     * test's offline state cannot carry into the next.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        FirebaseFirestore.resetForTest(); // the seeded documents only
    }

    @After
    public void tearDown() {
        FirebaseFirestore.resetForTest(); // leave the seeded documents to whatever runs next
    }

    /** Signed in as the seeded admin; the admin flag read from Firestore admin/{mobile} as the splash reads it. */
    private void adminSignedIn() {
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        // These two preferences are what the screens read as a signed-in user; the stored number
        // carries the +91 prefix and doubles as the admin document id.
        prefs.setIsLogin(true);
        prefs.setUserMobile("+919999999999");
        // The success listener runs only while the main looper runs, so the run(200) below lets
        // the admin flag arrive before any screen is started.
        FirebaseFirestore.getInstance().collection("admin").document(prefs.getUserMobile()).get()
                .addOnSuccessListener(AdminCheckListener.INSTANCE);
        app.run(200);
    }

    /**
     * Extras are key/value pairs, so ("SET_ID", "SET_1") puts SET_ID=SET_1; an odd count reads
     * past the array end and throws.
     */
    private Activity start(Class<? extends Activity> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        app.start(i);
        // Half a second of looper time lets the new screen load its list before the caller reads
        // texts.
        return app.run(500);
    }

    /**
     * Finds the id only on the current screen, not in dialogs, and then runs the looper so any
     * screen the click starts is opened.
     */
    private Activity click(int id) {
        app.current().findViewById(id).performClick();
        return app.run(500);
    }

    /**
     * Arguments alternate id name and text; the driver resolves each id in open dialogs first,
     * then the screen, and an empty text clears the field.
     */
    private void fill(String... idsAndTexts) {
        for (int k = 0; k < idsAndTexts.length; k += 2) app.type(idsAndTexts[k], idsAndTexts[k + 1]);
    }

    /** Taps the screen's picker button and answers the document picker with a new local file. */
    private void pick(int button, String name) throws Exception {
        // The button has to leave a document request pending in the driver; if it opened an app
        // screen instead, app.pick throws "no document request is pending".
        click(button);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real file is needed because the picker answer is a file Uri to its absolute path; for
        // "modern.png" the bytes are "file modern.png".
        Files.write(file.toPath(), ("file " + name).getBytes(StandardCharsets.UTF_8));
        app.pick(file.getPath());
    }

    @SuppressWarnings("unchecked")
    private List<PdfCatModel> categories(String setId) {
        // A one-slot array lets the listener lambda hand back its result; if the listener has not
        // run within the 200 ms, null is returned.
        List<PdfCatModel>[] out = new List[1];
        FirebaseFirestore.getInstance().collection("data_live_class").document(setId).collection("category")
                .orderBy("orderBy").get().addOnSuccessListener(s -> out[0] = s.toObjects(PdfCatModel.class));
        app.run(200);
        return out[0];
    }

    /**
     * Looks only at the latest dialog, so having no dialog at all and having a dismissed progress
     * dialog both read as not showing.
     */
    private static boolean progressShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    // J31: the admin signs in, opens the admin item of the drawer, adds a set with an image, edits it and deletes it.
    @Test
    public void adminAddsEditsAndDeletesASet() throws Exception {
        // The same number as the seeded admin document, signed in through the real screens so the
        // drawer is built from the app's own admin check.
        app.signIn("9999999999");
        NavigationView drawer = app.current().findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_admin).isVisible());
        app.drawer();
        app.tap("Admin: Live Classes");
        // runUntil waits up to three seconds and returns whatever is on top, so instanceof fails
        // if the set list never appeared.
        assertTrue(app.runUntil(PDFSetActivity.class, 3000) instanceof PDFSetActivity);
        assertTrue(app.texts().contains("General Studies Live"));
        click(R.id.ivAdd);
        fill("inputPdfTitle", "Modern History Live", "inputPdfSubTitle", "Freedom struggle", "inputOrderBy", "3");
        pick(R.id.btnImage, "modern.png");
        app.tap("Save");
        assertTrue(app.runUntil(PDFSetActivity.class, 3000) instanceof PDFSetActivity);
        assertTrue(app.texts().contains("Modern History Live"));

        // The driver's tap tries an open dialog's buttons before the screen, so Edit and Delete
        // here match in any dialog a row tap or the delete icon opens.
        app.tap("Modern History Live");
        app.tap("Edit");
        fill("inputPdfTitle", "Modern India Live");
        app.tap("Save");
        app.runUntil(PDFSetActivity.class, 3000);
        List<String> texts = app.texts();
        // Passing the texts as the message shows the whole screen when the rename check fails.
        assertTrue(texts.toString(), texts.contains("Modern India Live") && !texts.contains("Modern History Live"));

        app.tap("Modern India Live");
        app.tap("Edit");
        click(R.id.ivDelete);
        app.tap("Delete");
        app.runUntil(PDFSetActivity.class, 3000);
        assertFalse(app.texts().contains("Modern India Live"));
    }

    // J32: in a set, the admin adds a category linked to a test series, edits it, and deletes it: the last one goes.
    @Test
    public void adminAddsEditsAndDeletesACategory() throws Exception {
        adminSignedIn();
        start(PDFSetActivity.class);
        app.tap("SSC Complete Course");
        app.tap("Open");
        assertTrue(app.runUntil(PdfCatActivity.class, 3000) instanceof PdfCatActivity);
        assertTrue(app.texts().contains("Percentages"));
        click(R.id.ivAdd);
        app.runUntil(AddPDFCatActivity.class, 3000);
        app.run(500);
        Spinner spinner = app.current().findViewById(R.id.spinnerTest);
        // Position 0 is the entry meaning no link, so a category can be saved without choosing a
        // test series.
        assertEquals("No Test Series Link", spinner.getItemAtPosition(0).toString());
        app.select("spinnerTest", "SSC CHSL Premium Test Series");
        fill("inputPdfTitle", "Profit and Loss", "inputPdfSubTitle", "Cost and selling price", "inputOrderBy", "2");
        pick(R.id.btnImage, "profit.png");
        app.tap("Save");
        app.runUntil(PdfCatActivity.class, 3000);
        assertTrue(app.texts().contains("Profit and Loss"));
        // The second category by order number is the one just saved with order 2, and its stored
        // test set id comes from the spinner choice.
        assertEquals(2, categories("SET_2").get(1).getTestSetId());

        app.tap("Profit and Loss");
        app.tap("Edit");
        fill("inputPdfTitle", "Profit, Loss and Discount");
        app.tap("Save");
        app.runUntil(PdfCatActivity.class, 3000);
        assertTrue(app.texts().contains("Profit, Loss and Discount"));

        // The new category goes first and the seeded Percentages last, so the set ends with no
        // categories at all.
        for (String title : new String[] {"Profit, Loss and Discount", "Percentages"}) {
            app.tap(title);
            app.tap("Edit");
            click(R.id.ivDelete);
            app.tap("Delete");
            app.runUntil(PdfCatActivity.class, 3000);
        }
        List<String> texts = app.texts();
        assertFalse(texts.toString(), texts.contains("Percentages") || texts.contains("Profit, Loss and Discount"));
        // the user's category list of that set is empty too
        start(LiveClassCatActivity.class, "SET_ID", "SET_2");
        assertFalse(app.texts().contains("Percentages"));
    }

    // J33: in a category, the admin uploads, edits and deletes a PDF, then adds, edits and deletes a video.
    @Test
    public void adminManagesPdfsAndVideos() throws Exception {
        adminSignedIn();
        start(PdfCatActivity.class, "SET_ID", "SET_1");
        app.tap("Ancient History");
        app.tap("Open PDF");
        assertTrue(app.runUntil(PDFListActivity.class, 3000) instanceof PDFListActivity);
        assertTrue(app.texts().contains("Ancient India Notes"));
        click(R.id.ivAdd);
        fill("inputPdfTitle", "Mauryan Empire Notes", "inputPdfSubTitle", "2 pages", "inputOrderBy", "2");
        pick(R.id.btnSelectPdf, "maurya.pdf");
        app.tap("Save");
        app.runUntil(PDFListActivity.class, 3000);
        assertTrue(app.texts().contains("Mauryan Empire Notes"));
        app.tap("Mauryan Empire Notes");
        app.tap("Edit");
        fill("inputPdfTitle", "Maurya Notes");
        pick(R.id.btnSelectPdf, "maurya2.pdf");
        app.tap("Save");
        app.runUntil(PDFListActivity.class, 3000);
        assertTrue(app.texts().contains("Maurya Notes"));
        app.tap("Maurya Notes");
        app.tap("Edit");
        click(R.id.ivDelete);
        app.tap("Delete");
        app.runUntil(PDFListActivity.class, 3000);
        assertFalse(app.texts().contains("Maurya Notes"));

        // Back closes the PDF list; the driver then restarts and resumes the category screen
        // beneath it.
        app.back();
        app.tap("Ancient History");
        app.tap("Open Video");
        assertTrue(app.runUntil(VideoListActivity.class, 3000) instanceof VideoListActivity);
        assertTrue(app.texts().contains("Indus Valley Civilisation"));
        click(R.id.ivAdd);
        // The URL field takes a bare video id string here.
        fill("inputVideoTitle", "Vedic Age", "inputVideoDesc", "Lecture 2", "inputVideoURL", "M7lc1UVf-VE", "inputOrderBy", "2");
        app.tap("Save");
        app.runUntil(VideoListActivity.class, 3000);
        assertTrue(app.texts().contains("Vedic Age"));
        app.tap("Vedic Age");
        app.tap("Edit");
        fill("inputVideoTitle", "Later Vedic Age");
        app.tap("Save");
        app.runUntil(VideoListActivity.class, 3000);
        assertTrue(app.texts().contains("Later Vedic Age"));
        app.tap("Later Vedic Age");
        app.tap("Edit");
        click(R.id.ivDelete);
        app.tap("Delete");
        app.runUntil(VideoListActivity.class, 3000);
        assertFalse(app.texts().contains("Later Vedic Age"));
    }

    // Rule: a user whose number is not in admin/ gets no admin item, and the add screens close.
    @Test
    public void nonAdminGetsNoAdminItemAndAddScreensClose() {
        // This number has no admin document, so the admin check leaves the drawer item hidden.
        app.signIn("9876500002");
        NavigationView drawer = app.current().findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_admin).isVisible());
        // A screen that finishes in onCreate may still be on the stack but finishing, or already
        // closed by the driver's run, so either outcome passes.
        assertTrue(start(AddPDFSetActivity.class).isFinishing() || !(app.current() instanceof AddPDFSetActivity));
        start(AddVideoActivity.class, "SET_ID", "SET_1", "CAT_ID", "CAT_1");
        assertFalse(app.current() instanceof AddVideoActivity);
    }

    // Rule: title, description and a whole order number are required; a blank one saves nothing and frees the screen.
    @Test
    public void requiredFieldsSaveNothing() throws Exception {
        adminSignedIn();
        start(AddPDFCatActivity.class, "SET_ID", "SET_1");
        // A blank title with a valid order number; the attempt must neither show progress nor
        // leave the add screen.
        fill("inputPdfTitle", "", "inputPdfSubTitle", "No title", "inputOrderBy", "4");
        pick(R.id.btnImage, "cat.png");
        click(R.id.btnAddPdf);
        assertFalse(progressShowing());
        assertTrue(app.current() instanceof AddPDFCatActivity);
        // The title is now filled in but "four" is not a whole number, so the number check is the
        // one that rejects the attempt.
        fill("inputPdfTitle", "Medieval History", "inputOrderBy", "four");
        click(R.id.btnAddPdf);
        assertEquals("Order By Must Be a Valid Number", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
        // Neither attempt added a category, so the set still holds its seeded count.
        assertEquals(2, categories("SET_1").size());

        start(AddPDFSetActivity.class);
        // The title field is never typed into on this fresh screen, so it stays empty.
        fill("inputPdfSubTitle", "No title", "inputOrderBy", "4");
        pick(R.id.btnImage, "set.png");
        click(R.id.btnAddPdf);
        assertEquals("title is blank", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
    }

    // Rule: a paid set needs both prices and keeps them; a free set stores "0"; the lists show prices or Free.
    @Test
    public void paidSetNeedsAndShowsItsPrices() throws Exception {
        adminSignedIn();
        start(AddPDFSetActivity.class);
        fill("inputPdfTitle", "Banking Live", "inputPdfSubTitle", "IBPS and SBI", "inputOrderBy", "5");
        ((CompoundButton) app.current().findViewById(R.id.switchPaid)).setChecked(true);
        fill("inputMRP", "1200");
        pick(R.id.btnImage, "bank.png");
        click(R.id.btnAddPdf);
        // Only the MRP is filled in; a missing discount price alone is enough to refuse the save.
        assertEquals("Price Of Paid Course Not To Be Blank", ShadowToast.getTextOfLatestToast());
        fill("inputPriceDiscount", "600");
        click(R.id.btnAddPdf);
        // A saved set finishes the add screen, after which another screen or no screen at all may
        // be on top.
        assertTrue(app.current() == null || !(app.current() instanceof AddPDFSetActivity));
        start(PDFSetActivity.class);
        List<String> texts = app.texts();
        int row = texts.indexOf("Banking Live");
        // Searching only from the title onward ties both prices and Buy to this set's row rather
        // than an earlier one.
        assertTrue(texts.toString(), row >= 0 && texts.subList(row, texts.size()).containsAll(List.of("1200₹", "600₹", "Buy")));
        // In a free set's row, "Free" is the second text after the title.
        assertEquals("Free", texts.get(texts.indexOf("General Studies Live") + 2));
    }

    // Rule: sets and categories are listed by their order number, and deleting the last set empties the lists.
    @Test
    public void listsFollowOrderAndEmptyWhenTheLastSetGoes() throws Exception {
        adminSignedIn();
        start(AddPDFSetActivity.class);
        // Order 0 is lower than any seeded set, so this set must be listed first.
        fill("inputPdfTitle", "Current Affairs Live", "inputPdfSubTitle", "Daily", "inputOrderBy", "0");
        pick(R.id.btnImage, "ca.png");
        click(R.id.btnAddPdf);
        start(PDFSetActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("Current Affairs Live") < texts.indexOf("General Studies Live")
                && texts.indexOf("General Studies Live") < texts.indexOf("SSC Complete Course"));
        for (String title : new String[] {"Current Affairs Live", "General Studies Live", "SSC Complete Course"}) {
            app.tap(title);
            app.tap("Edit");
            click(R.id.ivDelete);
            app.tap("Delete");
            app.runUntil(PDFSetActivity.class, 3000);
        }
        texts = app.texts();
        assertFalse(texts.toString(), texts.contains("SSC Complete Course"));
        // Once the last set is deleted, the empty query shows this toast instead of rows.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}
