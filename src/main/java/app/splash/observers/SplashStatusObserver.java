package app.splash.observers;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.a.a.m;
import b.a.c1;
import b.a.e0;
import b.a.i1;
import b.a.w;

import app.subscription.SubscriptionViewModel;

import com.dorverio.marson.rszerothree.logic.AppStatus;
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment;

import d.p.i_2;
import d.p.t;

import parkour.games.master.R;

public final class SplashStatusObserver implements t {
    public final SplashFragment splashFragment;

    @Override
    public final void a(Object value) {
        SplashFragment splashFragment = this.splashFragment;
        AppStatus ready = (AppStatus) value;
        int ZERO = SplashFragment.ZERO;
        if (ready.getStatus()) {
            ((SubscriptionViewModel) splashFragment.viewModelLazy.getValue()).billingReady.d(splashFragment.E(), new SplashSubActiveObserver(splashFragment));
            // Reuse the lifecycle's coroutine scope, or create and register one if none exists yet.
            d.p.g_2 lifecycle = splashFragment.T;
            LifecycleCoroutineScopeImpl scope;
            while (true) {
                scope = (LifecycleCoroutineScopeImpl) lifecycle.a_4.get();
                if (scope != null) {
                    break;
                }
                i1 job = new i1(null);
                w dispatcher = e0.a;
                c1 mainDispatcher = m.b;
                f.j.f_2 coroutineContext = f.j.f_2.a.a_2.d(job, mainDispatcher.R());
                scope = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
                if (lifecycle.a_4.compareAndSet(null, scope)) {
                    e.e.b.d.a.V(scope, mainDispatcher.R(), 0, new i_2(scope, null), 2, null);
                    break;
                }
            }
            e.e.b.d.a.V(scope, splashFragment.launchContext, 0, new SplashLoadingCoroutine(splashFragment, null), 2, null);
        } else {
            NavController navController = NavHostFragment.findNavController(splashFragment);
            navController.popBackStack(R.id.nav_splash, true);
            NavController lockNavController = NavHostFragment.findNavController(splashFragment);
            lockNavController.navigate(R.id.nav_lock, null, null);
        }
    }

    public SplashStatusObserver(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
