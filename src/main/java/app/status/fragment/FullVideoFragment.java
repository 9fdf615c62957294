/*
 * Creates a new SimpleExoPlayer each time the view is created and releases it when the view is
 * destroyed, so the player field is non-null only between onViewCreated and onDestroyView.
 */
package app.status.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fast.all.video.downloader.app.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

/**
 * Plays one WhatsApp status full screen: the file at WA_VIDEO_FILEPATH, titled WA_VIDEO_TITLE.
 * Its back button closes it.
 */
public final class FullVideoFragment extends Fragment {
    public SimpleExoPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.statusVideoTitle)).setText(args.getString("WA_VIDEO_TITLE"));
        view.findViewById(R.id.statusVideoBack).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        ((PlayerView) view.findViewById(R.id.statusPlayerView)).setPlayer(player);
        // new File throws NullPointerException if WA_VIDEO_FILEPATH is absent; Uri.fromFile turns
        // the path into a file URI.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(args.getString("WA_VIDEO_FILEPATH")))));
        player.prepare();
        // With playWhenReady set, playback starts by itself once prepare has loaded enough.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
        // Dropping the released player keeps it from being reused.
        player = null;
    }
}
