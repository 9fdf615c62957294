/*
 * Runnable that refreshes the manager's ad filter rules from a remote list at most once per
 * calendar day. It compares today's date with the stored one and only then downloads. It reads the
 * list line by line, skipping comment, header and element-hiding lines and passing every other
 * line to the manager as a rule. Progress goes to the callback as onStart, then onUpToDate or
 * onListParsed plus onUpdated, then onFinish.
 */
package app.adblock.storage;

import com.fast.all.video.downloader.app.DownloaderAdBlockers.DownloadAdBlockerManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EasyListUpdater implements Runnable {
    public final String storedDate;
    public final DownloadAdBlockerManager.UpdateCallback callback;
    public final DownloadAdBlockerManager manager;

    public EasyListUpdater(
            final DownloadAdBlockerManager manager,
            final DownloadAdBlockerManager.UpdateCallback callback,
            final String storedDate
    ) {
        this.manager = manager;
        this.callback = callback;
        this.storedDate = storedDate;
    }

    @Override
    public void run() {
        try {
            this.callback.onStart();
            // Day, month and year only, so any two runs on the same day produce equal strings and
            // the second is treated as up to date.
            final DateFormat format = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
            final String newDate = format.format(new Date());
            if (!newDate.equals(this.storedDate)) {
                try {
                    // The list's address is a setting (the app's preferences, read by the manager on onStart).
                    URL url = new URL(this.manager.settings.easyListUrl);
                    URLConnection urlConnection = url.openConnection();
                    if (urlConnection != null) {
                        urlConnection.setRequestProperty("User-Agent",
                                "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
                        InputStream inputStream = urlConnection.getInputStream();

                        // Closing the reader closes the connection's stream, on every way out.
                        try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
                            String line;
                            while ((line = br.readLine()) != null) {
                                // A "Last modified" line equal to the stored one means the list
                                // has not changed. The return ends the run without onListParsed,
                                // onUpdated or onFinish, and the reader is still closed by the try
                                // block.
                                if (line.contains("Last modified")) {
                                    if (line.equals(this.manager.settings.easyListLastModified)) {
                                        this.callback.onUpToDate();
                                        return;
                                    }
                                    // The new marker is saved as soon as it is seen, before the
                                    // rules after it are added.
                                    this.manager.settings.easyListLastModified = line;
                                } else if (line.startsWith("!") || line.startsWith("[") || line.contains("#") || line.contains(":-")) {
                                    // comments, headers and element-hiding rules are skipped
                                } else {
                                    // Every line that is not skipped becomes a rule, including
                                    // blank lines.
                                    this.manager.addFilterRule(line);
                                }
                            }
                        }
                        this.callback.onListParsed();
                    }
                    // Only a list that was read counts as today's update.
                    this.callback.onUpdated(newDate);
                } catch (IOException e) {
                    // A failed download is not recorded as an update, so the next run tries again.
                    e.printStackTrace();
                }
            } else {
                this.callback.onUpToDate();
            }
            this.callback.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
