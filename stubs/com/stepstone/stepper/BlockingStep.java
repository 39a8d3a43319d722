/* Stand-in for the stepper library, which no registry serves: only what the app calls. */
package com.stepstone.stepper;

/** A step that moves the stepper itself, through the callback it is handed. */
public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
