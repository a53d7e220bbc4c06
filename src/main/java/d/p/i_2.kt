/*
 * Either adds a lifecycle coroutine scope as an observer of its own lifecycle or cancels a given
 * scope. Below INITIALIZED means DESTROYED, which is the only lower state. The suppressions allow
 * use of the library's internal scope class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package d.p

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class i_2(val f_4: LifecycleCoroutineScopeImpl) {

    // Observes the lifecycle once it is initialized, otherwise cancels the running coroutine
    fun g(coroutineScope: CoroutineScope) {
        if (f_4.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            f_4.lifecycle.addObserver(f_4)
        } else {
            coroutineScope.coroutineContext.cancel()
        }
    }
}
