package app.trending.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to its base class.
 */
public final class TrendingListViewModel extends ViewModel {

}
