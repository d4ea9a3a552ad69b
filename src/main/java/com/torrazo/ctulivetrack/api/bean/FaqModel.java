/*
 * Holds a list of FAQ entries read from the "faqs" key, each entry an ExpandableGroup carrying a
 * serial number, a question and an answer. Entries have no setters, so their text comes only from
 * deserialization or from same-package code.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqModel {
    @SerializedName("faqs")
    List<FaqData> data;

    public List<FaqData> getData() {
        return data;
    }

    public static class FaqData extends ExpandableGroup {

        @SerializedName("answer")
        String answer;

        @SerializedName("srno")
        String srNo;

        @SerializedName("question")
        String question;



        /**
         * Passes the title and child items to ExpandableGroup. The answer, srNo and question
         * fields are not set here and stay null until filled.
         */
        public FaqData(String title, List items) {
            super(title, items);
        }

        public String getSrNo() {
            return srNo;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

    }

}
