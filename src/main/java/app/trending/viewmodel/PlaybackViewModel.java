package app.trending.viewmodel;

import d.p.a0;
import d.p.s;

public final class PlaybackViewModel extends a0 {
    /**
     * The single public paused-state holder, created once per view model.
     */
    public final s<Boolean> isPaused;

    public PlaybackViewModel() {
        new s<>();
        isPaused = new s<>();
    }
}
