// Stand-in for the Matomo Android tracker (org.matomo.sdk:tracker), which no registry here serves.
// Written from the app's callers only: it sends each screen view to the tracker URL.
package org.matomo.sdk;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends tracking requests for one site to one tracker URL (the app names
 * "https://stats.example/matomo.php"), one at a time on a background thread. A screen view is a
 * GET of apiUrl?idsite=&lt;siteId&gt;&amp;rec=1&amp;apiv=1&amp;_id=&lt;visitor id&gt;&amp;url=&lt;screen path&gt;
 * &amp;action_name=&lt;title&gt;&amp;rand=&lt;number&gt;, values URL-encoded. A request that fails is logged
 * and dropped.
 */
public class Tracker {
    private static final String TAG = "MatomoTracker";

    private final String mApiUrl;
    private final int mSiteId;
    private final String mVisitorId;
    private final SecureRandom mRandom = new SecureRandom();
    private final ExecutorService mSender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "matomo-sender");
        thread.setDaemon(true);
        return thread;
    });

    /** A tracker for site siteId that sends to apiUrl (the tracker's matomo.php). */
    public Tracker(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
        mVisitorId = String.format(Locale.ROOT, "%016x", new SecureRandom().nextLong());
    }

    /** Queues a screen view: the screen's path and its title (TrackHelper's screen(..).with). */
    public void trackScreenView(String path, String title) {
        StringBuilder url = new StringBuilder(mApiUrl)
                .append(mApiUrl.contains("?") ? '&' : '?')
                .append("idsite=").append(mSiteId)
                .append("&rec=1&apiv=1")
                .append("&_id=").append(mVisitorId)
                .append("&url=").append(encode(path))
                .append("&rand=").append(mRandom.nextInt(Integer.MAX_VALUE));
        if (title != null) {
            url.append("&action_name=").append(encode(title));
        }
        final String request = url.toString();
        mSender.execute(() -> send(request));
    }

    private static void send(String request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body != null) {
                byte[] buffer = new byte[1024];
                while (body.read(buffer) != -1) {
                    // drained so the connection can be reused
                }
                body.close();
            }
            if (code < 200 || code >= 300) {
                Log.w(TAG, "Tracker answered " + code + " for " + request);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Could not send " + request + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
