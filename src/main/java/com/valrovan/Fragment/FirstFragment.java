/*
 * First page of the profile update stepper. onCreateView fills the form from the saved update
 * draft, then from the signed-in user for any field still blank. A gallery pick writes its image
 * into the same model that onNextClicked later fills with the typed fields. When all four fields
 * hold text, onNextClicked saves the model as JSON with step 1 in the SessionManager and advances
 * the stepper after Common.delay. A draft loaded in onCreateView keeps its earlier values, its
 * image included, because the model object is shared across these callbacks.
 */
package com.valrovan.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valrovan.Common.Common;
import com.valrovan.Models.UserModel;
import com.valrovan.R;
import com.valrovan.SessionManager;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * First stepper page: first name, last name, email, gender and the profile image picked from the
 * gallery, which the model keeps as Base64 text.
 */
public class FirstFragment extends Fragment implements Step, BlockingStep {

    /**
     * Request code that ties the result in onActivityResult to the gallery pick started by the
     * image tap.
     */
    private static final int PICK_IMAGE = 1;
    EditText firstName, lastName, email, gender;
    ImageView image;
    SessionManager sessionManager;
    UserModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.first_step_fragment, container, false);

        sessionManager = new SessionManager(getContext());

        firstName = v.findViewById(R.id.firstName);
        lastName = v.findViewById(R.id.lastName);
        email = v.findViewById(R.id.email);
        gender = v.findViewById(R.id.gender);
        image = v.findViewById(R.id.image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        // Starts blank and is replaced below when a draft exists, so the draft's fields, its image
        // included, carry through to the next save.
        model = new UserModel();

        // A stored step above 0 means an earlier page was saved, so the draft JSON is read back
        // and its four text fields are restored.
        if (sessionManager.getStep() > 0) {
            model = new Gson().fromJson(sessionManager.getUpdateData(), UserModel.class);
            firstName.setText(model.getFirst_name());
            lastName.setText(model.getLast_name());
            email.setText(model.getEmail());
            gender.setText(model.getGender());
        }

        // Server values fill only the fields the session left empty; the server's image is not
        // copied, so an image has to be picked here.
        if (!Common.currentUser.getFirst_name().equals("null")) {
            if (firstName.getText().toString().isEmpty())
                firstName.setText(Common.currentUser.getFirst_name());
        }

        if (!Common.currentUser.getLast_name().equals("null")) {
            if (lastName.getText().toString().isEmpty())
                lastName.setText(Common.currentUser.getLast_name());
        }

        if (!Common.currentUser.getEmail().equals("null")) {
            if (email.getText().toString().isEmpty())
                email.setText(Common.currentUser.getEmail());
        }

        if (!Common.currentUser.getGender().equals("null")) {
            if (gender.getText().toString().isEmpty())
                gender.setText(Common.currentUser.getGender());
        }

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Decodes the picked image and shows it. It is then re-encoded as JPEG at quality
                // 90 and stored in the model as Base64. An IOException leaves the model's earlier
                // image unchanged.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                image.setImageBitmap(bitmap);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                model.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelected() {
    }

    @Override
    public VerificationError verifyStep() {
        // validation is done in onNextClicked
        return null;
    }

    /**
     * Checks the fields in the order first name, last name, email, gender, and flags only the
     * first empty one. For example, with last name and gender both blank, only last name gets the
     * error and focus. Nothing is saved until all four hold text.
     */
    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        if (firstName.getText().toString().isEmpty()) {
            firstName.setError("You just missed first name");
            firstName.requestFocus();
        } else if (lastName.getText().toString().isEmpty()) {
            lastName.setError("You just missed last name");
            lastName.requestFocus();
        } else if (email.getText().toString().isEmpty()) {
            email.setError("You just missed email");
            email.requestFocus();
        } else if (gender.getText().toString().isEmpty()) {
            gender.setError("You just missed gender");
            gender.requestFocus();
        } else {
            model.setFirst_name(firstName.getText().toString());
            model.setLast_name(lastName.getText().toString());
            model.setEmail(email.getText().toString());
            model.setGender(gender.getText().toString());

            // The whole model is saved, so fields this page does not edit keep the draft's values.
            // The stepper moves on only if both commits report success; otherwise the tap has no
            // visible effect.
            String dataString = new Gson().toJson(model);
            if (sessionManager.updateData(dataString) && sessionManager.putStep(1)) {
                // Advances after Common.delay, 2000 ms unless changed elsewhere.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.goToNextStep();
                    }
                }, Common.delay);
            }
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
    }

    @Override
    public void onError(VerificationError error) {
    }
}
