/*
 * Shows frequently asked questions as expandable groups, loaded by two chained POST requests.
 * onCreate sets up the toolbar, records a screen view and starts getFaqsQuestion. When that reply
 * holds a non-empty question list, the list is stored in faqsArrayList and getFaqsAnswer starts;
 * its reply is merged into those same question objects before setFaqAdapter binds them. Both
 * requests send the FAQ type id read from the launching intent, so the activity should be started
 * through getIntent(Context, int). The adapter listener keeps one group open at a time by
 * collapsing the one opened before it.
 */
package com.torrazo.ctulivetrack.activity.faqs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.FaqsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.FaqsAnswerModal;
import com.torrazo.ctulivetrack.api.bean.FaqsResponse;
import com.torrazo.ctulivetrack.databinding.ActivityFaqsBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.listeners.GroupExpandCollapseListener;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class FaqsActivity extends LanguageSettingsActivity {

    /**
     * Holds the questions from the first reply. getFaqsQuestion replaces it outright and
     * getFaqsAnswer mutates its items in place, so the adapter receives questions that already
     * carry their answer text.
     */
    ArrayList<FaqsResponse.Faqs> faqsArrayList = new ArrayList<>();

    /**
     * The group the user opened last, or null when none is remembered; only the expand/collapse
     * listener set in setFaqAdapter reads or writes it.
     */
    private ExpandableGroup lastExpandedGroup;

    private ActivityFaqsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as content; the toolbar views below are
        // then looked up by id from the binding root.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faqs);
        TextView tvTitle = mBinding.getRoot().findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.faqs));
        // The toolbar back icon simply finishes the activity.
        mBinding.getRoot().findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Records a screen view with this path and title on the tracker held by the application
        // object.
        TrackHelper.track().screen("/activity/faqs/FaqsActivity")
                .title("FAQs")
                .with(((MyApplication) getApplication())
                        .getTracker());
        // Only the question request starts here; the answer request follows once questions arrive.
        getFaqsQuestion();
    }


    /**
     * Builds the launch intent and stores the FAQ type under the key "faq_id"; both requests read
     * it back, with 0 as the default when it is absent.
     */
    public static Intent getIntent(Context context, int from) {
        Intent intent = new Intent(context, FaqsActivity.class);
        intent.putExtra("faq_id", from);
        return intent;
    }




    /**
     * Requests the question list for the FAQ type and the current language. A stored locale code
     * of "pa" is sent as "pn"; any other code, including an empty one, is passed through
     * unchanged.
     */
    private void getFaqsQuestion() {
        String languageCode = LocaleManager.getLanguage(this);
        if (!TextUtils.isEmpty(languageCode) && TextUtils.equals(languageCode, "pa")) {
            languageCode = "pn";
        }
        JSONObject obj = new JSONObject();
        // A JSONException here is only logged, and the request is still sent with whatever fields
        // were put before it.
        try {
            obj.put("FaqTypeId", getIntent().getIntExtra("faq_id",0));
            obj.put("lan", languageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        new ApiCallListener(this).executeJsonApiCall(
                Request.Method.POST, obj, "GetQuestion",
                "https://api.transit-tracker.example/TransistService/GetQuestion",
                new ApiCallListener.JSONObjectApiCallInterface() {
                    @Override
                    public void onApiSuccess(JSONObject response, String apiName) {
                        // A null reply only hides the list; the not-found text keeps whatever
                        // visibility it already had.
                        if (response != null) {
                            try {

                                // The list is shown before parsing, and each failure branch below
                                // hides it again and shows the not-found text.
                                mBinding.rvFaq.setVisibility(View.VISIBLE);
                                mBinding.tvFaqsActivityDataNotFound.setVisibility(View.GONE);
                                // Gson maps the whole reply onto FaqsResponse; a parse error, or a
                                // null bean dereferenced on the next line, lands in the catch.
                                FaqsResponse responseBean = new Gson().fromJson(response.toString(), FaqsResponse.class);
                                faqsArrayList = responseBean.getFaqs();
                                // Answers are fetched only when at least one question came back;
                                // otherwise the not-found text is shown and no adapter is set.
                                if (faqsArrayList != null && faqsArrayList.size() > 0) {
                                    getFaqsAnswer();
                                } else {
                                    mBinding.rvFaq.setVisibility(View.GONE);
                                    mBinding.tvFaqsActivityDataNotFound.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                mBinding.rvFaq.setVisibility(View.GONE);
                                mBinding.tvFaqsActivityDataNotFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.rvFaq.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String apiName) {
                        // A failed request hides the list without showing the not-found text.
                        mBinding.rvFaq.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAuthFail() {

                    }
                }
        );


    }


    /**
     * Requests every answer for the same FAQ type and language, building the same body as
     * getFaqsQuestion, then merges the answers into faqsArrayList by faq id.
     */
    private void getFaqsAnswer() {
        String languageCode = LocaleManager.getLanguage(this);
        if (!TextUtils.isEmpty(languageCode) && TextUtils.equals(languageCode, "pa")) {
            languageCode = "pn";
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("FaqTypeId", getIntent().getIntExtra("faq_id",0));
            obj.put("lan", languageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        new ApiCallListener(this).executeJsonApiCall(
                Request.Method.POST, obj, "GetAnswer",
                "https://api.transit-tracker.example/TransistService/GetAnswer",
                new ApiCallListener.JSONObjectApiCallInterface() {
                    @Override
                    public void onApiSuccess(JSONObject response, String apiName) {
                        if (response != null) {
                            try {
                                mBinding.rvFaq.setVisibility(View.VISIBLE);

                                FaqsAnswerModal responseBean = new Gson().fromJson(response.toString(), FaqsAnswerModal.class);

                                ArrayList<FaqsAnswerModal.FaqsAnswer> faqsAnswerArrayList = responseBean.getData();

                                if (faqsAnswerArrayList != null && faqsAnswerArrayList.size() > 0) {

                                    // For each question, every answer with a matching faq id is
                                    // appended, in reply order, with a trailing newline. For
                                    // example, question 7 with answers "A" and "B" gets "A\nB\n",
                                    // and a question with no match gets an empty string.
                                    for (int i = 0; i < faqsArrayList.size(); i++) {

                                        int ans_id = faqsArrayList.get(i).getFaq_id();
                                        String ans = "";

                                        for (int j = 0; j < faqsAnswerArrayList.size(); j++) {
                                            if (faqsAnswerArrayList.get(j).getFaq_id() == ans_id) {
                                                ans = ans + faqsAnswerArrayList.get(j).getFaq_remarks() + "\n";
                                            }
                                        }

                                        faqsArrayList.get(i).setAnswer(ans);

                                    }

                                } else {
                                    // With no answers the list is hidden here, but the check below
                                    // shows it again whenever questions exist, so the questions
                                    // are listed with no answer text.
                                    mBinding.rvFaq.setVisibility(View.GONE);

                                }

                                // faqsArrayList is non-empty whenever this method is reached from
                                // getFaqsQuestion, so this branch sets the adapter.
                                if (faqsArrayList.size() > 0) {
                                    mBinding.rvFaq.setVisibility(View.VISIBLE);

                                    setFaqAdapter();


                                }
                            } catch (Exception e) {
                                // A parse error or a null bean from Gson hides the list and shows
                                // the not-found text.
                                mBinding.rvFaq.setVisibility(View.GONE);
                                mBinding.tvFaqsActivityDataNotFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.rvFaq.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFail(String errorMsg, String apiName) {
                        mBinding.rvFaq.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAuthFail() {

                    }
                }
        );


    }

    /**
     * A new adapter is built over faqsArrayList on each call.
     */
    private void setFaqAdapter() {
        final FaqsAdapter faqsAdapter = new FaqsAdapter(faqsArrayList);
        mBinding.rvFaq.setAdapter(faqsAdapter);

        faqsAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                // Expanding a group first collapses the previously remembered one if it is still
                // open, then remembers the new group.
                if (lastExpandedGroup != null && faqsAdapter.isGroupExpanded(lastExpandedGroup)) {
                    faqsAdapter.toggleGroup(lastExpandedGroup);
                }
                lastExpandedGroup = group;
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                // Only collapsing the remembered group clears the reference; collapsing any other
                // group leaves it in place.
                if (group == lastExpandedGroup) {
                    lastExpandedGroup = null;
                }
            }
        });
    }


}
