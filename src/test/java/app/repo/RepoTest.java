/*
 * Checks that Repo builds its game list only from pages that can be fetched and have both a title
 * and a description, and that ids, images and favorites come out right. Repo publishes through
 * static LiveData in its companion, games and loadComplete. So the test first waits for the load
 * the app started itself and resets the flag. Only then does it build its own Repo and wait again.
 */
package app.repo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppTestCase;

import com.dorverio.marson.rszerothree.logic.Game;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RepoTest extends AppTestCase {
    @Test
    public void pagesWithoutTitleOrDescriptionOrThatCannotBeFetchedAreLeftOut() {
        site.putPage("untitled", null, "A game without a title.");
        site.putPage("undescribed", "No description", null);
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("repo-test", Context.MODE_PRIVATE);
        runUntil(() -> Boolean.TRUE.equals(Repo.Companion.getLoadComplete().getValue()));
        Repo.Companion.getLoadComplete().setValue(false);
        // Favorites are stored as a list of ids; 1 and 4 are the games expected as favorites
        // below.
        prefs.edit().putString("favorites", "[1,4]").commit();
        String address = site.address();
        // Images are matched by position: only the first kept game gets one, the others get an
        // empty string.
        new Repo(prefs,
                new String[] {address + "games/0", address + "games/1", address + "untitled", address + "undescribed",
                        address + "games/2", address + "missing"},
                new String[] {address + "images/0.png"});
        runUntil(() -> Boolean.TRUE.equals(Repo.Companion.getLoadComplete().getValue()));

        List<Game> games = Repo.Companion.getGames().getValue();
        // Ids follow each page's position in the address list, so games/2, at index 4, gets id 4,
        // and untitled, undescribed and missing leave gaps.
        assertEquals(Arrays.asList(
                new Game(0, "Rooftop Run", "Race across the rooftops and never touch the street.",
                        address + "images/0.png", address + "games/0", false, true),
                new Game(1, "Wall Flip", "Run up the wall, flip back and land on your feet.",
                        "", address + "games/1", true, false),
                new Game(4, "Ledge Jump", "Time your jumps from ledge to ledge up the tower.",
                        "", address + "games/2", true, true)), games);
    }
}
