/*
 * Entry screen that either resumes a stored session or signs in by phone number. onCreate first
 * reads the stored user JSON; when it is present, it becomes Common.currentUser and the profile
 * opens without this layout being shown. Otherwise a button press checks that the number is not
 * empty and sends a GET to the login endpoint. A response whose status is "true" builds the user
 * from its data object, records phone and email, stores the user JSON and opens the profile. Every
 * other outcome, a JSON parse error or a network error included, shows the same failure toast.
 */
package com.valrovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.valrovan.Common.Common;
import com.valrovan.Models.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: signs in by phone, or goes straight to the profile of the user the session holds.
 */
public class LoginScreen extends AppCompatActivity {
    EditText phone;
    SessionManager sessionManager;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);

        // Returning here skips setContentView and the queue, so the phone view and the queue stay
        // null for this instance.
        String user = sessionManager.getData();
        if (user != null) {
            Common.currentUser = new Gson().fromJson(user, UserModel.class);
            openProfile();
            return;
        }

        setContentView(R.layout.activity_login_screen);
        // One queue serves every sign-in press until this screen is destroyed.
        queue = Volley.newRequestQueue(this);
        phone = findViewById(R.id.phone);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.getText().toString().isEmpty()) {
                    phone.setError("You just missed mobile number");
                    phone.requestFocus();
                } else {
                    loginUser(phone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // None is made when the session already holds a user.
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * finish() ends this screen, so pressing back on the profile does not return to the sign-in
     * form.
     */
    private void openProfile() {
        startActivity(new Intent(this, ProfileScreen.class));
        finish();
    }

    /**
     * The URL is the app_base_url string resource, then the login path, then the number as typed.
     * For example, 12345 ends the path with /login/12345.
     */
    private void loginUser(String number) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getResources().getString(R.string.app_base_url) + "/sortie/api/user/login/" + number,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only the exact status string "true" counts. The profile opens only
                            // after storeData commits; a failed commit falls through to the
                            // failure toast.
                            if (obj.getString("status").equals("true")) {
                                Common.currentUser = Common.userFrom(obj.getJSONObject("data"));
                                sessionManager.createLoginSession(Common.currentUser.getPhone(), Common.currentUser.getEmail());
                                if (sessionManager.storeData(new Gson().toJson(Common.currentUser))) {
                                    openProfile();
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(LoginScreen.this, "Sign in failed", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LoginScreen.this, "Sign in failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Each request carries username and password headers. It also carries a Basic
            // Authorization header whose value is the Base64 of the same pair joined by a colon,
            // encoded without line wrapping.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Username", "YOUR_USERNAME");
                headers.put("Password", "YOUR_PASSWORD");
                headers.put("Authorization", "Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP));
                return headers;
            }
        };

        queue.add(stringRequest);
    }
}
