package com.torrazo.ctulivetrack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * External storage laid out as on a device, for the tests whose downloads are handed on through
 * the app's file provider: the public Download folder lies in the storage root, and that root is
 * one folder for the whole run, as the provider keeps the roots it first read.
 */
public final class DeviceStorage {

    private static final Path ROOT;

    static {
        try {
            ROOT = Files.createTempDirectory("storage");
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private DeviceStorage() {
    }

    public static void layOut() {
        ShadowEnvironment.setExternalStorageDirectory(ROOT);
        ShadowEnvironment.setExternalStoragePublicDirectory(ROOT);
    }
}
