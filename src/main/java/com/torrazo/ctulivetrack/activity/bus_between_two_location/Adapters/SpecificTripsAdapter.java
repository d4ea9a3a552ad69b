/*
 * Declares an empty class that holds no state and has no behaviour.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

public class SpecificTripsAdapter {
}
