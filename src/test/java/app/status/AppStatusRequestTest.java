/*
 * Tests AppStatusRequest, the Volley request that parses the status document into AppStatus, by
 * calling it directly instead of through a request queue. parseNetworkResponse gets a hand-made
 * NetworkResponse, and deliverResponse hands the result on to AppStatusListener. The listeners
 * publish into the LiveData of the AppStatusStore singleton, so each test idles the main looper
 * before reading it.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.dorverio.marson.rszerothree.logic.AppStatus;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStatusRequestTest {
    /**
     * The request is never queued, so the address is never contacted.
     */
    private final AppStatusRequest<AppStatus> request = new AppStatusRequest<>("http://127.0.0.1/status/app",
            AppStatus.class, null, AppStatusListener.INSTANCE, AppStatusErrorListener.INSTANCE);

    private Response<AppStatus> parse(String body) {
        // Volley's one-argument NetworkResponse carries status 200 and no headers, around the body
        // as UTF-8 bytes.
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aStatusDocumentIsParsedAndPublished() {
        Response<AppStatus> response = parse("{\"status\":false,\"url\":\"http://example.org/app\"}");
        request.deliverResponse(response.result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new AppStatus(false, "http://example.org/app"), AppStatusStore.INSTANCE.getStatus().getValue());
    }

    @Test
    public void anEmptyBodyPublishesAnOpenStatus() {
        // An empty body is a success with a null result; the test expects delivering null to
        // publish the open status, true with an empty url.
        Response<AppStatus> response = parse("");
        assertTrue(response.isSuccess());
        assertNull(response.result);
        request.deliverResponse(response.result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new AppStatus(true, ""), AppStatusStore.INSTANCE.getStatus().getValue());
    }

    @Test
    public void malformedJsonIsAParseError() {
        // A truncated object fails parsing and comes back as a ParseError, not a thrown exception.
        Response<AppStatus> response = parse("{\"status\":");
        assertFalse(response.isSuccess());
        assertTrue(response.error instanceof ParseError);
    }

    @Test
    public void anErrorPublishesAnOpenStatus() {
        // Starts locked, so the check shows the error listener replaced the status with the open
        // one.
        AppStatusStore.INSTANCE.getStatus().setValue(new AppStatus(false, "x"));
        AppStatusErrorListener.INSTANCE.onErrorResponse(new com.android.volley.VolleyError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new AppStatus(true, ""), AppStatusStore.INSTANCE.getStatus().getValue());
    }
}
