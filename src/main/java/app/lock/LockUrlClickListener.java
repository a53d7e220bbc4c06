/*
 * Lock screen button taps open the URL of a captured AppStatus through an ACTION_VIEW intent. When
 * there is no usable URL, a long toast shows the lock error text instead.
 */
package app.lock;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorverio.marson.rszerothree.logic.AppStatus;
import com.dorverio.marson.rszerothree.ui.lock.LockFragment;

import kotlin.text.StringsKt;

import parkour.games.master.R;

public final class LockUrlClickListener implements View.OnClickListener {
    public final LockFragment lockFragment;
    public final AppStatus status;

    @Override
    public final void onClick(View view) {
        String url = status.getUrl();
        // Opens the status URL, or reports an error when there is none
        if (url != null && !StringsKt.isBlank(url)) {
            // getUrl() is called again here rather than reusing url, so the intent carries
            // whatever the status returns at this moment.
            lockFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(status.getUrl())));
        } else {
            Toast.makeText(
                    lockFragment.requireContext(),
                    lockFragment.getString(R.string.lock_error),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    public LockUrlClickListener(LockFragment lockFragment, AppStatus status) {
        this.lockFragment = lockFragment;
        this.status = status;
    }
}
