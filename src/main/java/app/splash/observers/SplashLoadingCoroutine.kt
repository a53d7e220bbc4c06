package app.splash.observers

import com.dorverio.marson.rszerothree.ui.splash.SplashFragment
import kotlinx.coroutines.delay

internal suspend fun SplashFragment.runSplashLoading() {
    // Steps 0..100 with a delay of 30+progress ms each, from 30 to 130 ms, about 8.1 s in total.
    repeat(101) { progress ->
        binding.progressBar.progress = progress
        delay((30 + progress).toLong()) // Gradually slower
    }
    navigateToNextScreen()
}
