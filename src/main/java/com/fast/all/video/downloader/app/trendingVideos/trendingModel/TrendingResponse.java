package com.fast.all.video.downloader.app.trendingVideos.trendingModel;

import java.util.ArrayList;

/**
 * The trending API's answer (GET /videos): the videos under "list", each with the fields asked for.
 */
public class TrendingResponse {
    private ArrayList<TrendingVideo> list;

    public ArrayList<TrendingVideo> getList() {
        return list;
    }
}
