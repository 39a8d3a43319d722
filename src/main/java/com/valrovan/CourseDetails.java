package com.valrovan;

import android.os.Bundle;

import com.valrovan.Common.Common;

/**
 * The subject tapped in a course's list, with its price.
 */
public class CourseDetails extends ItemDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Common.currentSubject.getTitle(), Common.currentSubject.getPrice(), Common.currentSubject.getIcon());
    }
}
