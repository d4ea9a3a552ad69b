/*
 * Gson model holding ticket and top-up histories as two separate lists of
 * CommonTransactionHistory. A list is null when its key is missing. Each getter returns the stored
 * list itself.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewAllTransactionHistory {
    @SerializedName("ticketHistoryData")
    private List<CommonTransactionHistory> ticketHistoryData;
    @SerializedName("topUpHistoryData")
    private List<CommonTransactionHistory> topUpHistoryData;

    public List<CommonTransactionHistory> getTopUpHistoryData() {
        return topUpHistoryData;
    }

    public List<CommonTransactionHistory> getTicketHistoryData() {
        return ticketHistoryData;
    }
}
