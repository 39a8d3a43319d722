/* Stand-in for the stepper library, which no registry serves: only what the app calls. */
package com.stepstone.stepper;

/** One page of the StepperLayout. */
public interface Step {

    /** Null lets the stepper move on; an error is handed back to onError. */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}
