/*
 * Empty class with no members that does not extend Fragment.
 */
package com.torrazo.ctulivetrack.fragment;

public class FavouriteRoutesSelectionFragment {

}
