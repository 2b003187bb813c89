package com.ixdelin.mobile.module.business.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen of all product types, titled with the intent's extra "title".
 */
public class ProductAllTypeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "title" extra, not the Intent.EXTRA_TITLE that LinkOpener sets, so whatever
        // opens this screen must put "title".
        setTitle(getIntent().getStringExtra("title"));
    }
}
