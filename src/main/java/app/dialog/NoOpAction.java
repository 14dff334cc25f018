package app.dialog;

/**
 * Shared action that does nothing and returns Unit.
 */
public final class NoOpAction extends W5.h_2 implements V5.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object b() {
        return J5.h_2.a;
    }

    public NoOpAction(int i3) {
        super(i3);
    }
}
