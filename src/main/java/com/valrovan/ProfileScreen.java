/*
 * Shows Common.currentUser as one text block and opens UpdateProfileScreen when the update button
 * is tapped. The user must be set before this screen starts, which LoginScreen does on both of its
 * paths.
 */
package com.valrovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valrovan.Common.Common;
import com.valrovan.Models.UserModel;

/**
 * Shows the signed-in user's profile, with a button that opens the update.
 */
public class ProfileScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_screen);

        UserModel user = Common.currentUser;
        TextView details = findViewById(R.id.details);
        // Values are joined as stored. An absent server key shows as empty text, and a field left
        // null, such as one missing from stored JSON, prints as "null".
        details.setText(user.getFirst_name() + " " + user.getLast_name()
                + "\nPhone: " + user.getPhone()
                + "\nEmail: " + user.getEmail()
                + "\nGender: " + user.getGender()
                + "\nFather: " + user.getFather()
                + "\nMother: " + user.getMother()
                + "\nGuardian mobile: " + user.getPhone2()
                + "\nCity: " + user.getCity()
                + "\nState: " + user.getState()
                + "\nAddress: " + user.getAddress());

        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays on the back stack, so leaving the update returns here.
                startActivity(new Intent(ProfileScreen.this, UpdateProfileScreen.class));
            }
        });
    }
}
