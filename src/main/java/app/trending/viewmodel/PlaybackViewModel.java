/*
 * Holds one Boolean LiveData, isPaused, which has no value until a caller sets it.
 */
package app.trending.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PlaybackViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isPaused;

    public PlaybackViewModel() {
        isPaused = new MutableLiveData<>();
    }
}
