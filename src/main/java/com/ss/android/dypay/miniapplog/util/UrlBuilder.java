/*
 * Appends aid, device_id and channel from the header to the base URL. With a null header the URL
 * comes back unchanged; a missing key is sent as an empty value, since optString returns "".
 */
package com.ss.android.dypay.miniapplog.util;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

/**
 * The base URL with the header's ids as query parameters.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(Context context, JSONObject header, String baseUrl, boolean forConfig) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        if (header != null) {
            builder.appendQueryParameter("aid", header.optString("aid"));
            builder.appendQueryParameter("device_id", header.optString("device_id"));
            builder.appendQueryParameter("channel", header.optString("channel"));
        }
        return builder.build().toString();
    }
}
