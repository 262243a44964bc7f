/*
 * Implements SearchDao on the Room database. Search results are stored in "suggestions", and
 * popular and recent searches in "default_search". Object fields of a row (footer, header,
 * cuisine, dishes, restaurant, popular data) are written as Gson JSON text and read back into
 * their classes, with null kept as SQL NULL in both directions. Paged reads return
 * LimitOffsetDataSource factories that watch their table, so writes made here bring new pages.
 * Each write runs in its own transaction through execute or the batch inserts, and single-number
 * reads share queryInt.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.database.Cursor;

import com.google.gson.Gson;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch;
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer;
import com.library.zomato.ordering.nitro.home.searchV2.data.PopularData;
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchDao over SQLite, written as Room's compiler would write it. The payloads of a row are kept
 * as JSON. The result rows in "suggestions" are those of the search being shown: a new search
 * clears them (clearTables), and getAllResults pages them in their order.
 */
public final class SearchDao_Impl implements SearchDao {
    /**
     * The order of these columns must match the indexes bound in insert, from 1 for id to 10 for
     * restaurantHomeVHData.
     */
    private static final String SUGGESTION_COLUMNS = "`id`, `type`, `order`, `processedRank`, `footer`, `header`, "
            + "`noResults`, `cuisineSuggestion`, `dishesSuggestion`, `restaurantHomeVHData`";
    /**
     * insertDefaults binds by this order, from id at 1 to shouldShow at 10.
     */
    private static final String DEFAULT_COLUMNS = "`id`, `titleText`, `titleColor`, `iconText`, `iconColor`, `type`, "
            + "`popularData`, `isHeader`, `rank`, `shouldShow`";

    private final RoomDatabase __db;
    /**
     * One Gson for every JSON column. A field's JSON name is its SerializedName, or else its own
     * name; changing either means rows written before the change read back without that value.
     */
    private final Gson gson = new Gson();

    public SearchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public DataSource.Factory<Integer, Suggestions> getAllResults(String type) {
        // Rows are ordered by section order, then by rank within a section. The statement is
        // acquired once and shared by every data source that create makes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM suggestions ORDER BY `order`, `processedRank`", 0);
        return new DataSource.Factory<Integer, Suggestions>() {
            @Override
            public LimitOffsetDataSource<Suggestions> create() {
                // Naming the table makes the source invalidate when suggestions changes, so the
                // paged list reloads after an insert or delete.
                return new LimitOffsetDataSource<Suggestions>(__db, _statement, false, "suggestions") {
                    @Override
                    protected List<Suggestions> convertRows(Cursor cursor) {
                        List<Suggestions> _res = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            _res.add(readSuggestion(cursor));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    @Override
    public void insert(List<Suggestions> newSuggestion) {
        // `_id` is left out of the column list, so SQLite assigns it for each row.
        SupportSQLiteStatement _stmt = __db.compileStatement("INSERT INTO `suggestions` (" + SUGGESTION_COLUMNS
                + ") VALUES (?,?,?,?,?,?,?,?,?,?)");
        __db.beginTransaction();
        try {
            for (Suggestions s : newSuggestion) {
                // bind turns a null string into SQL NULL; order and processedRank are ints bound
                // as longs.
                bind(_stmt, 1, s.getId());
                bind(_stmt, 2, s.getType());
                _stmt.bindLong(3, s.getOrder());
                _stmt.bindLong(4, s.getProcessedRank());
                bind(_stmt, 5, toJson(s.getFooter()));
                bind(_stmt, 6, toJson(s.getHeader()));
                bind(_stmt, 7, toJson(s.getNoResults()));
                bind(_stmt, 8, toJson(s.getCuisineSuggestion()));
                bind(_stmt, 9, toJson(s.getDishesSuggestion()));
                bind(_stmt, 10, toJson(s.getRestaurantHomeVHData()));
                _stmt.executeInsert();
            }
            // The transaction is marked successful only after every row went in, so an exception
            // rolls back the whole list.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeQuietly(_stmt);
        }
    }

    @Override
    public int getMaxOrder(String type) {
        // COALESCE turns an empty match into 0; for example, a type with no rows returns 0 rather
        // than null.
        return queryInt("SELECT COALESCE(MAX(`order`), 0) FROM suggestions WHERE type = ?", type);
    }

    @Override
    public int getMaxRank(String type) {
        return queryInt("SELECT COALESCE(MAX(`processedRank`), 0) FROM suggestions WHERE type = ?", type);
    }

    @Override
    public int getHeaderCount(String type) {
        return queryInt("SELECT COUNT(*) FROM default_search WHERE type = ? AND isHeader = 1", type);
    }

    @Override
    public void clearTables(String type) {
        execute("DELETE FROM suggestions");
    }

    @Override
    public void clearTables() {
        // The two tables are emptied in two separate transactions, one per execute.
        execute("DELETE FROM suggestions");
        execute("DELETE FROM default_search");
    }

    @Override
    public void clearDefaultTable() {
        execute("DELETE FROM default_search");
    }

    @Override
    public void changeOrder(int fromPosition, int toPosition) {
        // Every row at order fromPosition takes toPosition; rows already at toPosition keep it.
        execute("UPDATE suggestions SET `order` = ? WHERE `order` = ?", toPosition, fromPosition);
    }

    @Override
    public void deleteRowByType(String type) {
        execute("DELETE FROM suggestions WHERE type = ?", type);
    }

    @Override
    public Integer[] getRestaurant(String type) {
        // The id column is TEXT, and each value is parsed to an int in section order; a
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        Cursor cursor = __db.query("SELECT id FROM suggestions WHERE type = ? ORDER BY `order`", new Object[]{type});
        try {
            Integer[] ids = new Integer[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = Integer.parseInt(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void insertDefault(DefaultSearch newSuggestion) {
        List<DefaultSearch> list = new ArrayList<>();
        list.add(newSuggestion);
        insertDefaults(list);
    }

    @Override
    public void insertDefaults(List<? extends DefaultSearch> newSuggestion) {
        // The primary key is (id, type), so a row with the same id and type replaces the stored
        // one instead of failing.
        SupportSQLiteStatement _stmt = __db.compileStatement("INSERT OR REPLACE INTO `default_search` (" + DEFAULT_COLUMNS
                + ") VALUES (?,?,?,?,?,?,?,?,?,?)");
        __db.beginTransaction();
        try {
            for (DefaultSearch d : newSuggestion) {
                bind(_stmt, 1, d.getId());
                bind(_stmt, 2, d.getTitleText());
                bind(_stmt, 3, d.getTitleColor());
                bind(_stmt, 4, d.getIconText());
                bind(_stmt, 5, d.getIconColor());
                bind(_stmt, 6, d.getType());
                bind(_stmt, 7, toJson(d.getPopularData()));
                // The boolean is stored as 0 or 1 and read back with != 0.
                _stmt.bindLong(8, d.isHeader() ? 1 : 0);
                _stmt.bindLong(9, d.getRank());
                _stmt.bindLong(10, d.getShouldShow());
                _stmt.executeInsert();
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeQuietly(_stmt);
        }
    }

    /** Recent searches first, then popular ones; each section's header first, then newest first. */
    @Override
    public DataSource.Factory<Integer, DefaultSearch> getDefault() {
        // Rows set to shouldShow 0 by hideDefaultData stay out of the pages until showDefaultData
        // sets them back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM default_search WHERE shouldShow = 1 ORDER BY type DESC, isHeader DESC, rank DESC", 0);
        return new DataSource.Factory<Integer, DefaultSearch>() {
            @Override
            public LimitOffsetDataSource<DefaultSearch> create() {
                return new LimitOffsetDataSource<DefaultSearch>(__db, _statement, false, "default_search") {
                    @Override
                    protected List<DefaultSearch> convertRows(Cursor cursor) {
                        List<DefaultSearch> _res = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            _res.add(new DefaultSearch(
                                    string(cursor, "id"), string(cursor, "titleText"), string(cursor, "titleColor"),
                                    string(cursor, "iconText"), string(cursor, "iconColor"), string(cursor, "type"),
                                    fromJson(cursor, "popularData", PopularData.class),
                                    cursor.getInt(cursor.getColumnIndexOrThrow("isHeader")) != 0,
                                    cursor.getInt(cursor.getColumnIndexOrThrow("rank")),
                                    cursor.getInt(cursor.getColumnIndexOrThrow("shouldShow"))));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    @Override
    public int getMaxDefaultRank(String type) {
        // The highest rank among the type's non-header rows, or 0 if there are none.
        return queryInt("SELECT COALESCE(MAX(rank), 0) FROM default_search WHERE type = ? AND isHeader = 0", type);
    }

    @Override
    public void deleteOldDefault() {
        // Deletes only rows whose shouldShow is still 0, that is, rows hidden and not written back
        // to 1 since.
        execute("DELETE FROM default_search WHERE shouldShow = 0");
    }

    @Override
    public int getDefault(String type) {
        // Counts the non-header rows of the type, giving 0 when there are none.
        return queryInt("SELECT COUNT(*) FROM default_search WHERE type = ? AND isHeader = 0", type);
    }

    @Override
    public void showDefaultData() {
        execute("UPDATE default_search SET shouldShow = 1");
    }

    @Override
    public void hideDefaultData() {
        execute("UPDATE default_search SET shouldShow = 0");
    }

    @Override
    public void clearEverythingButDefault() {
        // default_search is left untouched.
        execute("DELETE FROM suggestions");
    }

    private Suggestions readSuggestion(Cursor cursor) {
        // The payload columns go through the constructor; footer, header, no-results, order and
        // rank go through setters.
        Suggestions s = new Suggestions(string(cursor, "id"),
                fromJson(cursor, "cuisineSuggestion", CuisineSuggestion.class),
                fromJson(cursor, "dishesSuggestion", DishesSuggestion.class),
                fromJson(cursor, "restaurantHomeVHData", RestaurantHomeVHData.class),
                string(cursor, "type"));
        s.setFooter(fromJson(cursor, "footer", Footer.class));
        s.setHeader(fromJson(cursor, "header", SearchHeader.class));
        s.setNoResults(fromJson(cursor, "noResults", NoSuggestions.class));
        s.setOrder(cursor.getInt(cursor.getColumnIndexOrThrow("order")));
        s.setProcessedRank(cursor.getInt(cursor.getColumnIndexOrThrow("processedRank")));
        return s;
    }

    private int queryInt(String sql, Object... args) {
        Cursor cursor = __db.query(sql, args);
        try {
            // Returns 0 when the query yields no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private void execute(String sql, Object... args) {
        SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        __db.beginTransaction();
        try {
            // Parameters are bound by position from 1. An Integer is bound as a long and anything
            // else is cast to String, so only Integer, String or null may be passed; null binds as
            // NULL.
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Integer) {
                    _stmt.bindLong(i + 1, (Integer) args[i]);
                } else {
                    bind(_stmt, i + 1, (String) args[i]);
                }
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeQuietly(_stmt);
        }
    }

    private static void closeQuietly(SupportSQLiteStatement stmt) {
        // An error on close is dropped, so it cannot hide an exception thrown inside the
        // transaction.
        try {
            stmt.close();
        } catch (Exception ignored) {
        }
    }

    private static void bind(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    private <T> T fromJson(Cursor cursor, String column, Class<T> type) {
        String json = string(cursor, column);
        // A NULL column gives null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    private static String string(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
        // result.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
