/*
 * Supplies the value of a lazy holder. When invoked, it asks the Koin container of the given
 * component for the AnalyticsDependencies instance, with no qualifier and no parameters. The
 * qualifier and parameters passed to the constructor are not kept.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class AnalyticsLazyInitializer extends Lambda implements Function0 {
  public final KoinComponent koinComponent;

  public AnalyticsLazyInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.koinComponent = koinComponent;
  }

  @Override
  public final Object invoke() {
    return this.koinComponent.getKoin().get(Reflection.getOrCreateKotlinClass(AnalyticsDependencies.class), null, null);
  }
}
