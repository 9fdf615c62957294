package app.download.queue;

import android.content.Context;

import app.ui.model.VideoDetail;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole object is written with Java serialization, so every VideoDetail put in items has to be
 * serializable for save to succeed.
 */
public final class DownloadQueue implements Serializable {

    public final List<VideoDetail> items = new ArrayList<>();


    // Peek the head item from the queue
    public final VideoDetail peekHead() {
        // An empty queue gives null rather than throwing.
        return items.size() > 0 ? items.get(0) : null;
    }

    // Remove the head item from the queue
    public final void removeHead(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // On an empty queue nothing is removed and nothing is written.
        if (items.size() > 0) {
            items.remove(0);
            save(context);
        }
    }

    // Load the download queue saved in the app data storage folder files; a missing or unreadable
    // file gives an empty queue
    public static DownloadQueue load(Context context) {
        File file = new File(context.getFilesDir(), "downloads.dat");
        if (file.exists()) {
            try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file))) {
                return (DownloadQueue) objectInputStream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return new DownloadQueue();
    }

    // Save the download queue to app data storage folder files
    public final void save(Context context) {
        // Each call rewrites downloads.dat in the files directory; I/O errors are only printed,
        // not rethrown.
        try {
            File file = new File(context != null ? context.getFilesDir() : null, "downloads.dat");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                objectOutputStream.writeObject(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
