package app.analytics;

import g.s.b.h_2;
import g.s.b.j_2;

public final class AnalyticsLazyInitializer extends h_2 implements g.s.a.a {
  public final k.a.c.d.a koinComponent;

  public AnalyticsLazyInitializer(k.a.c.d.a koinComponent, k.a.c.l.a qualifier, g.s.a.a parameters) {
    super(0);
    this.koinComponent = koinComponent;
  }

  @Override
  public final Object d() {
    // Looks up AnalyticsDependencies by class alone; the qualifier and parameters given to the
    // constructor are never used.
    return this.koinComponent.h().a.a().a(j_2.a(AnalyticsDependencies.class), null, null);
  }
}
