package app.billing;

import e.d.a.d_2;

public final class RateCancelListener implements d_2.a.a_2 {
    public static final RateCancelListener INSTANCE = new RateCancelListener();
}
