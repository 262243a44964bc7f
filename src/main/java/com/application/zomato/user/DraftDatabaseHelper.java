/*
 * Stores review drafts in a SQLite table named DRAFTS inside the database file "DRAFTTABLE", with
 * the photo and tag lists kept as serialized BLOBs. The helper's create and upgrade callbacks set
 * the schema. insertDraft, updateDraft and deleteDraft first call getReadableDatabase so that any
 * creation or upgrade has already run. They then open the same file directly through the context
 * by its path, work on that handle, and close both it and the helper before returning. Each SQL
 * call goes through SQLiteInstrumentation when the handle is a SQLiteDatabase, and straight to the
 * handle otherwise.
 */
package com.application.zomato.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.application.zomato.app.AppLogger;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.utils.serialization.ObjectSerializer;
import com.zomato.library.mediakit.model.ReviewDraft;

import java.util.ArrayList;
import java.util.Arrays;

public class DraftDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept to resolve the database path and open the file directly in the insert, update and
     * delete methods.
     */
    Context context;

    /**
     * Version 3 is the newVersion that onUpgrade's branches test, so an existing file at a lower
     * version goes through onUpgrade with newVersion 3 the next time the helper opens it.
     */
    DraftDatabaseHelper(Context context) {
        super(context, "DRAFTTABLE", null, 3);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this when the file is first created, so a fresh install gets the
        // version 3 schema directly, with ReviewUUID and without ImagePaths, and never goes
        // through onUpgrade.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER,"
                    + " Name TEXT, ReviewText TEXT, ReviewUUID TEXT, Rating REAL,"
                    + " Locality TEXT,"
                    + " RatingColor TEXT,"
                    + " SelectedPhotos BLOB, reviewusertags BLOB, withusertags BLOB"
                    + ");");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER," +
                    " Name TEXT, ReviewText TEXT, ReviewUUID TEXT, Rating REAL," +
                    " Locality TEXT," +
                    " RatingColor TEXT," +
                    " SelectedPhotos BLOB, reviewusertags BLOB, withusertags BLOB" +
                    ");");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any exception here is logged and swallowed, so the open that triggered the upgrade does
        // not fail because of it.
        try {
            AppLogger.log("onUpgrade", "DraftCacheManager");

            // Adds ReviewUUID only for the single step from version 1 to 2; a jump from 1 straight
            // to 3 skips this branch and relies on the rebuild below.
            if (newVersion == 2 && oldVersion == 1) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.execSQL("ALTER TABLE DRAFTS ADD COLUMN ReviewUUID TEXT");
                } else {
                    SQLiteInstrumentation.execSQL(db, "ALTER TABLE DRAFTS ADD COLUMN ReviewUUID TEXT");
                }
                
            }

            // Every upgrade that ends at version 3 rebuilds DRAFTS with the current schema and
            // leaves out the ImagePaths column. Columns that are in the new schema but not in the
            // old table are null in every copied row.
            if (newVersion == 3) {
                String createTableQuery = "CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER," +
                        " Name TEXT, ReviewText TEXT, ReviewUUID TEXT, Rating REAL," +
                        " Locality TEXT," +
                        " RatingColor TEXT," +
                        " SelectedPhotos BLOB, reviewusertags BLOB, withusertags BLOB" +
                        ");";
                recreateTable(db, createTableQuery, "DRAFTS", new String[]{"ImagePaths"});
            }

        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    // Rebuilds the table with the given schema, copying over every existing column except the ignored ones.
    private void recreateTable(SQLiteDatabase db, String createTableQuery, String tableName, String[] ignoreIfExistsColumnList) {

        // The steps run in a fixed order: read the old column names, rename the table to
        // <name>_old, create the new table under the original name, copy the shared columns, then
        // drop the old table.
        try {

            final ArrayList<String> fields = new ArrayList<>();

            String query = "pragma table_info(" + tableName + ");";
            Cursor cursor;
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(query, null);
            } else {
                 cursor = SQLiteInstrumentation.rawQuery(db, query, null);
            }
            while (cursor.moveToNext()) {
                fields.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();

            // An ignored name is removed only if it is present, so a table with no ImagePaths
            // column is unaffected. Every name that is left must also exist in the new schema, or
            // the INSERT below throws.
            fields.removeAll(Arrays.asList(ignoreIfExistsColumnList));

            String fieldsListSeparated = TextUtils.join(",", fields);

            // The old table is renamed rather than dropped so that its rows can still be read
            // after the new table takes the original name.
            query = "ALTER TABLE " + tableName + " RENAME TO " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(query);
            } else {
                SQLiteInstrumentation.execSQL(db, query);
            }
           
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createTableQuery);
            } else {
                SQLiteInstrumentation.execSQL(db, createTableQuery);
            }

            // Example: old columns ResID, Name and ImagePaths, with ImagePaths ignored, give
            // "INSERT INTO DRAFTS(ResID,Name) SELECT ResID,Name FROM DRAFTS_old;". Values are
            // copied by column name, so a changed column order does not misplace them.
            query = "INSERT INTO " + tableName + "(" + fieldsListSeparated + ") SELECT "
                    + fieldsListSeparated + " FROM " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(query);
            } else {
                SQLiteInstrumentation.execSQL(db, query);
            }

            query = "DROP TABLE " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(query);
            } else {
                SQLiteInstrumentation.execSQL(db, query);
            }
        } catch (Throwable e) {
            // A failure at any step is logged and stops the remaining steps, so a failure after
            // the rename leaves DRAFTS_old in place.
            CrashLogger.logException(e);
        }

    }

    public boolean insertDraft(ReviewDraft rev) {
        // Going through the helper first makes sure the file exists and that onCreate or onUpgrade
        // has run before the file is opened directly below.
        getReadableDatabase();
        try {
            SQLiteDatabase liteDatabase = context.openOrCreateDatabase(context.getDatabasePath("DRAFTTABLE").getPath(), Context.MODE_PRIVATE, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put("ResID", rev.getResId());
            contentValues.put("RevID", rev.getReviewId());
            contentValues.put("ReviewText", rev.getReviewText());
            contentValues.put("Name", rev.getName());
            contentValues.put("Timestamp", rev.getTimestamp());
            contentValues.put("Rating", rev.getRating());
            contentValues.put("Locality", rev.getLocality());
            contentValues.put("RatingColor", rev.getRatingColor());
            contentValues.put("ReviewUUID", rev.getReviewUuid());
            // The three list fields are turned into bytes with ObjectSerializer and stored in the
            // BLOB columns.
            contentValues.put("SelectedPhotos", ObjectSerializer.serialize(rev.getSelectedPhotos()));
            contentValues.put("reviewusertags", ObjectSerializer.serialize(rev.getReviewUserTags()));
            contentValues.put("withusertags", ObjectSerializer.serialize(rev.getWithUserTags()));


            long rowId;
            if (!(liteDatabase instanceof SQLiteDatabase)) {
                rowId = liteDatabase.insert("DRAFTS", null, contentValues);
            } else {
                rowId = SQLiteInstrumentation.insert(liteDatabase, "DRAFTS", null, contentValues);
            }
            liteDatabase.close();
            close();
            // True once the insert call returns a valid row id. A -1 result or any exception
            // gives false, and an exception also closes the helper.
            return rowId != -1;
        } catch (Exception e) {
            // Only the helper is closed here, and the method then falls through to return false.
            try {
                close();
            } catch (Exception e1) {
                return false;
            }
        }

        return false;
    }

    public boolean updateDraft(ReviewDraft rev) {
        SQLiteDatabase liteDatabase = null;
        // As in insertDraft, this makes sure the schema is current before the direct open.
        getReadableDatabase();
        int returnvalue = -1;

        try {
            liteDatabase = context.openOrCreateDatabase(context.getDatabasePath("DRAFTTABLE").getPath(), Context.MODE_PRIVATE, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put("ResID", rev.getResId());
            contentValues.put("RevID", rev.getReviewId());
            contentValues.put("ReviewText", rev.getReviewText());
            contentValues.put("Name", rev.getName());
            contentValues.put("Timestamp", rev.getTimestamp());
            contentValues.put("Rating", rev.getRating());
            contentValues.put("Locality", rev.getLocality());
            contentValues.put("RatingColor", rev.getRatingColor());
            contentValues.put("SelectedPhotos", ObjectSerializer.serialize(rev.getSelectedPhotos()));
            contentValues.put("reviewusertags", ObjectSerializer.serialize(rev.getReviewUserTags()));
            contentValues.put("withusertags", ObjectSerializer.serialize(rev.getWithUserTags()));
            contentValues.put("ReviewUUID", rev.getReviewUuid());


            // Rows are matched by ResID alone, so the draft's ResID both selects the row and is
            // written back unchanged.
            String[] args = {Long.toString(rev.getResId())};
            if (!(liteDatabase instanceof SQLiteDatabase)) {
                returnvalue = liteDatabase.update("DRAFTS", contentValues, "ResID = ?", args);
            } else {
                returnvalue = SQLiteInstrumentation.update(liteDatabase, "DRAFTS", contentValues, "ResID = ?", args);
            }

            // True only when exactly one row changed. No matching row gives 0 and several matching
            // rows give a count above 1, and both cases return false.
            if (returnvalue == 1) {
                return true;
            }

        } catch (Exception e) {
            return false;
        } finally {
            // The finally block also runs after each return above. If opening failed, liteDatabase
            // is still null, the close call throws, and the catch still closes the helper.
            try {
                liteDatabase.close();
                close();
            } catch (Exception e1) {
                close();
            }
        }

        return false;
    }

    public boolean deleteDraft(long resID) {
        SQLiteDatabase liteDatabase = null;
        getReadableDatabase();
        try {
            liteDatabase = context.openOrCreateDatabase(context.getDatabasePath("DRAFTTABLE").getPath(), Context.MODE_PRIVATE, null);
            String[] args = {Long.toString(resID)};
            if (!(liteDatabase instanceof SQLiteDatabase)) {
                liteDatabase.delete("DRAFTS", "ResID = ?", args);
            } else {
                SQLiteInstrumentation.delete(liteDatabase, "DRAFTS", "ResID = ?", args);
            }
            liteDatabase.close();
            close();
            // True whenever the delete call completes, whether or not any row matched; false only
            // when an exception was thrown.
            return true;
        } catch (Exception e) {

            try {
                // If the open itself threw, liteDatabase is null here, so this close throws and
                // the inner catch closes the helper instead.
                liteDatabase.close();
                close();
            } catch (Exception e1) {
                close();
            }
        }
        return false;
    }

}
