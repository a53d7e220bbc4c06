/*
 * Each status that the observer receives is cast to an AppStatus. A new click listener bound to
 * that status then replaces the action button's listener, so a tap acts on the most recent status
 * delivered.
 */
package app.lock;

import com.dorverio.marson.rszerothree.logic.AppStatus;
import com.dorverio.marson.rszerothree.ui.lock.LockFragment;

import app.ui.binding.ScrollActionBinding;

import androidx.lifecycle.Observer;

// Wires the lock screen's action button once an app status arrives.
public final class LockStatusObserver implements Observer {
    public final LockFragment lockFragment;

    @Override
    public final void onChanged(Object o) {
        // Anything other than an AppStatus makes this cast throw ClassCastException, while a null
        // value passes the cast and reaches the listener.
        AppStatus status = (AppStatus) o;
        ((ScrollActionBinding) lockFragment.getBinding()).actionButton
                .setOnClickListener(new LockUrlClickListener(lockFragment, status));
    }

    public LockStatusObserver(LockFragment lockFragment) {
        this.lockFragment = lockFragment;
    }
}
