package app.ui.listeners;

public final class NoOpUnitAction extends g.s.b.h_2 implements g.s.a.a {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public Object d() {
        return g.m_2.a;
    }
}
