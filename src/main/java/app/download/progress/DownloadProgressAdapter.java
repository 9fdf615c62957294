/*
 * A RecyclerView adapter that draws one row per VideoDetail in a download list, with a single
 * paused flag applied to every row. Each bind sets the row's pause and animation state, loads a
 * thumbnail with Glide, attaches cancel, copy-link and pause/resume click listeners built around
 * the shared ItemActionCallback, and fills in a speed line and a size line. The speed line
 * combines two sources: byte growth read from static fields of MyDownloadManagerServiceClass,
 * which this adapter also writes back, and the active network's advertised downstream bandwidth.
 * Progress comes from the length of the file named name + "." + type under
 * AppUtils.getExternalFilesPath, compared with the video's size string.
 */
package app.download.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.application.MyApp;
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass;
import app.ui.callback.ItemActionCallback;
import app.ui.model.VideoDetail;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public final class DownloadProgressAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference and getItemCount reads its size on each call, so the caller
     * must notify the adapter after changing it.
     */
    public List<VideoDetail> videos;
    public Context context;
    /**
     * One flag covers every row. It decides which label is visible, whether the animation plays or
     * pauses, which button icon is shown, and whether the progress bar may become indeterminate.
     */
    public boolean paused;

    /**
     * Every click listener created in onBindViewHolder receives this same callback.
     */
    public ItemActionCallback downloadClick;

    public DownloadProgressAdapter(ItemActionCallback itemActionCallback, List<VideoDetail> videoList, Context context, boolean paused) {
        this.downloadClick = itemActionCallback;
        this.videos = videoList;
        this.context = context;
        this.paused = paused;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProgressViewHolder.
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        final VideoDetail video = this.videos.get(position);
        if (paused) {
            // A null page gives null here, and Boolean.TRUE.equals turns null into false, so the
            // animation is hidden. This check uses contains on the bare resource value, not the
            // slash-terminated prefix used further down.
            Boolean isDailymotion = video.page == null ? null : video.page.contains(context.getResources().getString(R.string.dailymotion_url));
            if (Boolean.TRUE.equals(isDailymotion)) {
                ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.VISIBLE);
            } else {
                ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.GONE);
            }
            ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).pauseAnimation();
            ((TextView) progressViewHolder.itemView.findViewById(R.id.VideoIsPaused)).setVisibility(View.VISIBLE);
            ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setVisibility(View.GONE);
            ((TextView) progressViewHolder.itemView.findViewById(R.id.internetspeed)).setVisibility(View.INVISIBLE);
        } else {
            // Same visibility rule as the paused branch. The only differences are that the
            // animation plays and the size and speed labels are shown in place of the paused
            // label.
            Boolean isDailymotion = video.page == null ? null : video.page.contains(context.getResources().getString(R.string.dailymotion_url));
            if (Boolean.TRUE.equals(isDailymotion)) {
                ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.VISIBLE);
            } else {
                ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.GONE);
            }
            ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).playAnimation();
            ((TextView) progressViewHolder.itemView.findViewById(R.id.VideoIsPaused)).setVisibility(View.GONE);
            ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setVisibility(View.VISIBLE);
            ((TextView) progressViewHolder.itemView.findViewById(R.id.internetspeed)).setVisibility(View.VISIBLE);
        }
        final String dailymotionPrefix = context.getResources().getString(R.string.dailymotion_url) + "/";
        // A case-insensitive match at offset 0, so the page must start with the resource value
        // followed by a slash.
        Boolean startsWithPrefix = video.page == null ? null : video.page.regionMatches(true, 0, dailymotionPrefix, 0, dailymotionPrefix.length());
        // Dailymotion pages get their thumbnail by inserting "thumbnail" right after the URL prefix
        String thumbnailUrl = Boolean.TRUE.equals(startsWithPrefix) ? new StringBuilder().append((Object) video.page.substring(0, (dailymotionPrefix.length() - 1) + 1)).append("thumbnail").append((Object) video.page.substring(dailymotionPrefix.length() - 1, video.page.length() - 1 + 1)).toString() : video.link;
        // With a prefix value R, the page R/video/x becomes R/thumbnail/video/x. The first
        // substring keeps R and its slash, and the second starts again at that slash. Any other
        // page loads video.link, and ic_splash_logo is shown until the image arrives.
        com.bumptech.glide.Glide.with(context).load(thumbnailUrl).placeholder(R.drawable.ic_splash_logo).into((ImageView) progressViewHolder.itemView.findViewById(R.id.iv_video_thumbnail));
        ((ImageView) progressViewHolder.itemView.findViewById(R.id.iv_btnCross)).setOnClickListener(new CancelDialogClickListener(progressViewHolder, downloadClick, position));
        ImageView copyLinkButton = (ImageView) progressViewHolder.itemView.findViewById(R.id.iv_copy_link);
        // The layout may lack iv_copy_link, in which case no copy listener is attached. The
        // listener keeps the position as it was at bind time.
        if (copyLinkButton != null) {
            copyLinkButton.setOnClickListener(new CopyLinkClickListener(downloadClick, position));
        }
        ((ImageView) progressViewHolder.itemView.findViewById(R.id.pauseDownloadButton1)).setOnClickListener(new PauseResumeClickListener(paused, downloadClick));
        String downloadsPath = AppUtils.getExternalFilesPath(context);
        long downloadSpeed = 0;
        // The static isChunkedDownload flag picks the source for measuring speed: the output
        // file's length, or the size of the in-memory chunk buffer.
        if (!MyDownloadManagerServiceClass.isChunkedDownload) {
            File outputFile = MyDownloadManagerServiceClass.outputFile;
            if (outputFile != null) {
                long fileLength = outputFile.length();
                // Speed here is the number of bytes added since the previous bind of any row,
                // because the baseline is one shared static field. Example: a baseline of
                // 5,000,000 and a file of 5,400,000 gives 400,000. Writing the length back makes
                // the next bind measure from this point.
                long growth = fileLength - MyDownloadManagerServiceClass.previousDownloadedSize;
                MyDownloadManagerServiceClass.downloadSpeed = growth;
                MyDownloadManagerServiceClass.previousDownloadedSize = fileLength;
                downloadSpeed = growth;
            }
        } else {
            if (MyDownloadManagerServiceClass.chunkOutputStream != null) {
                ByteArrayOutputStream chunkBuffer = MyDownloadManagerServiceClass.chunkOutputStream;
                long chunksSize = chunkBuffer.size();
                long chunkSpeed = chunksSize - MyDownloadManagerServiceClass.previousDownloadedSize;
                MyDownloadManagerServiceClass.downloadSpeed = chunkSpeed;
                // A buffer size of 0 leaves the baseline unchanged. The comparison uses only the
                // low 32 bits of the size.
                if (((int) chunksSize) != 0) {
                    MyDownloadManagerServiceClass.previousDownloadedSize = chunksSize;
                }
                // These logs are written at error level under Downloader_TAG on every bind in
                // chunked mode.
                Log.e("Downloader_TAG", "getDownloadSpeed:Downloaded chunks size  -> " + chunksSize);
                Log.e("Downloader_TAG", "getDownloadSpeed: download speed -> " + MyDownloadManagerServiceClass.downloadSpeed);
                Log.e("Downloader_TAG","getDownloadSpeed: Previous download speed -> " + MyDownloadManagerServiceClass.previousDownloadedSize);
                downloadSpeed = MyDownloadManagerServiceClass.downloadSpeed;
                if (((int) downloadSpeed) == 0) {
                    // no new bytes since the last bind: show a fixed estimate instead of zero
                    downloadSpeed = 203599L;
                }
            } else {
                // With no chunk buffer, the last measured speed is shown.
                downloadSpeed = MyDownloadManagerServiceClass.downloadSpeed;
            }
        }
        // formatShortFileSize rounds to a short unit string, and "/S" is appended to it.
        String downloadSpeedString = "" + (Formatter.formatShortFileSize(context, downloadSpeed)) + "/S";

        ((TextView) progressViewHolder.itemView.findViewById(R.id.internetspeed)).setVisibility(View.VISIBLE);

        // The connectivity service is taken from the application context through MyApp.instance,
        // not from the adapter's context.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities =null;
        // getActiveNetwork needs API 23, so on older devices capabilities stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        }
        int downSpeed = 0;
        if (capabilities != null) {
            // This is the advertised link bandwidth in Kbps. It stays 0 below API 23 or when no
            // capabilities are returned; it is shown in bytes, 1000 / 8 bytes per kilobit.
            downSpeed = capabilities.getLinkDownstreamBandwidthKbps();
        }
        // Example: 8000 Kbps × 1000 / 8 = 1,000,000 bytes, which is formatted and then given "/S".
        // The long multiplication keeps large bandwidths from overflowing int.
        String internetSpeed = "" + (Formatter.formatShortFileSize(context, downSpeed * 1000L / 8)) + "/S";

        ((TextView) progressViewHolder.itemView.findViewById(R.id.internetspeed)).setText(internetSpeed + " + " + downloadSpeedString);

        ((TextView) progressViewHolder.itemView.findViewById(R.id.tv_videoName)).setText(video.name);
        String extension = "." + video.type;
        String videoName = video.name + extension;

        // The file is looked up by name alone, so two videos with the same name and type map to
        // one file.
        final File file = new File(downloadsPath, videoName);
        if (file.exists()) {
            // Without a known total size, no percentage can be computed, so only the downloaded
            // length is shown.
            if (video.size != null) {
                final Boolean containsPrefix = video.page == null ? null : video.page.contains(dailymotionPrefix);
                // Unlike the animation check at the top, this test needs the prefix with its
                // trailing slash.
                final boolean isDailyMotion = Boolean.TRUE.equals(containsPrefix);
                long downloadedSize = file.length();
                if (!isDailyMotion) {
                    String downloadedText = Formatter.formatFileSize(context, downloadedSize);
                    double percent = 100.0d;
                    // Example: 25,000,000 bytes of a 100,000,000 size gives 25.0. Any result above
                    // 100 stays at the preset 100. A size string that is not a decimal long makes
                    // Long.parseLong throw NumberFormatException.
                    double computedPercent = (((double) downloadedSize) * 100.0d) / ((double) Long.parseLong(video.size));
                    if (!(computedPercent > 100.0d)) {
                        percent = computedPercent;
                    }
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setVisibility(View.VISIBLE);
                    ((ImageView) progressViewHolder.itemView.findViewById(R.id.iv_video_thumbnail)).setVisibility(View.VISIBLE);
                    ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.GONE);
                    // The pattern pads to two integer digits: 5.5 becomes "05.50" and 100 becomes
                    // "100.00". setProgress truncates, so 42.99 becomes 42.
                    String percentText = new DecimalFormat("00.00").format(percent);
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setIndeterminate(false);
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setProgress((int) percent);
                    ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setText(downloadedText + " / " + Formatter.formatFileSize(context, Long.parseLong(video.size)) + ' ' + percentText + '%');
                } else {
                    // For pages matching the prefix, no total is shown. The bar and thumbnail are
                    // hidden and the animation takes their place.
                    String downloadedText = Formatter.formatShortFileSize(context, downloadedSize);
                    ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setText(downloadedText);
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setVisibility(View.GONE);
                    ((ImageView) progressViewHolder.itemView.findViewById(R.id.iv_video_thumbnail)).setVisibility(View.INVISIBLE);
                    ((LottieAnimationView) progressViewHolder.itemView.findViewById(R.id.placeholder_animationView)).setVisibility(View.VISIBLE);
                    // While paused, the bar is made determinate. Otherwise it is switched to
                    // indeterminate only if it isn't already, which avoids resetting a running
                    // indeterminate animation on every bind.
                    if (paused) {
                        ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setIndeterminate(false);
                    } else if (!((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).isIndeterminate()) {
                        ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setIndeterminate(true);
                    }
                }
            } else {
                String downloadedText = Formatter.formatShortFileSize(context, file.length());
                ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setText(downloadedText);
                // Same paused/indeterminate rule as the prefix branch above, applied when no size
                // is known.
                if (paused) {
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setIndeterminate(false);
                } else if (!((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).isIndeterminate()) {
                    ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setIndeterminate(true);
                }
            }
        } else {
            // No file on disk yet, so the text shows zero downloaded and the bar is reset to 0.
            if (video.size != null) {
                String total = video.size;
                String totalText = Formatter.formatShortFileSize(context, Long.parseLong(total));
                // The holder's totalSize is assigned only here. In every other branch it keeps its
                // previous or default value.
                progressViewHolder.totalSize = totalText;
                ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setText("0KB / " + progressViewHolder.totalSize + " 0%");
            } else {
                ((TextView) progressViewHolder.itemView.findViewById(R.id.downloadedSize)).setText("0kB");
            }
            ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setProgress(0);
        }

        // The icon follows the adapter-wide paused flag: the download icon while paused, the pause
        // icon while running.
        if (paused) {
            ((ImageView) progressViewHolder.itemView.findViewById(R.id.pauseDownloadButton1)).setImageResource(R.drawable.ic_download_singlevido);
        } else {
            ((ImageView) progressViewHolder.itemView.findViewById(R.id.pauseDownloadButton1)).setImageResource(R.drawable.ic_pause_single_video);
        }
        // The progress drawable is reapplied on every bind. Context.getDrawable(int) requires API
        // 21.
        Drawable progressDrawable = ((ImageView) progressViewHolder.itemView.findViewById(R.id.iv_btnCross)).getContext().getDrawable(R.drawable.custom_progressbar);
        ((ProgressBar) progressViewHolder.itemView.findViewById(R.id.video_progressBar)).setProgressDrawable(progressDrawable);
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Default text, replaced only when a row is bound with no file on disk and a known size.
         */
        public String totalSize = "2KB";

        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_download_item, parent, false);
        return new ProgressViewHolder(inflate);
    }
}
