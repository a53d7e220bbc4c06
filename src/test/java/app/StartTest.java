package app;

import static org.junit.Assert.assertEquals;

import com.dorverio.marson.rszerothree.Main2Activity;

import org.junit.Test;

import parkour.games.master.R;

public class StartTest extends AppTestCase {
    @Test
    public void anUnsubscribedUserReachesTheSubscriptionOffer() {
        Main2Activity activity = launchPastSplash();
        assertEquals(R.id.nav_subscription, destination(activity));
    }
}
