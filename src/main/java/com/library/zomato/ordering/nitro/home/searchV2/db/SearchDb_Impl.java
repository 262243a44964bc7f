/*
 * Gives Room the open helper, invalidation tracker and DAO for SearchDb. The helper's delegate
 * builds both tables when the database is new, and on open it hands the database to the
 * invalidation tracker. The tracker lists the same two tables, so the paged queries in
 * SearchDao_Impl reload after writes. The DAO is made on first use and shared by every caller.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * The SearchDb that Room.databaseBuilder makes (Room finds it by this name), written as Room's
 * compiler would write it: it creates the two tables, watches them for changes and clears them.
 */
public final class SearchDb_Impl extends SearchDb {
    private volatile SearchDao _searchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `_id` is the autoincrement key, so several result rows may share the same `id`.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`id` TEXT NOT NULL, `type` TEXT, `order` INTEGER NOT NULL, `processedRank` INTEGER NOT NULL, "
                        + "`footer` TEXT, `header` TEXT, `noResults` TEXT, `cuisineSuggestion` TEXT, "
                        + "`dishesSuggestion` TEXT, `restaurantHomeVHData` TEXT)");
                // The composite key (id, type) is what the INSERT OR REPLACE in insertDefaults
                // matches on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `default_search` (`id` TEXT NOT NULL, `titleText` TEXT NOT NULL, "
                        + "`titleColor` TEXT NOT NULL, `iconText` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `type` TEXT NOT NULL, "
                        + "`popularData` TEXT, `isHeader` INTEGER NOT NULL, `rank` INTEGER NOT NULL, "
                        + "`shouldShow` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `suggestions`");
                _db.execSQL("DROP TABLE IF EXISTS `default_search`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored, and change tracking is set up on it before any
                // observed query runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
            }
        }, "search_db_1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "suggestions", "default_search");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table emptied on its
            // own.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `suggestions`");
            _db.execSQL("DELETE FROM `default_search`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public SearchDao searchItems() {
        // The volatile field lets this unlocked read see a fully built DAO, and the lock below
        // ensures only one is ever made.
        if (_searchDao != null) {
            return _searchDao;
        }
        synchronized (this) {
            if (_searchDao == null) {
                _searchDao = new SearchDao_Impl(this);
            }
            return _searchDao;
        }
    }
}
