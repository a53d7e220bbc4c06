/*
 * Holds the latest AppStatus as LiveData, posted by AppStatusRequest responses.
 */
package app.status

import androidx.lifecycle.MutableLiveData
import com.dorverio.marson.rszerothree.logic.AppStatus

object AppStatusStore {

    val status = MutableLiveData<AppStatus>()
}
