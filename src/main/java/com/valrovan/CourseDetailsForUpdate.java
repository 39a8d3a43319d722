package com.valrovan;

import android.os.Bundle;

import com.valrovan.Common.Common;

/**
 * The fee tapped in the fee list: its course, amount and order number.
 */
public class CourseDetailsForUpdate extends ItemDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Common.currentFee.getCoursename(), Common.currentFee.getAmount() + "\nOrder: " + Common.currentFee.getOrdernumber(), null);
    }
}
