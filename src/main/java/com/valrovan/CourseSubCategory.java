/*
 * Shows the course that a list tap stored in Common.currentCourse: its title and icon, with empty
 * details.
 */
package com.valrovan;

import android.os.Bundle;

import com.valrovan.Common.Common;

/**
 * The course tapped in the course list.
 */
public class CourseSubCategory extends ItemDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Common.currentCourse.getTitle(), "", Common.currentCourse.getIcon());
    }
}
