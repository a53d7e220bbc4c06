/*
 * Rating-selected listener for the rating dialog that ignores the rating and threshold flag,
 * shared as INSTANCE.
 */
package app.billing;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class RateDismissListener implements RatingDialog.Builder.RatingDialogListener {
    public static final RateDismissListener INSTANCE = new RateDismissListener();

    @Override
    public void onRatingSelected(float rating, boolean thresholdCleared) {
    }
}
