package app.splash.observers

import androidx.lifecycle.lifecycleScope
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SplashFragment.runSplashLoading() {
    // Steps 0..100 with a delay of 30+progress ms each, from 30 to 130 ms, about 8.1 s in total.
    repeat(101) { progress ->
        binding.progressBar.progress = progress
        delay((30 + progress).toLong()) // Gradually slower
    }
    navigateToNextScreen()
}

/**
 * Starts the loading in the fragment's lifecycle scope, as a child of its job, so that
 * completeLoading cancels it; Java callers cannot build the suspend lambda themselves.
 */
internal fun SplashFragment.launchSplashLoading() {
    lifecycleScope.launch(job) { runSplashLoading() }
}
