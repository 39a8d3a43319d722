/* Stand-in for the stepper library, which no registry serves: only what the app calls. */
package com.stepstone.stepper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

/**
 * Shows the current step's fragment under its title, with Back, and Next or, on the last step,
 * Complete. A step's fragment is created by the adapter each time the step is shown.
 */
public class StepperLayout extends LinearLayout {
    private final TextView title;
    private final FrameLayout content;
    private final Button back, next;
    private AbstractFragmentStepAdapter adapter;
    private BlockingStep step;
    private int position;

    /**
     * This stub has only a Context constructor, so it can be built only in code, unlike the
     * library's view, which can be inflated from XML with attributes.
     */
    public StepperLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        back = new Button(context);
        back.setText("Back");
        next = new Button(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(back);
        buttons.addView(next);
        addView(title);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(buttons);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step.onBackClicked(new OnBackClickedCallback());
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VerificationError error = step.verifyStep();
                if (error != null) {
                    step.onError(error);
                } else if (position == adapter.getCount() - 1) {
                    step.onCompleteClicked(new OnCompleteClickedCallback());
                } else {
                    step.onNextClicked(new OnNextClickedCallback());
                }
            }
        });
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    private void show(int position) {
        this.position = position;
        step = (BlockingStep) adapter.createStep(position);
        adapter.fragmentManager.beginTransaction().replace(content.getId(), (Fragment) step).commitNow();
        title.setText(adapter.getViewModel(position).getTitle());
        next.setText(position == adapter.getCount() - 1 ? "Complete" : "Next");
        back.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
        step.onSelected();
    }

    public class OnNextClickedCallback {
        public void goToNextStep() {
            show(position + 1);
        }
    }

    public class OnBackClickedCallback {
        public void goToPrevStep() {
            show(position - 1);
        }
    }

    public class OnCompleteClickedCallback {
        /** The stepper's work is done: its buttons stop answering. */
        public void complete() {
            // Here complete() only disables the two buttons; in the library, the callback reports
            // completion to the stepper's listener instead.
            back.setEnabled(false);
            next.setEnabled(false);
        }
    }
}
