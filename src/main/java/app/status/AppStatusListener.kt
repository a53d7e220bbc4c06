/*
 * Volley's success callback for the status request. It shares AppStatusStore with the error
 * listener, so both outcomes reach observers through one live data.
 */
package app.status

import com.android.volley.Response
import com.dorverio.marson.rszerothree.logic.AppStatus

/**
 * Publishes the status it is handed to AppStatusStore; a missing one counts as AppStatus(true, "").
 */
object AppStatusListener : Response.Listener<AppStatus> {
    override fun onResponse(response: AppStatus?) {
        AppStatusStore.status.postValue(response ?: AppStatus(true, ""))
    }
}
