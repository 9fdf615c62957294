/*
 * Room database type exposing one DAO for ad filter rows; AdBlockerDatabase_Impl supplies tables
 * and DAO.
 */
package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import app.adblock.storage.AdFilterDao;

import androidx.room.RoomDatabase;

public abstract class AdBlockerDatabase extends RoomDatabase {

    public abstract AdFilterDao adFilterDao();

}
