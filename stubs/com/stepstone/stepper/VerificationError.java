/* Stand-in for the stepper library, which no registry serves: only what the app calls. */
package com.stepstone.stepper;

/** Why a step's verifyStep() keeps the stepper where it is. */
public class VerificationError {
}
