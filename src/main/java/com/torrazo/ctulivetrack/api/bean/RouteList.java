package com.torrazo.ctulivetrack.api.bean;

/**
 * Element type of the planner's route list field; the planner reads no member of it.
 */
public class RouteList {
}
