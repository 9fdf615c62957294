package app.trending.viewmodel;

import d.p.a0;

/**
 * Adds no members to its base class.
 */
public final class TrendingListViewModel extends a0 {

}
