/*
 * Supplies the three steps of a stepstone stepper: createStep builds the fragment for a position
 * and getViewModel gives that step its title. Both are indexed by the same position, and getCount
 * fixes how many positions the stepper asks for.
 */
package com.valrovan.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.valrovan.Fragment.FirstFragment;
import com.valrovan.Fragment.SecondStepFragment;
import com.valrovan.Fragment.ThirsdStepFragment;
import com.valrovan.SessionManager;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class MyStepperAdapter extends AbstractFragmentStepAdapter {
  SessionManager sessionManager;

    public MyStepperAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
        sessionManager = new SessionManager(context);

    }

    @Override
    public Step createStep(int position) {
        switch (position) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondStepFragment();
            case 2:
                return new ThirsdStepFragment();

            default:
                // Any position outside 0 to 2 falls back to the first step's fragment.
                return new FirstFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of the titles array in getViewModel, or titles[position]
        // throws ArrayIndexOutOfBoundsException.
        return 3;
    }

    @NonNull
    @Override
    public StepViewModel getViewModel(int position) {
        final String[] titles = {"Personal Info", "Family Info", "Residence Info"};
        return new StepViewModel.Builder(context)
                .setTitle(titles[position])
                .create();
    }


}
