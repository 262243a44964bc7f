/*
 * Tests DraftDatabaseHelper against the SQLite file it writes at the app's "DRAFTTABLE" database
 * path. Results are read back with raw queries on that file rather than through the helper. Every
 * draft here has the same name, a rating of 4.5 and one photo path, so only the restaurant id and
 * the review text differ. rows() flattens the DRAFTS table into one sorted string for comparison.
 * The upgrade test builds a version-2 table by hand before creating the helper, so opening the
 * database runs the helper's upgrade instead of its creation.
 */
package com.application.zomato.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zomato.library.mediakit.model.ReviewDraft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DraftDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The uuid is derived from the id, so resId 11 gives "uuid-11". The photo list is a mutable
     * ArrayList with one path, which the first test later reads back from the SelectedPhotos blob.
     */
    private static ReviewDraft draft(long resId, String text) {
        ReviewDraft draft = new ReviewDraft();
        draft.setResId(resId);
        draft.setName("Cafe");
        draft.setReviewText(text);
        draft.setRating(4.5f);
        draft.setReviewUuid("uuid-" + resId);
        draft.setSelectedPhotos(new ArrayList<>(Arrays.asList("/photos/1.jpg")));
        return draft;
    }

    /** The drafts in the app's own database file, as "ResID:ReviewText:Rating" rows. */
    private String rows() {
        // Flag 0 opens the file read-write and outside the helper, so these reads do not depend on
        // the helper's own queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("DRAFTTABLE").getPath(), null, 0);
        // Sorting by ResID makes the string independent of insertion order. Rows with equal ids
        // come back in whatever order SQLite returns.
        Cursor cursor = db.rawQuery("SELECT ResID, ReviewText, Rating FROM DRAFTS ORDER BY ResID", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            // The rating is read as a double, so 4.5f prints as "4.5" and 3.0 as "3.0". Rows are
            // joined by single spaces; trim drops the trailing one, and an empty table gives "".
            rows.append(cursor.getLong(0)).append(':').append(cursor.getString(1)).append(':')
                    .append(cursor.getDouble(2)).append(' ');
        }
        cursor.close();
        db.close();
        return rows.toString().trim();
    }

    @Test
    public void draftsAreInsertedUpdatedAndDeletedByRestaurant() throws Exception {
        DraftDatabaseHelper helper = new DraftDatabaseHelper(context);
        // Each new draft adds its own row, so two restaurants give two rows.
        assertTrue(helper.insertDraft(draft(11, "Good")));
        assertTrue(helper.insertDraft(draft(12, "Fine")));
        assertEquals("11:Good:4.5 12:Fine:4.5", rows());

        // Update matches on the restaurant id: only row 11 gets the new text, and row 12 is
        // untouched.
        assertTrue(helper.updateDraft(draft(11, "Very good")));
        assertEquals("11:Very good:4.5 12:Fine:4.5", rows());

        // Delete is also keyed by restaurant id, here 12.
        assertTrue(helper.deleteDraft(12));
        assertEquals("11:Very good:4.5", rows());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("DRAFTTABLE").getPath(), null, 0);
        Cursor cursor = db.rawQuery("SELECT SelectedPhotos FROM DRAFTS WHERE ResID = ?", new String[]{"11"});
        cursor.moveToFirst();
        // The photo list is stored as a Java-serialized blob. Deserializing it must give a list
        // equal to the one set in draft(), which shows the column survives the update.
        Object photos = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0))).readObject();
        cursor.close();
        db.close();
        assertEquals(Arrays.asList("/photos/1.jpg"), photos);
    }

    @Test
    public void updateIsTrueOnlyForExactlyOneDraft() {
        DraftDatabaseHelper helper = new DraftDatabaseHelper(context);
        // Update returns true only when exactly one row changed; id 20 was never inserted, so zero
        // rows change and it returns false.
        assertFalse(helper.updateDraft(draft(20, "No such draft")));
        helper.insertDraft(draft(21, "One"));
        // Inserting the same id twice leaves two rows, so insert does not replace an existing
        // draft by id.
        helper.insertDraft(draft(21, "Two"));
        // Both matching rows are rewritten, as the next assertion shows, yet the result is false
        // because two rows changed, not one.
        assertFalse(helper.updateDraft(draft(21, "Both")));
        assertEquals("21:Both:4.5 21:Both:4.5", rows());
        // Deleting where nothing matches still reports success.
        assertTrue(helper.deleteDraft(99));
    }

    @Test
    public void upgradeToVersionThreeDropsImagePathsAndKeepsTheDrafts() {
        // Recreates the version-2 schema by hand: it still has ImagePaths and none of the later
        // columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DRAFTTABLE"), null);
        old.execSQL("CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER, Name TEXT,"
                + " ReviewText TEXT, ReviewUUID TEXT, Rating REAL, ImagePaths TEXT)");
        old.execSQL("INSERT INTO DRAFTS (ResID, ReviewText, Rating, ImagePaths) VALUES (?, ?, ?, ?)",
                new Object[]{31, "Kept", 3.0, "/old.jpg"});
        // Marking the file as version 2 makes the helper's first open upgrade it to 3.
        old.setVersion(2);
        old.close();

        DraftDatabaseHelper helper = new DraftDatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor columns = db.rawQuery("pragma table_info(DRAFTS)", null);
        ArrayList<String> names = new ArrayList<>();
        while (columns.moveToNext()) {
            names.add(columns.getString(columns.getColumnIndex("name")));
        }
        columns.close();
        assertEquals(3, db.getVersion());
        helper.close();
        // ImagePaths is gone and five new columns follow Rating, while the old row keeps its id,
        // text and rating.
        assertEquals(Arrays.asList("ResID", "RevID", "Timestamp", "Name", "ReviewText", "ReviewUUID", "Rating",
                "Locality", "RatingColor", "SelectedPhotos", "reviewusertags", "withusertags"), names);
        assertEquals("31:Kept:3.0", rows());
    }
}
