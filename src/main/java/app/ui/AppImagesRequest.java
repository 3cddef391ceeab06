package app.ui;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * Volley request for the share screen's promo list. The path of the given address is asked from
 * {@link #server}; with no server set (the default) the request has no address and Volley reports
 * the failure to the error listener without touching the network.
 */
public final class AppImagesRequest extends JsonArrayRequest {
    /** Scheme and host serving the promo list, e.g. "http://127.0.0.1:8080"; null = none. */
    public static String server;

    public AppImagesRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(server == null ? "" : server + Uri.parse(url).getPath(), listener, errorListener);
    }
}
