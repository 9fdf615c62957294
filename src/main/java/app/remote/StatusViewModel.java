/*
 * Holds state for the status screen: a position holder and an empty flag, both created without
 * values, plus the repo and context, which are checked non-null on construction. Nothing here
 * writes to the two holders.
 */
package app.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewModel extends ViewModel {
    public AnalyticsDependencies repo;
    public Context context;
    public MutableLiveData<Integer> position;
    public final MutableLiveData<Boolean> isEmpty;

    public StatusViewModel(AnalyticsDependencies repo, Context context) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repo = repo;
        this.context = context;
        this.position = new MutableLiveData<>();
        this.isEmpty = new MutableLiveData<>();
    }
}
