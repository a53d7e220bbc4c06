/*
 * Loads a list of games in the background by fetching each URL with Jsoup, reading a title and
 * description from the page, and pairing them with the image at the same index. Results go to the
 * companion's shared LiveData: games gets a fresh copy of the list after each page that loads, and
 * loadComplete turns true once every URL has been tried. Favorite indices are read from
 * preferences as a JSON list before loading starts, so each game is marked as a favorite when it
 * is built.
 */
package app.repo

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorverio.marson.rszerothree.logic.Game
import com.dorverio.marson.rszerothree.logic.GameList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jsoup.Connection
import org.jsoup.Jsoup

class Repo(val prefs: SharedPreferences, val urls: Array<String>, val images: Array<String>) {
    var job: Job = SupervisorJob()

    companion object {
        val games = MutableLiveData<GameList>()
        val loadComplete = MutableLiveData<Boolean>()
        var currentGame: Game? = null
        @JvmField
        var favorites: MutableList<Int> = mutableListOf()
    }

    init {
        val fav = prefs.getString("favorites", "")
        if (!fav.isNullOrBlank()) {
            // The shared favorites list is replaced only when a non-blank value is stored;
            // otherwise the existing list stays.
            favorites = Gson().fromJson(fav, object : TypeToken<MutableList<Int>>() {}.type)
        }

        val gameList = GameList()
        job = SupervisorJob()
        CoroutineScope(Dispatchers.IO + job).launch {
            // URLs are fetched one after another in order, and a URL with no matching image gets
            // an empty string, e.g. the third of three URLs with two images.
            urls.mapIndexed { index: Int, url: String ->
                val image = if (index < images.size) images[index] else ""
                val game = try {
                    val connection = Jsoup.connect(url)
                        .method(Connection.Method.GET)
                        .execute()
                    val html = connection.parse()
                    val content = html.body()?.getElementById("wrap")
                        ?.getElementById("container-main")
                    val title =
                        content?.getElementsByTag("h2")?.first()?.text()
                    val description =
                        content?.getElementsByClass("game-description")?.first()?.text()
                    val isFavorite = favorites.contains(index)
                    // Even indices are reversed, so games 0 and 2 are reversed and game 1 is not.
                    val isReversed = (index % 2) == 0

                    Game(index, title!!, description!!, image, url, isFavorite, isReversed)
                } catch (e: Exception) {
                    null
                }
                if (game != null) {
                    gameList.add(game)
                    // A copy of the growing list is posted after each add, so observers see partial
                    // results.
                    games.postValue(GameList().apply { addAll(gameList) })
                }
            }
            // This is posted even if every URL failed, and in that case games is never posted.
            loadComplete.postValue(true)
        }
    }
}
