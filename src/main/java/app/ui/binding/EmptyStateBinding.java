/*
 * Holds only the root ConstraintLayout of an empty-state layout.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout rootView, TextView textView) {
        this.root = rootView;
    }
}
