package com.valrovan;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The screens that a tap on a list row opens: each shows its item's title, details and icon.
 */
public class ItemDetailsActivity extends AppCompatActivity {

    protected void show(String title, String details, String icon) {
        setContentView(R.layout.activity_item_details);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.details)).setText(details);
        if (icon != null) {
            Glide.with(this).load(icon).into((ImageView) findViewById(R.id.icon));
        }
    }
}
