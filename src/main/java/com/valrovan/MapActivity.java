package com.valrovan;

import android.os.Bundle;

import com.valrovan.Common.Common;

/**
 * The location tapped in the locations list, with its description.
 */
public class MapActivity extends ItemDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Common.currentLocation.getLocation(), Common.currentLocation.getDescriptions(), null);
    }
}
