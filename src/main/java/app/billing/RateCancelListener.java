/*
 * Form-submitted listener for the rating dialog that discards the feedback text; one shared
 * INSTANCE serves all callers.
 */
package app.billing;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class RateCancelListener implements RatingDialog.Builder.RatingDialogFormListener {
    public static final RateCancelListener INSTANCE = new RateCancelListener();

    @Override
    public void onFormSubmitted(String feedback) {
    }
}
