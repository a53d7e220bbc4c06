/*
 * Base for the Robolectric tests. Each test runs as a fresh process against the shared fake game
 * site. newProcess clears the app's statics, its live data and the process lifecycle owner,
 * reaching private fields by reflection. launch drives Main2Activity through its lifecycle with
 * the needed providers, and endProcess tears it down and waits for the game list to finish. All
 * waiting in the subclasses goes through runUntil, which drives the main looper.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.squareup.picasso.PicassoProvider;

import app.ads.AdManager;
import app.repo.Repo;
import app.status.AppStatusStore;

import gamesite.GameSite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import parkour.games.master.R;

/**
 * Runs the app as its host would: the game site is up before the application starts (the
 * application is created lazily, by the launch), and the app-wide state that a new process would
 * not have is cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {
    /**
     * Started once when the class loads and shared by every test. It is reset at the start of each
     * one.
     */
    protected static final GameSite site = GameSite.start();

    /**
     * Null until launch and set back to null by endProcess, so endProcess does nothing for a test
     * that never launched.
     */
    private ActivityController<Main2Activity> controller;

    @Before
    public void newProcess() throws Exception {
        site.reset();
        MyApplication.isSubscribed = false;
        MyApplication.suppressOpenAd = false;
        AdManager.INSTANCE.setFirstInterstitialSkipped(false);
        AdManager.INSTANCE.setAdShowing(false);
        AdManager.INSTANCE.setInterstitialAd(null);
        AdManager.INSTANCE.setOpenAd(null);
        // A fresh list, so favourites starred in an earlier test do not show in this one.
        Repo.favorites = new ArrayList<>();
        Repo.Companion.setCurrentGame(null);
        clear(AppStatusStore.INSTANCE.getStatus());
        clear(Repo.Companion.getGames());
        clear(Repo.Companion.getLoadComplete());
        // ProcessLifecycleOwner is one object for the whole JVM. A new registry, zero counters and
        // both "sent" flags true make it look never started, so the next launch moves it through
        // its lifecycle as at a cold start.
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(process, "mRegistry", new LifecycleRegistry(process));
        set(process, "mStartedCounter", 0);
        set(process, "mResumedCounter", 0);
        set(process, "mPauseSent", true);
        set(process, "mStopSent", true);
    }

    @After
    public void endProcess() {
        if (controller != null) {
            // Lifecycle order; destroy is only legal after pause and stop.
            controller.pause().stop().destroy();
            controller = null;
            // The game list loads on past the screens; its late result must not reach the next test.
            runUntil(() -> Boolean.TRUE.equals(Repo.Companion.getLoadComplete().getValue()));
        }
    }

    /** Ends the app's process and creates the application again: its saved data stays. */
    protected void restart() throws Exception {
        // Static state is cleared but the saved preferences remain. MyApplication.onCreate then
        // reads them back into its flags, as HomeTest and SettingsTest check after a restart.
        endProcess();
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Starts the app from its launcher activity, with the providers that the host would start. */
    protected Main2Activity launch() {
        return launch(activity -> { });
    }

    /** The same, with a step of the test's own once the activity is created, before it starts. */
    protected Main2Activity launch(Consumer<Main2Activity> onCreated) {
        controller = Robolectric.buildActivity(Main2Activity.class);
        // Registered before create, so the activity's onCreate finds Picasso and the process
        // lifecycle owner already set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The hook runs after onCreate and before onStart, so a test can change the activity
        // before it is shown.
        onCreated.accept(controller.create().get());
        // postCreate and visible() attach the window, so views are laid out and items can be
        // found.
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Launches the app and runs it until the splash has handed on to the next screen. */
    protected Main2Activity launchPastSplash() {
        Main2Activity activity = launch();
        runUntil(() -> destination(activity) != R.id.nav_splash);
        return activity;
    }

    /** Launches the app, declines the offer and waits until Home shows the games of the site. */
    protected Main2Activity launchHome() {
        Main2Activity activity = launchPastSplash();
        activity.findViewById(R.id.no_btn).performClick();
        // Four is the number of games the site serves; HomeTest checks their four names.
        runUntil(() -> destination(activity) == R.id.nav_home && itemCount(activity, R.id.home_recycler) == 4);
        return activity;
    }

    protected static int itemCount(Main2Activity activity, int recycler) {
        RecyclerView view = activity.findViewById(recycler);
        // Returns -1 when the list is not on screen, so a condition comparing counts stays false
        // instead of throwing.
        return view == null ? -1 : view.getAdapter().getItemCount();
    }

    /** The item view at a position of a list on the screen, laid out. */
    protected static View item(Main2Activity activity, int recycler, int position) {
        RecyclerView view = activity.findViewById(recycler);
        // Waits until the adapter has bound and laid out that position. Before that, the lookup
        // returns null.
        runUntil(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int destination(Main2Activity activity) {
        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        // Returns 0 when there is no destination yet. Resource ids are never 0, so a comparison
        // with a screen id stays false.
        return destination == null ? 0 : destination.getId();
    }

    /** Runs the main looper, as the host does, until the condition holds; fails after ten seconds. */
    protected static void runUntil(BooleanSupplier condition) {
        // Wall-clock deadline: ten seconds from the call.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the paused main looper's clock by 20 ms and runs what falls due, such as
            // delayed posts from the splash.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline. A condition already true returns after
            // one step: runUntil(() -> true) idles 20 ms once.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get there in time");
            }
            try {
                // A real sleep gives background threads time to move on, such as network loads and
                // image decoding.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A new process has no value in the app-wide live data yet, nor one on its way. */
    private static void clear(LiveData<?> data) throws Exception {
        // NOT_SET is LiveData's marker for "no value". With mPendingData unset, a post still on
        // its way is not delivered. Version -1 means observers added later receive nothing old.
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        notSet.setAccessible(true);
        set(data, "mData", notSet.get(null));
        set(data, "mPendingData", notSet.get(null));
        set(data, "mVersion", -1);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // LiveData's fields are declared in LiveData itself, not in a MutableLiveData subclass, so
        // the lookup starts there. For other owners it looks only at their own class.
        Class<?> type = owner instanceof LiveData ? LiveData.class : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
