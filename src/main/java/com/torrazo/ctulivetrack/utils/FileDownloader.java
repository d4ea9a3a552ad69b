package com.torrazo.ctulivetrack.utils;

import android.content.Context;

import java.io.File;

/**
 * Blocking download of a document into a file; run it off the main thread.
 */
public class FileDownloader {

    /**
     * Writes the body of fileUrl into file (Downloader does the transfer). The name and context
     * are those of the screen asking; the file already carries the name.
     */
    public static void downloadFile(String fileUrl, File file, String fileName, Context context) {
        Downloader.DownloadFile(fileUrl, file);
    }
}
