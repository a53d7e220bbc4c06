/*
 * Volley GET request that decodes the response body as JSON into clazz with Gson and publishes the
 * outcome to AppStatusStore rather than to the listener. parseNetworkResponse produces the value
 * that deliverResponse then posts to LiveData.
 */
package app.status

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorverio.marson.rszerothree.logic.AppStatus
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * T must be AppStatus, because deliverResponse casts the parsed value to it; method 0 is Volley's
 * GET.
 */
class AppStatusRequest<T>(
    url: String,
    private val clazz: Class<T>,
    private val headers: Map<String, String>?,
    private val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener
) :
    Request<T>(0, url, errorListener) {

    override fun getHeaders(): Map<String, String> {
        // Null headers fall back to Volley's default headers.
        return headers ?: super.getHeaders()
    }

    override fun deliverResponse(response: T) {
        // Publish the received status to AppStatusStore
        val status = response as AppStatus?
        if (status == null) AppStatusStore.status.postValue(AppStatus(true, ""))
        else AppStatusStore.status.postValue(status)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
        return try {
            // A null response decodes as an empty body; the charset comes from the Content-Type
            // header, which Volley defaults to ISO-8859-1.
            val json = String(
                response?.data ?: ByteArray(0),
                Charset.forName(HttpHeaderParser.parseCharset(response?.headers)))
            // Gson returns null for an empty body, which deliverResponse replaces with a fallback
            // status.
            Response.success(
                Gson().fromJson(json, clazz),
                HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            Response.error(ParseError(e))
        }
    }
}
