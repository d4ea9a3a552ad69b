package com.torrazo.ctulivetrack.api.bean;

/**
 * One destination of NearBusFilterDestinationAndTimeResponse.Data; no caller reads a member.
 */
public class TotalNoOfBusesInfo {
}
