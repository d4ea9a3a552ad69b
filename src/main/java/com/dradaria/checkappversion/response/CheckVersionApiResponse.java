package com.dradaria.checkappversion.response;

/**
 * The version-check reply (isUpdateAvailable, isForceUpdate): the same reply the app reads as
 * api.bean.CheckVersionApiResponse, under the name the version-check code imports.
 */
public class CheckVersionApiResponse extends com.torrazo.ctulivetrack.api.bean.CheckVersionApiResponse {
}
