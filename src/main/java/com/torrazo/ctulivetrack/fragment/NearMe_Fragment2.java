/*
 * Declares an empty fragment that has no views or behavior.
 */
package com.torrazo.ctulivetrack.fragment;

import androidx.fragment.app.Fragment;

public class NearMe_Fragment2 extends Fragment {
}
