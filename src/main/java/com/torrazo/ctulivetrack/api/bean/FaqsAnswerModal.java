/*
 * Wraps a reply with a message, a success flag, a row count and a list of FaqsAnswer records. The
 * outer fields have no annotations and no setters, so they are filled by field name or by code in
 * this package.
 */
package com.torrazo.ctulivetrack.api.bean;

import java.util.ArrayList;

public class FaqsAnswerModal {
    String message;
    boolean issuccess;
    String rowcount;
    /**
     * Starts as an empty list, so getData() returns a non-null list until something replaces the
     * field. The getter hands out this same list, not a copy.
     */
    ArrayList<FaqsAnswer> data = new ArrayList<>();

 /**
  * A non-static inner class, so building one with new needs an enclosing FaqsAnswerModal. Its two
  * int ids default to 0 when unset.
  */
 public class FaqsAnswer {
        String id;
        String typenameeng;
        int details_id;
        int faq_id;
        String faq_remarks;

        public int getDetails_id() {
            return details_id;
        }

        public void setDetails_id(int details_id) {
            this.details_id = details_id;
        }

        public int getFaq_id() {
            return faq_id;
        }

        public void setFaq_id(int faq_id) {
            this.faq_id = faq_id;
        }

        public String getFaq_remarks() {
            return faq_remarks;
        }

        public void setFaq_remarks(String faq_remarks) {
            this.faq_remarks = faq_remarks;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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


    public boolean isIssuccess() {
        return issuccess;
    }


    public String getRowcount() {
        return rowcount;
    }


    public ArrayList<FaqsAnswer> getData() {
        return data;
    }

}
