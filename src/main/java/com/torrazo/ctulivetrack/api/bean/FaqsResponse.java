/*
 * Wraps a FAQ reply whose entries are ExpandableGroup subclasses, so they can be shown as
 * expandable rows. It also carries message, success, exception and row-count text. The list lives
 * in the field data but is read through getFaqs(), so a reader matching JSON keys by field name
 * would look for "data".
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class FaqsResponse {
    String message;
    /**
     * issuccess is a String here, while FaqsAnswerModal keeps the same name as a boolean, so
     * success checks differ between the two.
     */
    String issuccess;
    String exception;
    String rowcount;
    ArrayList<Faqs> data = new ArrayList<>();

 public class Faqs extends ExpandableGroup{
        int faq_id;
        String faq_name;
        String answer;
        int faq_typeid;
        int id;
        String typenameeng;

     /**
      * A non-static inner class constructor. It passes title and items to ExpandableGroup and
      * leaves the FAQ fields at null or 0.
      */
     public Faqs(String title, List items) {
         super(title, items);
     }

     public int getFaq_id() {
             return faq_id;
     }

     public void setFaq_id(int faq_id) {
             this.faq_id = faq_id;
     }

     public String getFaq_name() {
             return faq_name;
     }

     public void setFaq_name(String faq_name) {
             this.faq_name = faq_name;
     }

     public String getAnswer() {
             return answer;
     }

     public void setAnswer(String answer) {
             this.answer = answer;
     }

     public int getFaq_typeid() {
             return faq_typeid;
     }

     public void setFaq_typeid(int faq_typeid) {
             this.faq_typeid = faq_typeid;
     }

     public int getId() {
             return id;
     }

     public void setId(int id) {
             this.id = id;
     }

     public String getTypenameeng() {
             return typenameeng;
     }

     public void setTypenameeng(String typenameeng) {
             this.typenameeng = typenameeng;
     }

    }

    public String getMessage() {
        return message;
    }

    public String getIssuccess() {
        return issuccess;
    }

    public String getException() {
        return exception;
    }

    public String getRowcount() {
        return rowcount;
    }

    /**
     * Returns the same list held in data, so adding to or removing from the returned list changes
     * this response.
     */
    public ArrayList<Faqs> getFaqs() {
        return data;
    }

}
