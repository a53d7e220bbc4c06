/*
 * Holds the root ConstraintLayout of a loading layout together with its ProgressBar.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
    public final ConstraintLayout root;

    /**
     * The progress indicator inside root. It is passed in by the caller, not looked up by id.
     */
    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout rootView, ImageView imageView, ProgressBar progressBar) {
        this.root = rootView;
        this.progressBar = progressBar;
    }
}
