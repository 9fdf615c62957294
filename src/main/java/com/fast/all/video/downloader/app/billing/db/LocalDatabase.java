package com.fast.all.video.downloader.app.billing.db;

import android.content.Context;

import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao;

import d.r.s;
import d.t.j_2;

import g.s.b.e_2;
import g.s.b.g_2;

public abstract class LocalDatabase extends j_2 {
    /**
     * Provides a thread safe singleton database
     */
    public static volatile LocalDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract AugmentedSkuDetailsDao augmentedSkuDao();

    public static final class Companion {
        public Companion(e_2 marker) {}

        public final LocalDatabase getInstance(Context context) {
            g_2.e(context, "context");
            // Double-checked locking. The unlocked read of the volatile field skips the lock once
            // a database exists. The second read inside the lock stops two threads from each
            // building one.
            LocalDatabase localDatabase = LocalDatabase.instance;
            if (localDatabase == null) {
                synchronized (this) {
                    localDatabase = LocalDatabase.instance;
                    if (localDatabase == null) {
                        // Every caller shares the single database file named "billingDb".
                        j_2.a databaseBuilder = s.i(context, LocalDatabase.class, "billingDb");
                        databaseBuilder.h = false;
                        databaseBuilder.i = true;
                        databaseBuilder.g = true;
                        j_2 build = databaseBuilder.b();
                        g_2.d(build,
                                "databaseBuilder(appContext, LocalDatabase::class.java, DATABASE_NAME)\n                .fallbackToDestructiveMigration() // Data is cache, so it is OK to delete\n                .allowMainThreadQueries()\n                .build()");
                        localDatabase = (LocalDatabase) build;
                        LocalDatabase.instance = localDatabase;
                    }
                }
            }
            // After the first build, later calls return the same instance, and the context they
            // pass is only null-checked.
            return localDatabase;
        }
    }

}
