/*
 * Hosts the profile update. A StepperLayout built in code fills the screen, and MyStepperAdapter,
 * given the support fragment manager, supplies its step pages.
 */
package com.valrovan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.stepstone.stepper.StepperLayout;
import com.valrovan.Adapter.MyStepperAdapter;

/**
 * Holds the three-step profile update.
 */
public class UpdateProfileScreen extends AppCompatActivity {
    StepperLayout stepperLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepperLayout = new StepperLayout(this);
        setContentView(stepperLayout);
        stepperLayout.setAdapter(new MyStepperAdapter(getSupportFragmentManager(), this));
    }
}
