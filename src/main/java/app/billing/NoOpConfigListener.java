package app.billing;

public final class NoOpConfigListener implements e.b.a.a.b_2 {
    public static final NoOpConfigListener INSTANCE = new NoOpConfigListener();
}
