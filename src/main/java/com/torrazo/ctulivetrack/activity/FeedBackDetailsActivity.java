/*
 * Shows one feedback question passed in by the caller, lets the user type a description, and hands
 * the question id and that text back as an activity result. The question text and id arrive as the
 * intent extras "feedbackque" and "feedbacid". Submit writes "resultID" and "resultName" onto the
 * intent that started this screen and returns it with RESULT_OK. The back arrow just finishes
 * without setting a result, so the caller sees the default cancelled result.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.R;

public class FeedBackDetailsActivity extends AppCompatActivity {

    ImageView img_back;
    TextView tv_toolbar_title;
    LinearLayout llSumbit;
    EditText feedbackDesEtx;
    TextView tvDescriptionText;
    /**
     * Both start empty, but onCreate overwrites them with the extras, which are null when the
     * caller did not supply them.
     */
    String feedbackQue = "";
    String feedbackID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_details);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tvDescriptionText = (TextView) findViewById(R.id.tvDescriptionText);
        llSumbit = (LinearLayout) findViewById(R.id.llSumbit);
        feedbackDesEtx = (EditText) findViewById(R.id.feedbackDesEtx);

        tv_toolbar_title.setText("Feedback");
        feedbackQue = getIntent().getStringExtra("feedbackque");
        feedbackID = getIntent().getStringExtra("feedbacid");

        tvDescriptionText.setText(feedbackQue);
        System.out.println("textvalue : "+feedbackQue);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedbackDes = feedbackDesEtx.getText().toString();
                System.out.println("feedbackDes : "+feedbackDes);
                // The launching intent is reused as the reply, so the caller's own extras travel
                // back alongside the two result keys.
                Intent returnIntent = getIntent();
                // Prefixing with an empty string turns a null id into the text "null" rather than
                // a null extra; an untouched description field comes back as an empty string.
                returnIntent.putExtra("resultID",""+feedbackID);
                returnIntent.putExtra("resultName",""+feedbackDes);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
    }
}
