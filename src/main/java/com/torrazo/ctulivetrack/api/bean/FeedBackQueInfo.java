package com.torrazo.ctulivetrack.api.bean;

/**
 * One feedback question of GetAllFeedbackQuestionMaster_Pilot: its id, its text and the row's
 * Status ("1" for a usable question). FeedbackActivity fills it from the reply.
 */
public class FeedBackQueInfo {

    private String status;
    private String feedbackQuestionId;
    private String question;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFeedbackQuestionId() {
        return feedbackQuestionId;
    }

    public void setFeedbackQuestionId(String feedbackQuestionId) {
        this.feedbackQuestionId = feedbackQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
