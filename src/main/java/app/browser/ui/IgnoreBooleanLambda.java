package app.browser.ui;

import g.s.b.h_2;

/**
 * Shared callback that casts its argument to boolean and ignores it.
 */
public final class IgnoreBooleanLambda extends h_2 implements g.s.a.l_2 {

    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        boolean it = (boolean) value;
        return g.m_2.a;
    }
}
