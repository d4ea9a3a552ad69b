package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;
import com.torrazo.ctulivetrack.api.BaseResponse;

/**
 * A reply whose "data" is an object or a list of the type the caller asked for, beside the
 * common issuccess/message fields.
 */
public class GenericApiResponse<T> extends BaseResponse {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
