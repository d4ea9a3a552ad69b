/*
 * Emergency category menu: four tiles each open their own activity for women's safety, breakdowns,
 * medical help or accidents, and the back icon closes this screen. Every view is looked up and
 * wired in onCreate.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;

public class EmergencyCategoryActivity extends AppCompatActivity {
    ImageView img_back;
    TextView tv_toolbar_title;

    RelativeLayout rlWomenSaftey;
    RelativeLayout rlReportBreakDown;
    RelativeLayout rlMedicalAssistance;
    RelativeLayout rlReportAccident;

    /**
     * A single listener field, reused by the toolbar back icon.
     */
    View.OnClickListener onBackBtnClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes this screen and returns to the previous one in the back stack.
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_emergency_category);

        tv_toolbar_title=findViewById(R.id.tv_toolbar_title);
        img_back=findViewById(R.id.img_back);

        rlWomenSaftey=findViewById(R.id.rlWomenSaftey);
        rlReportBreakDown=findViewById(R.id.rlReportBreakDown);
        rlMedicalAssistance=findViewById(R.id.rlMedicalAssistance);
        rlReportAccident=findViewById(R.id.rlReportAccident);
        img_back.setOnClickListener(onBackBtnClicked);
        // The title comes from a string resource, so this layout's toolbar can be reused with
        // other titles.
        tv_toolbar_title.setText(R.string.emergency_category);

        // Each tile starts its screen on top of this one without finishing it, so Back returns to
        // this menu.
        rlWomenSaftey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyCategoryActivity.this,WomenCategoryActivity.class);
                startActivity(intent);
            }
        });

        // Opens the breakdown report screen.
        rlReportBreakDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyCategoryActivity.this,ReportBreakDownActivity.class);
                startActivity(intent);
            }
        });

        // Opens the medical assistance screen.
        rlMedicalAssistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyCategoryActivity.this, MedicalAssistanceActivity.class);
                startActivity(intent);

            }
        });

        // Opens the accident report screen, the last of the four tiles.
        rlReportAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmergencyCategoryActivity.this,ReportAccidentActivity.class);
                startActivity(intent);

            }
        });
    }
}
