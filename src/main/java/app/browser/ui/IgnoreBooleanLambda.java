/*
 * Kotlin one-argument callback that takes a Boolean and returns Unit.INSTANCE without acting on
 * the value; INSTANCE is a shared stateless copy passed to the interstitial loader.
 */
package app.browser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        // The argument 1 sets the arity that Kotlin's Lambda base reports.
        super(1);
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean it = (boolean) value;
        return Unit.INSTANCE;
    }
}
