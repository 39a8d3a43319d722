/* Stand-in for the stepper library, which no registry serves: only what the app calls. */
package com.stepstone.stepper.viewmodel;

import android.content.Context;

/** What the stepper shows for a step: its title. */
public class StepViewModel {
    private CharSequence title;

    public CharSequence getTitle() {
        return title;
    }

    public static class Builder {
        private final StepViewModel model = new StepViewModel();

        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            model.title = title;
            return this;
        }

        public StepViewModel create() {
            return model;
        }
    }
}
