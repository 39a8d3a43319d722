/*
 * Last page of the multi-step profile form, covering city, state and address. onCreateView
 * restores the session draft and fills blanks from Common.currentUser. onCompleteClicked waits
 * Common.delay, validates, merges the fields into the stored JSON, and records step 3. It then
 * calls uploadBitmap, which posts a multipart update with the stored Base64 image. On a true
 * status, loginUser fetches the user by phone, refreshes the session and Common.currentUser,
 * completes the stepper and opens ProfileScreen on a fresh task. Both requests go through the one
 * queue created in onCreateView and stopped in onDestroyView. Every outcome has to hide the shared
 * progressDialog.
 */
package com.valrovan.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.valrovan.Common.Common;
import com.valrovan.Models.UserModel;
import com.valrovan.Models.VolleyMultipartRequest;
import com.valrovan.ProfileScreen;
import com.valrovan.R;
import com.valrovan.SessionManager;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirsdStepFragment extends Fragment implements Step, BlockingStep {

    EditText city, state, address;
    private File file;
    String userChoosenTask = "";
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    Bitmap bitmap;
    UserModel model;
    /**
     * Created in onCreateView, so uploadBitmap and loginUser depend on the view having been built
     * first.
     */
    RequestQueue queue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.third_step_fragment, container, false);

        sessionManager = new SessionManager(getContext());

        //get id from layout
        city = v.findViewById(R.id.city);
        state = v.findViewById(R.id.state);
        address = v.findViewById(R.id.address);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Wait...");
        progressDialog.setCancelable(false);

        // One queue serves this page's requests until its view is destroyed.
        queue = Volley.newRequestQueue(getContext());

        // Kept as the draft loaded at creation. onCompleteClicked later copies image, names, email
        // and gender from it into a freshly read copy.
        model = new UserModel();

        //Check if session has data
        if (sessionManager.getStep() > 0) {
            String data = sessionManager.getUpdateData();
            Gson g = new Gson();
            model = g.fromJson(data, UserModel.class);
            city.setText(model.getCity());
            state.setText(model.getState());
            address.setText(model.getAddress());
        }


        // Insert data

        if (!Common.currentUser.getCity().equals("null")){
            if (city.getText().toString().isEmpty())
                city.setText(Common.currentUser.getCity());
        }

        if (!Common.currentUser.getState().equals("null")){
            if (state.getText().toString().isEmpty())
                state.setText(Common.currentUser.getState());
        }

        if (!Common.currentUser.getAddress().equals("null")){
            if (address.getText().toString().isEmpty())
                address.setText(Common.currentUser.getAddress());
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue's dispatchers when the view goes away, so a request still waiting in it
        // is not sent.
        queue.stop();
    }

    @Override
    public void onSelected() {
    }

    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * Does nothing; nothing on this page calls goToNextStep.
     */
    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

        // The dialog is not cancelable, so each outcome below has to hide it. It stays up through
        // the Common.delay wait.
        progressDialog.show();

        // Validation runs inside the delayed runnable, so the dialog is visible for Common.delay
        // milliseconds even when a field turns out empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (city.getText().toString().isEmpty()){
                    city.setError("You just missed City/Village name");
                    progressDialog.hide();
                    city.requestFocus();
                } else if (state.getText().toString().isEmpty()){
                    state.setError("You just missed State name");
                    progressDialog.hide();
                    state.requestFocus();
                } else if (address.getText().toString().isEmpty()){
                    address.setError("You just missed Address");
                    progressDialog.hide();
                    address.requestFocus();
                } else {
                    Gson g = new Gson();
                    // Read fresh from the session so it carries the father, mother and phone2
                    // saved by the previous page. The five copied values then come from the draft
                    // loaded when this view was created.
                    UserModel model1 = g.fromJson(sessionManager.getUpdateData(), UserModel.class);
                    model1.setCity(city.getText().toString());
                    model1.setState(state.getText().toString());
                    model1.setAddress(address.getText().toString());
                    model1.setImage(model.getImage());
                    model1.setFirst_name(model.getFirst_name());
                    model1.setLast_name(model.getLast_name());
                    model1.setEmail(model.getEmail());
                    model1.setGender(model.getGender());

                    // convert Model to string
                    String dataString = g.toJson(model1);
                    // store data and change session step
                    // && short-circuits. Step 3 is written only after the data is stored, and the
                    // upload starts only when both calls succeed.
                    if (sessionManager.updateData(dataString) && sessionManager.putStep(3)) {
                        // call api on complete
                        progressDialog.setMessage("Uploading start...");
                        uploadBitmap(callback);

                    }
                }
            }
        }, Common.delay);
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        callback.goToPrevStep();
    }


    /**
     * Re-reads the draft just saved, so the request reflects the merged data. With no image in the
     * draft, it shows a toast, hides the dialog and sends nothing. Otherwise it queues one POST to
     * the update endpoint, and only a true status moves on to loginUser.
     */
    private void uploadBitmap(final StepperLayout.OnCompleteClickedCallback callback){

        Gson g = new Gson();
        final UserModel model1 = g.fromJson(sessionManager.getUpdateData(), UserModel.class);

        if (model1.getImage() == null){
            Toast.makeText(getContext(), "No image select", Toast.LENGTH_SHORT).show();
            progressDialog.hide();
        } else {

            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, getResources().getString(R.string.app_base_url)+"/sortie/api/user/update/",
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            try {
                                // The response body bytes are turned into text with the platform
                                // default charset before JSON parsing. Any parse failure falls
                                // into the catch below.
                                JSONObject obj = new JSONObject(new String(response.data));

                                // Android's org.json getBoolean accepts either a JSON boolean or
                                // the string "true"/"false". A missing key throws JSONException,
                                // which is reported like a false status.
                                if (obj.getBoolean("status")) {
                                    loginUser(callback);
                                } else {
                                    progressDialog.hide();
                                    Toast.makeText(getContext(), "Something went wrong !!", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.hide();
                                Toast.makeText(getContext(), "Something went wrong !!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(getContext(), "Something went wrong !! try again..", Toast.LENGTH_SHORT).show();
                            progressDialog.hide();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The phone comes from Common.currentUser, not the draft. The three location
                    // values are read from the EditTexts when Volley builds the body rather than
                    // from model1.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", Common.currentUser.getPhone());
                    params.put("first_name", model1.getFirst_name());
                    params.put("last_name", model1.getLast_name());
                    params.put("email", model1.getEmail());
                    params.put("gender", model1.getGender());
                    params.put("father", model1.getFather());
                    params.put("mother", model1.getMother());
                    params.put("phone2", model1.getPhone2());
                    params.put("city", city.getText().toString());
                    params.put("state", state.getText().toString());
                    params.put("address", address.getText().toString());
                    params.put("device", "Android");
                    params.put("token", "token");
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    String username = "YOUR_USERNAME";
                    String password = "YOUR_PASSWORD";
                    String creds = String.format("%s:%s", username, password);
                    headers.put("Username", "YOUR_USERNAME");
                    headers.put("Password", "YOUR_PASSWORD");
                    // The Authorization value is "Basic " plus the Base64 of "username:password".
                    // NO_WRAP keeps the encoded text free of line breaks, which a header value
                    // cannot contain. The same two values are also sent as separate plain headers.
                    String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    // The part is named from the current time in milliseconds, for example
                    // 12345.png. The stored Base64 image is decoded to a Bitmap and re-encoded as
                    // PNG for the body.
                    long imagename = System.currentTimeMillis();
                    params.put("image", new DataPart(imagename + ".png", getFileDataFromDrawable(StringToBitMap(model1.getImage()))));
                    return params;
                }
            };
            queue.add(volleyMultipartRequest);
        }
    }

    /**
     * Decodes Base64 text into a Bitmap. It returns null when the text is not valid Base64, since
     * that exception is caught. It also returns null when BitmapFactory cannot decode the bytes.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try{
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        }catch(Exception e){
            e.getMessage();
            return null;
        }
    }

    /**
     * Compresses to PNG in memory and returns the bytes. PNG is lossless, so the quality value of
     * 100 has no effect on the output.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Runs only after a successful update. It GETs the user record by the current phone and, on
     * status "true", stores a login session with that phone and the returned email. It then
     * rebuilds Common.currentUser from the "data" object and saves it as JSON.
     */
    public void loginUser(final StepperLayout.OnCompleteClickedCallback callback) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,getResources().getString(R.string.app_base_url)+"/sortie/api/user/login/"+Common.currentUser.getPhone(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString turns a JSON boolean true into "true", so both a boolean
                            // and a string status match here.
                            if (obj.getString("status").equals("true")){
                                // optString yields an empty string when "data" has no email key,
                                // instead of throwing.
                                sessionManager.createLoginSession(Common.currentUser.getPhone(), obj.getJSONObject("data").optString("email"));
                                JSONObject dataObject = obj.getJSONObject("data");
                                Common.currentUser = Common.userFrom(dataObject);
                                Gson gson = new Gson();
                                String user = gson.toJson(Common.currentUser);
                                // The stepper completion, toast and navigation run only when
                                // storeData returns true. The intent flags start ProfileScreen in
                                // a new task with the old back stack cleared.
                                if (sessionManager.storeData(user)) {
                                    callback.complete();
                                    Toast.makeText(getContext(), "Update Success !!", Toast.LENGTH_SHORT).show();
                                    progressDialog.hide();
                                    Intent intent = new Intent(getContext(), ProfileScreen.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } else if (obj.getString("status").equals("false")) {
                                progressDialog.hide();
                            } else {
                                progressDialog.hide();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hide();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse errorRes = error.networkResponse;
                        // Only a ServerError that carries a response has its body read. The
                        // charset comes from the response headers, with utf-8 as the default. The
                        // body is parsed as JSON and logged. Every other error just hides the
                        // dialog.
                        if (error instanceof ServerError && errorRes!=null) {
                            try {
                                String res = new String(errorRes.data, HttpHeaderParser.parseCharset(errorRes.headers, "utf-8"));
                                JSONObject obj = new JSONObject(res);
                                progressDialog.hide();
                                Log.i("Dataaa", obj.toString());
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                                progressDialog.hide();

                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                progressDialog.hide();
                            }
                        } else {
                            progressDialog.hide();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                String username = "YOUR_USERNAME";
                String password = "YOUR_PASSWORD";
                String creds = String.format("%s:%s", username, password);
                headers.put("Username", "YOUR_USERNAME");
                headers.put("Password", "YOUR_PASSWORD");
                // Same header scheme as the update request, so both endpoints receive identical
                // credentials.
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                headers.put("Authorization", auth);
                return headers;
            }
        };

        queue.add(stringRequest);
    }

    @Override
    public void onError(VerificationError error) {

    }
}
