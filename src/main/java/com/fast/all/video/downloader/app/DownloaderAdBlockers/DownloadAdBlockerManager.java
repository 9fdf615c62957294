package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import app.adblock.storage.AdFilter;
import app.adblock.storage.AdFilterDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The browser's ad blocker: turns EasyList network rules into AdFilter rules (EasyListUpdater
 * feeds it line by line), keeps them in filterList, matches a URL against one rule, and stores the
 * list in the AdBlockerDatabase so a day without a download reloads it from there.
 */
public class DownloadAdBlockerManager {

    /** Where the list comes from and which version of it was read last (the app's preferences). */
    public static class Settings {
        public static final String KEY_EASYLIST_URL = "easyListUrl";
        public static final String KEY_LAST_MODIFIED = "easyListLastModified";

        public String easyListUrl = "https://easylist.to/easylist/easylist.txt";
        public String easyListLastModified;
        boolean loaded;

        void load(Context context) {
            SharedPreferences prefs = PreferencesHelper.getInstance(context).sharedPreferences;
            easyListUrl = prefs.getString(KEY_EASYLIST_URL, easyListUrl);
            easyListLastModified = prefs.getString(KEY_LAST_MODIFIED, easyListLastModified);
            loaded = true;
        }

        void save(Context context) {
            PreferencesHelper.getInstance(context).putString(KEY_LAST_MODIFIED, easyListLastModified);
        }
    }

    public static class FilterList {
        /** Exceptions first, then blocking rules, each in list order. */
        public final List<AdFilter> filters = new ArrayList<>();
    }

    /** What the browser is told: the update date to keep, and when to start or stop blocking. */
    public interface Callback extends UpdateCallback {
        void onFiltersUpdated(String lastUpdated);

        void onStarted();

        void onStopped();

        void start();

        void stop();

        // The update run drives the browser's callback: blocking stops while a list is read and
        // starts again from the new list, or from the stored one when nothing new came.
        @Override
        default void onStart() {
            stop();
            onStarted();
        }

        @Override
        default void onUpToDate() {
            start();
        }

        @Override
        default void onListParsed() {
            start();
        }

        @Override
        default void onUpdated(String date) {
            onFiltersUpdated(date);
        }

        @Override
        default void onFinish() {
            onStopped();
        }
    }

    /** The steps of one EasyListUpdater run. */
    public interface UpdateCallback {
        void onStart();

        void onUpToDate();

        void onListParsed();

        void onUpdated(String date);

        void onFinish();
    }

    public final FilterList filterList = new FilterList();
    public final Settings settings = new Settings();
    private AdBlockerDatabase database;
    private int exceptionCount;
    private boolean listParsed;

    public synchronized void addFilterRule(String line) {
        AdFilter filter = parseRule(line);
        if (filter == null) {
            return;
        }
        if (filter.isException) {
            filterList.filters.add(exceptionCount++, filter);
        } else {
            filterList.filters.add(filter);
        }
        listParsed = true;
    }

    /**
     * One network rule: "@@" exception, "||host" domain anchor, "|" start anchor, trailing "|" end
     * anchor, "*" and "^" between the parts the URL must contain, "$domain=a|~b" options (other
     * options are ignored). Regular-expression rules and rules that would match everything give
     * null.
     */
    public static AdFilter parseRule(String line) {
        if (line == null) {
            return null;
        }
        String rule = line.trim();
        AdFilter filter = new AdFilter();
        filter.filterStr = line;
        filter.contains = new ArrayList<>();
        filter.domains = new ArrayList<>();
        filter.excludedDomains = new ArrayList<>();
        if (rule.startsWith("@@")) {
            filter.isException = true;
            rule = rule.substring(2);
        }
        int dollar = rule.lastIndexOf('$');
        if (dollar >= 0) {
            for (String option : rule.substring(dollar + 1).split(",")) {
                if (option.startsWith("domain=")) {
                    for (String domain : option.substring(7).split("\\|")) {
                        if (domain.startsWith("~")) {
                            filter.excludedDomains.add(domain.substring(1).toLowerCase(Locale.ROOT));
                        } else if (!domain.isEmpty()) {
                            filter.domains.add(domain.toLowerCase(Locale.ROOT));
                        }
                    }
                }
            }
            rule = rule.substring(0, dollar);
        }
        if (rule.length() > 1 && rule.startsWith("/") && rule.endsWith("/")) {
            return null;
        }
        rule = rule.toLowerCase(Locale.ROOT);
        if (rule.startsWith("||")) {
            rule = rule.substring(2);
            int end = 0;
            while (end < rule.length() && "/^*|?:".indexOf(rule.charAt(end)) < 0) {
                end++;
            }
            filter.startWithDomain = rule.substring(0, end);
            rule = rule.substring(end);
        } else if (rule.startsWith("|")) {
            rule = rule.substring(1);
            int end = 0;
            while (end < rule.length() && "*^|".indexOf(rule.charAt(end)) < 0) {
                end++;
            }
            filter.startsWith = rule.substring(0, end);
            rule = rule.substring(end);
        }
        if (rule.endsWith("|")) {
            filter.endsWithLast = true;
            rule = rule.substring(0, rule.length() - 1);
        }
        for (String part : rule.split("[*^]")) {
            if (!part.isEmpty()) {
                filter.contains.add(part);
            }
        }
        boolean noStart = filter.startsWith == null || filter.startsWith.isEmpty();
        boolean noDomain = filter.startWithDomain == null || filter.startWithDomain.isEmpty();
        if (noStart && noDomain && filter.contains.isEmpty()) {
            return null;
        }
        return filter;
    }

    public boolean isMatch(String url, AdFilter filter) {
        if (url == null || filter == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        int hostStart = lower.indexOf("://");
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int hostEnd = hostStart;
        while (hostEnd < lower.length() && "/?#:".indexOf(lower.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        String host = lower.substring(hostStart, hostEnd);
        if (filter.excludedDomains != null) {
            for (String domain : filter.excludedDomains) {
                if (onDomain(host, domain)) {
                    return false;
                }
            }
        }
        if (filter.domains != null && !filter.domains.isEmpty()) {
            boolean onOne = false;
            for (String domain : filter.domains) {
                onOne |= onDomain(host, domain);
            }
            if (!onOne) {
                return false;
            }
        }
        int position = 0;
        if (filter.startWithDomain != null && !filter.startWithDomain.isEmpty()) {
            if (!onDomain(host, filter.startWithDomain)) {
                return false;
            }
            position = hostEnd;
        } else if (filter.startsWith != null && !filter.startsWith.isEmpty()) {
            if (!lower.startsWith(filter.startsWith)) {
                return false;
            }
            position = filter.startsWith.length();
        }
        if (filter.contains != null) {
            for (String part : filter.contains) {
                int found = lower.indexOf(part, position);
                if (found < 0) {
                    return false;
                }
                position = found + part.length();
            }
        }
        return !filter.endsWithLast || position == lower.length()
                || (filter.contains != null && !filter.contains.isEmpty()
                && lower.endsWith(filter.contains.get(filter.contains.size() - 1)));
    }

    private static boolean onDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Blocks with the list just read (and stores it), or with the stored list when none was read.
     * Runs on the updater's thread: Room refuses the main thread.
     */
    public synchronized void startBlocking(Context context) {
        Context appContext = context.getApplicationContext();
        if (!settings.loaded) {
            settings.load(appContext);
        }
        if (database == null) {
            database = Room.databaseBuilder(appContext, AdBlockerDatabase.class, "ad_filters.db").build();
        }
        AdFilterDao dao = database.adFilterDao();
        if (listParsed) {
            dao.deleteAll();
            dao.insertAll(new ArrayList<>(filterList.filters));
            settings.save(appContext);
            listParsed = false;
        } else if (filterList.filters.isEmpty()) {
            for (AdFilter filter : dao.getAll()) {
                if (filter.isException) {
                    filterList.filters.add(exceptionCount++, filter);
                } else {
                    filterList.filters.add(filter);
                }
            }
        }
    }

    /** Empties the list in memory, so nothing is blocked until startBlocking. */
    public synchronized void stopBlocking(Context context) {
        if (context != null && !settings.loaded) {
            settings.load(context.getApplicationContext());
        }
        filterList.filters.clear();
        exceptionCount = 0;
        listParsed = false;
    }
}
