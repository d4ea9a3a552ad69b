/*
 * Maps a response whose "data" array holds id-and-name pairs into TypeData items, reusing one item
 * class for several kinds of lookup list.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypeResponse extends BaseResponse {
    @SerializedName("data")
    private List<TypeData> typeDataList;

    public List<TypeData> getTypeDataList() {
        return typeDataList;
    }

    public void setTypeDataList(List<TypeData> typeDataList) {
        this.typeDataList = typeDataList;
    }

    public static class TypeData {
        public int getId() {
            return id;
        }

        public String getData() {
            return data;
        }
        public int getIsstoptoShow(){
            return isstoptoShow;
        }

        /**
         * Gson accepts any one of these keys for the field, and a reply that carries several uses
         * the last one read. When the class is written back to JSON, only the first name is used,
         * for example categoryid.
         */
        @SerializedName(value = "categoryid", alternate = {"subcategoryid", "priorityid", "vehicleid","routeid","stationid"})
        private int id;
        @SerializedName(value = "categoryname", alternate = {"subcategoryname", "priorityname", "vehicleregno","routename","stationname"})
        private String data;
        /**
         * Left at 0 when the key is absent, since the nested class has no setters and only Gson
         * fills it.
         */
        @SerializedName("isstoptoshow")
        private int isstoptoShow;
    }
}
