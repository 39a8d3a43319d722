package com.valrovan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user and the profile update in progress in SharedPreferences. The stores
 * return whether they were saved.
 */
public class SessionManager {
    private static final String PREF_NAME = "valrovan_session";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER = "user";
    private static final String KEY_UPDATE = "update";
    private static final String KEY_STEP = "step";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String phone, String email) {
        pref.edit().putString(KEY_PHONE, phone).putString(KEY_EMAIL, email).commit();
    }

    /**
     * The signed-in user's JSON.
     */
    public boolean storeData(String user) {
        return pref.edit().putString(KEY_USER, user).commit();
    }

    /**
     * The stored user's JSON, or null when nobody has signed in.
     */
    public String getData() {
        return pref.getString(KEY_USER, null);
    }

    /**
     * The JSON of the user model that the update steps fill in.
     */
    public boolean updateData(String data) {
        return pref.edit().putString(KEY_UPDATE, data).commit();
    }

    public String getUpdateData() {
        return pref.getString(KEY_UPDATE, null);
    }

    /**
     * The last update step saved, 0 when none.
     */
    public boolean putStep(int step) {
        return pref.edit().putInt(KEY_STEP, step).commit();
    }

    public int getStep() {
        return pref.getInt(KEY_STEP, 0);
    }
}
