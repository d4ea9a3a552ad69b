/*
 * Wraps a schedule reply, adding to BaseResponse the list of arrival entries that Gson reads from
 * the data key.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleBusResponse extends BaseResponse {

	/**
	 * This is null when the reply has no data key, and an empty JSON array gives an empty list.
	 */
	@SerializedName("data")
	private List<ScheduleArrivalList> data;

	public void setData(List<ScheduleArrivalList> data) {
		this.data = data;
	}

	public List<ScheduleArrivalList> getData() {
		return data;
	}

	@Override
 	public String toString() {
		return 
			"ScheduleBusResponse{" +
			"data = '" + data + '\'' +
			"}";
		}
}
