/*
 * Volley's error callback for the status request. Every failure ends as a posted value on
 * AppStatusStore's shared live data, so observers always get a status, whatever the VolleyError
 * holds.
 */
package app.status

import com.android.volley.Response
import com.android.volley.VolleyError
import com.dorverio.marson.rszerothree.logic.AppStatus

/**
 * An unreachable or failing status server does not lock the app: it publishes AppStatus(true, "").
 */
object AppStatusErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // postValue hands the value to the main thread. If several posts arrive before it runs,
        // only the last one is delivered.
        AppStatusStore.status.postValue(AppStatus(true, ""))
    }
}
