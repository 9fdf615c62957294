package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import app.adblock.storage.AdFilterDao;

import d.t.j_2;

public abstract class AdBlockerDatabase extends j_2 {

    /**
     * AdBlockerDatabase_Impl creates one AdFilterDaoImpl lazily and returns it on every call.
     */
    public abstract AdFilterDao adFilterDao();

}
