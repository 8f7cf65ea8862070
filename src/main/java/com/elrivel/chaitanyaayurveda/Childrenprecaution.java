/*
 * Shows a static precautions screen inside a collapsing toolbar, with the toolbar used as the
 * action bar. The up arrow closes the activity.
 */
package com.elrivel.chaitanyaayurveda;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

public class Childrenprecaution extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        setContentView(R.layout.activity_childrenprecaution);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the activity title so the collapsing layout's own title, set just below, is the
        // one displayed.
        setTitle("");
        CollapsingToolbarLayout ctl=(CollapsingToolbarLayout)findViewById(R.id.Collapseyoga);
        ctl.setCollapsedTitleTextColor(Color.WHITE);
        ctl.setTitle(getString(R.string.preer));
        // The up arrow just finishes the activity, returning to whatever screen is below it in the
        // task stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // close this activity
            }
        });


    }

}
