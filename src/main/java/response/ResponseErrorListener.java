package response;

import com.android.volley.Response;

/** Volley error listener of the chat SDK's HTTP requests. */
public interface ResponseErrorListener extends Response.ErrorListener {
}
