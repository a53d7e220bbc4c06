package app.billing;

import e.d.a.d_2;

public final class RateDismissListener implements d_2.a.b_2 {
    public static final RateDismissListener INSTANCE = new RateDismissListener();
}
