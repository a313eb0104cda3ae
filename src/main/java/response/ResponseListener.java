package response;

import com.android.volley.Response;

/** Volley success listener of the chat SDK's HTTP requests; the answer is the JSON object. */
public interface ResponseListener extends Response.Listener<Object> {
}
