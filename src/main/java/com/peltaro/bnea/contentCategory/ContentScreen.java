/*
 * Activity whose onCreate only runs the superclass setup and inflates the content description
 * layout; it keeps no state and reads no extras.
 */
package com.peltaro.bnea.contentCategory;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peltaro.bnea.R;

public class ContentScreen extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_description_layout);

    }
}
