/*
 * A tap on the detail screen's open button checks whether the game is premium. An unsubscribed
 * user with a premium game is sent to the subscription destination through the fragment's
 * NavController; every other case opens the game's URL with an ACTION_VIEW intent.
 */
package app.singleitem;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.singleitem.SingleItemFragment;

import parkour.games.master.R;

public final class SingleItemOpenClickListener implements View.OnClickListener {
    public final SingleItemFragment singleItemFragment;

    @Override
    public final void onClick(View v) {
        // Premium games lead to the subscription screen unless the user is subscribed
        if (!MyApplication.isSubscribed && singleItemFragment.game.getPremium()) {
            NavController controller = NavHostFragment.findNavController(singleItemFragment);
            // Null arguments and null navigation options mean no bundle is passed and default
            // options apply.
            controller.navigate(R.id.nav_subscription, null, null);
        } else {
            // Uri.parse does no validation, so whatever string the game returns becomes the
            // intent's data as is.
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleItemFragment.game.getGameUrl()));
            singleItemFragment.startActivity(launchIntent);
        }
    }

    public SingleItemOpenClickListener(SingleItemFragment singleItemFragment) {
        this.singleItemFragment = singleItemFragment;
    }
}
