/*
 * Downloads a URL with an HTTP GET and streams the response body, 1024 bytes at a time, into the
 * File passed as directory; that File is opened as the output file itself. Errors are printed and
 * not rethrown, so the caller gets no sign of failure. The input stream, the connection and the
 * file stream are closed in finally on both success and failure.
 */
package com.torrazo.ctulivetrack.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public static void DownloadFile(String fileURL, File directory) {
        FileOutputStream stream = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // The output file is opened, and truncated, before the connection is made, so a failed
            // request still leaves an empty or partial file behind.
            stream = new FileOutputStream(directory);
            URL url = new URL(fileURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int len1 = 0;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk writes
            // only the len1 bytes that were actually read.
            while ((len1 = in.read(buffer)) > 0) {
                stream.write(buffer, 0, len1);
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
