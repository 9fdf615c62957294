/*
 * Keeps one Room database of augmented SKU details per process and hands it out through
 * getInstance, which passes the call to Companion.getInstance. The first call builds the database
 * file named "billingDb" under a lock, and later calls return the volatile instance field without
 * locking. LocalDatabase_Impl supplies the augmentedSkuDao implementation.
 */
package com.fast.all.video.downloader.app.billing.db;

import android.content.Context;

import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocalDatabase extends RoomDatabase {
    /**
     * Provides a thread safe singleton database
     */
    public static volatile LocalDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract AugmentedSkuDetailsDao augmentedSkuDao();

    /** What Kotlin callers reach as LocalDatabase.getInstance (the companion's, as @JvmStatic gives). */
    public static LocalDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final LocalDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Unlocked read first: once instance is set, callers skip synchronization, and
            // volatile on the field lets them see the published object.
            LocalDatabase localDatabase = LocalDatabase.instance;
            if (localDatabase == null) {
                synchronized (this) {
                    // Re-read inside the lock so a thread that waited while another built the
                    // database returns that one instead of building a second.
                    localDatabase = LocalDatabase.instance;
                    if (localDatabase == null) {
                        RoomDatabase.Builder<LocalDatabase> databaseBuilder = Room.databaseBuilder(context, LocalDatabase.class, "billingDb");
                        // If the stored schema version has no migration path, Room drops and
                        // recreates the tables, so cached SKU rows are lost instead of the open
                        // failing.
                        databaseBuilder.fallbackToDestructiveMigration();
                        // Lets DAO calls run on the main thread without Room rejecting them.
                        databaseBuilder.allowMainThreadQueries();
                        RoomDatabase build = databaseBuilder.build();
                        Intrinsics.checkNotNullExpressionValue(build,
                                "databaseBuilder(appContext, LocalDatabase::class.java, DATABASE_NAME)\n                .fallbackToDestructiveMigration() // Data is cache, so it is OK to delete\n                .allowMainThreadQueries()\n                .build()");
                        localDatabase = (LocalDatabase) build;
                        LocalDatabase.instance = localDatabase;
                    }
                }
            }
            return localDatabase;
        }
    }

}
