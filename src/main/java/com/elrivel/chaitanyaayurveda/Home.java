/*
 * Sets up the launcher screen's two buttons, each starting its own activity through an explicit
 * intent. Home does not finish, so Back from either screen returns here.
 */
package com.elrivel.chaitanyaayurveda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: opens the appointment form and the children's precaution page.
 */
public class Home extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups below return null and setting
        // the listeners fails.
        setContentView(R.layout.activity_home);
        findViewById(R.id.btBookAppointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, BookAppointment.class));
            }
        });
        findViewById(R.id.btChildrenprecaution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, Childrenprecaution.class));
            }
        });
    }

}
