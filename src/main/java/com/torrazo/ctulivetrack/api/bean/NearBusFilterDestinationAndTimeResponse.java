/*
 * Represents a reply whose data list holds entries, each with a TotalNoOfBusesInfo list under the
 * key Destination and a ShowTimeList list under Time, alongside whatever BaseResponse declares.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearBusFilterDestinationAndTimeResponse extends BaseResponse {

	@SerializedName("data")
	private List<Data> data;

	public void setData(final List<Data> data) {
		this.data = data;
	}

	public List<Data> getData() {
		return this.data;
	}

	@Override
	public String toString() {
		return "NearBusFilterDestinationAndTimeResponse{" +
				"exception = '" + '\'' +
				",data = '" + this.data + '\'' +
				"}";
	}

	/**
	 * Declared without static, so each Data is an inner class instance tied to an enclosing
	 * response.
	 */
	public class Data {

		@SerializedName("Destination")
		private List<TotalNoOfBusesInfo> destination;

		@SerializedName("Time")
		private List<ShowTimeList> time;

		public void setDestination(final List<TotalNoOfBusesInfo> destination) {
			this.destination = destination;
		}

		public List<TotalNoOfBusesInfo> getDestination() {
			return this.destination;
		}

		public void setTime(final List<ShowTimeList> time) {
			this.time = time;
		}

		public List<ShowTimeList> getTime() {
			return this.time;
		}

		/**
		 * Prints both lists through their elements' own toString methods.
		 */
		@Override
		public String toString() {
			return
					"Data{" +
							"destination = '" + this.destination + '\'' +
							",time = '" + this.time + '\'' +
							"}";
		}
	}
}
