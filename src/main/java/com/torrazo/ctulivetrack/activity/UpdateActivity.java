/*
 * Activity whose only code, the persistable-state onCreate, passes both bundles to the superclass
 * and sets no layout.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
}
