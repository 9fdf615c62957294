/*
 * Empty view model: its constructor only checks that repo and context are non-null, and it keeps
 * neither and holds no state.
 */
package app.remote;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigViewModel extends ViewModel {

    public RemoteConfigViewModel(AnalyticsDependencies repo, Context context) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
