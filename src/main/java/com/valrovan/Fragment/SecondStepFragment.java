/*
 * Second page of a multi-step profile form: it collects father name, mother name and a guardian
 * mobile number. onCreateView first restores a draft saved as JSON in SessionManager, then fills
 * any still-empty field from Common.currentUser. onNextClicked checks the three fields, writes the
 * draft back to the session, and records step 2. Only after both writes succeed does it call
 * goToNextStep, and it does so after Common.delay.
 */
package com.valrovan.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.valrovan.Common.Common;
import com.valrovan.Models.UserModel;
import com.valrovan.R;
import com.valrovan.SessionManager;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

public class SecondStepFragment extends Fragment implements Step, BlockingStep {

    EditText fatherName, motherName, fatherMobile;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Holds the full draft, not just this page's fields. It is replaced by the session copy when a
     * draft exists, so values from other steps ride along into the JSON saved in onNextClicked.
     */
    UserModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.second_step_fragment, container, false);

        sessionManager = new SessionManager(getContext());

        // get id from layout
        fatherName = v.findViewById(R.id.fatherName);
        motherName = v.findViewById(R.id.mother);
        fatherMobile = v.findViewById(R.id.fatherMobile);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Wait...");
        progressDialog.setCancelable(false);

        model = new UserModel();

        //check session for data
        if (sessionManager.getStep() > 0) {
            String data = sessionManager.getUpdateData();
            Gson g = new Gson();
            model = g.fromJson(data, UserModel.class);
            fatherMobile.setText(model.getPhone2());
            fatherName.setText(model.getFather());
            motherName.setText(model.getMother());
            if (model.getFather() != null)
                Log.i("FatherName 2nd", model.getFather());
        }


        // Insert data
        if (!Common.currentUser.getFather().equals("null")){
            if (fatherName.getText().toString().isEmpty())
                fatherName.setText(Common.currentUser.getFather());
        }

        if (!Common.currentUser.getMother().equals("null")){
            if (motherName.getText().toString().isEmpty())
                motherName.setText(Common.currentUser.getMother());
        }

        if (!Common.currentUser.getPhone2().equals("null")){
            if (fatherMobile.getText().toString().isEmpty())
                fatherMobile.setText(Common.currentUser.getPhone2());
        }

        return v;
    }


    @Override
    public void onSelected() {

    }

    /**
     * A null VerificationError means the stepper counts the step as valid. The actual checks live
     * in onNextClicked.
     */
    @Override
    public VerificationError verifyStep() {
        // validation is done in onNextClicked
        return null;
    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        // The fields are checked in order and only the first empty one gets an error and focus.
        // The callback is not called, so the stepper stays on this page.
        if (fatherName.getText().toString().isEmpty()) {
            fatherName.setError("You just missed father name");
            progressDialog.hide();
            fatherName.requestFocus();
        } else if (motherName.getText().toString().isEmpty()) {
            motherName.setError("You just missed mother");
            progressDialog.hide();
            motherName.requestFocus();
        } else if (fatherMobile.getText().toString().isEmpty()) {
            fatherMobile.setError("You just missed Guardians mobile");
            progressDialog.hide();
            fatherMobile.requestFocus();
        } else {

            model.setFather(fatherName.getText().toString());
            model.setMother(motherName.getText().toString());
            model.setPhone2(fatherMobile.getText().toString());
            model.setImage(model.getImage());
            model.setFirst_name(model.getFirst_name());
            model.setLast_name(model.getLast_name());
            model.setEmail(model.getEmail());
            model.setGender(model.getGender());

            if (model.getFather() != null)
                Log.i("FatherName", model.getFather());

            Gson g = new Gson();
            String dataString = g.toJson(model);
            // The step is written only after the data is stored. If either call returns false, the
            // callback is never invoked and the page does not advance.
            if (sessionManager.updateData(dataString)){
                if (sessionManager.putStep(2)){
                    // goToNextStep and hiding the dialog both run on the main thread after
                    // Common.delay milliseconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.goToNextStep();
                            progressDialog.hide();
                        }
                    }, Common.delay);
                }
            }
        }
    }


    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        //this is when the finish button has been pressed
    }



    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Goes back without saving, so edits made on this page since the last Next are not written
        // to the session.
        callback.goToPrevStep();
    }

    @Override
    public void onError(VerificationError error) {

    }

}
