package com.fast.all.video.downloader.app.ui.downloadFeatures.lists;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The list of finished downloads, kept in stored (oldest first) order in filesDir/completed.dat by
 * Java serialisation, like DownloadQueue's downloads.dat. Every change that takes a Context saves
 * at once; updateVideo changes only memory, and its caller saves after it.
 */
public class MyCompletedVideosClass implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String FILE_NAME = "completed.dat";

    public ArrayList<SavedVideoClass> videos = new ArrayList<>();

    /** Reads the stored list; with no context, no file or an unreadable file, an empty list. */
    public static MyCompletedVideosClass load(Context context) {
        if (context != null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    return (MyCompletedVideosClass) in.readObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new MyCompletedVideosClass();
    }

    public void save(Context context) {
        if (context == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), FILE_NAME)))) {
            out.writeObject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addVideo(Context context, String name, String size, String date) {
        addVideo(context, name, size, date, null);
    }

    /** As addVideo, also keeping the page the video was found on (read by "copy URL"). */
    public void addVideo(Context context, String name, String size, String date, String page) {
        SavedVideoClass video = new SavedVideoClass(name, size, date);
        video.page = page;
        videos.add(video);
        save(context);
    }

    /** Removes the record at position (an index into videos); an index out of range changes nothing. */
    public void deleteVideo(Context context, int position) {
        if (position >= 0 && position < videos.size()) {
            videos.remove(position);
            save(context);
        }
    }

    /** Renames the record at position (an index into videos) in memory; the caller saves. */
    public void updateVideo(int position, String newName) {
        if (position >= 0 && position < videos.size()) {
            videos.get(position).name = newName;
        }
    }

    /** Drops every record and saves the empty list. */
    public void clearAllList(Context context) {
        videos.clear();
        save(context);
    }
}
