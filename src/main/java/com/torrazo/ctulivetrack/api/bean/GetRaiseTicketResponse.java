/*
 * Models a ticket-list response: Gson reads the "data" array into RaiseTicketData entries, each
 * carrying the ticket's fields plus a nested raiseticketdetailsmodel list. Each entry also extends
 * ExpandableGroup typed on the same item class, so it can act as a group for the expandable
 * recycler view package. The list Gson fills is a separate field from the items handed to the
 * superclass constructor. Field values come in only through Gson reflection or the setters, and no
 * method checks or converts them.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRaiseTicketResponse extends BaseResponse {


    /**
     * Null when the response has no "data" key; an empty JSON array yields an empty list.
     */
    @SerializedName("data")
    private List<RaiseTicketData> data;

    public void setData(List<RaiseTicketData> data) {
        this.data = data;
    }

    /**
     * Returns the stored list as-is, without copying.
     */
    public List<RaiseTicketData> getData() {
        return data;
    }

    /**
     * JSON keys are matched case-sensitively, so "IsMaxReopened", "IsTimeExpired" and "isaccepted"
     * must keep their exact spelling and case even though the Java field names differ.
     */
    public static class RaiseTicketData extends ExpandableGroup<RaiseticketdetailsmodelItem> {
        /**
         * busid is typed Object, so Gson stores whatever JSON shape arrives: a string becomes
         * String, a number becomes Double, an object a map and an array a list. Callers must check
         * the runtime type before casting.
         */
        @SerializedName("busid")
        private Object busid;
        /**
         * Primitive int fields such as this one stay 0 when the key is absent or null, so 0 cannot
         * be told apart from a missing value.
         */
        @SerializedName("IsMaxReopened")
        private int isMaxReOpen;
        /**
         * Like isMaxReOpen, this is read as an int and has only a getter, so only Gson fills it.
         */
        @SerializedName("IsTimeExpired")
        private int isTimeExpired;
        /**
         * criticalityname and criticalitymasterid, like priorityname and priorityid, are separate
         * keys; the name is not looked up from the id here.
         */
        @SerializedName("criticalityname")
        private String criticalityname;
        @SerializedName("forwardtoid")
        private int forwardtoid;
        @SerializedName("ticketstatusid")
        private int ticketstatusid;
        /**
         * opendate, closedate and incidentdate stay as raw JSON strings; no parsing or time zone
         * handling happens in this class.
         */
        @SerializedName("opendate")
        private String opendate;
        /**
         * subticketcount is stored as given; it is not checked against the size of
         * raiseticketdetailsmodel.
         */
        @SerializedName("subticketcount")
        private int subticketcount;
        @SerializedName("userid")
        private int userid;
        @SerializedName("itemid")
        private int itemid;
        @SerializedName("closeremarks")
        private String closeremarks;

        /**
         * The JSON key is all lower-case while the field is camel-cased; renaming the field is
         * harmless, but changing the annotation value breaks the mapping.
         */
        @SerializedName("isaccepted")
        private int isAccepted;

        /**
         * isMaxReOpen, isTimeExpired, isAccepted, fullFilePath, busNo, routeName, stationName and
         * incidentDate have getters but no setters, so code that builds a RaiseTicketData by hand
         * cannot set them through any method here.
         */
        public int getIsMaxReOpen() {
            return isMaxReOpen;
        }

        public int getIsTimeExpired() {
            return isTimeExpired;
        }

        public int getIsAccepted() {
            return isAccepted;
        }

        /**
         * Returns fullFilePath, declared further down next to filenames; the two are separate JSON
         * keys, and nothing here derives one from the other.
         */
        public String getFullFilePath() {
            return fullFilePath;
        }

        /**
         * statusid and ticketstatusid are bound to distinct keys and stored independently.
         */
        @SerializedName("statusid")
        private int statusid;
        /**
         * srno is a plain int from the JSON; nothing here assigns or renumbers it.
         */
        @SerializedName("srno")
        private int srno;
        @SerializedName("modulename")
        private String modulename;
        /**
         * stationName, routeName and busNo read the lower-case keys "stationname", "routename" and
         * "busno"; their getters sit apart from the other accessors.
         */
        @SerializedName("stationname")
        private String stationName;

        @SerializedName("fullFilePath")
        private String fullFilePath;
        /**
         * filenames is one string; any splitting into separate names is left to the caller.
         */
        @SerializedName("filenames")
        private String filenames;
        @SerializedName("onbehalfofname")
        private String onbehalfofname;
        @SerializedName("complaineremailid")
        private String complaineremailid;
        @SerializedName("ticketid")
        private int ticketid;
        /**
         * subCateID, documentPath, documentBase64 and remarks are also Object, with the same
         * runtime-type rule as busid; a JSON null leaves them null.
         */
        @SerializedName("subCateID")
        private Object subCateID;
        @SerializedName("categorymasterid")
        private int categorymasterid;
        @SerializedName("closedate")
        private String closedate;
        @SerializedName("forwardflag")
        private String forwardflag;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("complainermobileno")
        private String complainermobileno;
        @SerializedName("depotid")
        private int depotid;
        @SerializedName("statusname")
        private String statusname;
        @SerializedName("complaineraddress")
        private String complaineraddress;
        /**
         * ticketcode is text while ticketid is an int; each comes straight from its own key.
         */
        @SerializedName("ticketcode")
        private String ticketcode;
        @SerializedName("problemdescription")
        private String problemdescription;
        @SerializedName("complainername")
        private String complainername;
        /**
         * Detail rows nested under the ticket. Gson fills this list from the JSON, while the items
         * passed to the constructor go to ExpandableGroup, so no code here links the two.
         */
        @SerializedName("raiseticketdetailsmodel")
        private List<RaiseticketdetailsmodelItem> raiseticketdetailsmodel;
        @SerializedName("priorityid")
        private int priorityid;
        @SerializedName("priorityname")
        private String priorityname;
        @SerializedName("routeid")
        private int routeid;
        @SerializedName("routename")
        private String routeName;
        /**
         * totaltime is kept as text; no duration arithmetic is done here.
         */
        @SerializedName("totaltime")
        private String totaltime;
        /**
         * The field is camel-cased but the key keeps its underscore; toString prints it under the
         * key name "document_path".
         */
        @SerializedName("document_path")
        private Object documentPath;
        @SerializedName("categoryname")
        private String categoryname;
        /**
         * Held as an untyped Object; no decoding happens in this class.
         */
        @SerializedName("documentBase64")
        private Object documentBase64;
        @SerializedName("divisionid")
        private int divisionid;
        @SerializedName("moduleid")
        private int moduleid;
        @SerializedName("ticketgeneratedby")
        private String ticketgeneratedby;
        @SerializedName("remarks")
        private Object remarks;
        @SerializedName("busno")
        private String busNo;
        @SerializedName("incidentdate")
        private String incidentDate;
        @SerializedName("criticalitymasterid")
        private int criticalitymasterid;

        public String getBusNo() {
            return busNo;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getStationName() {
            return stationName;
        }

        /**
         * Unless the Gson instance registers an InstanceCreator for this type, Gson cannot call
         * this constructor, because the class lacks a no-argument one. Gson then allocates parsed
         * entries without running it, so they never pass a title or items to ExpandableGroup; only
         * code that builds a group directly supplies them.
         */
        public RaiseTicketData(String title, List<RaiseticketdetailsmodelItem> items) {
            super(title, items);
        }

        /**
         * Accepts any Object, so the caller decides the type that later reads of busid will see.
         */
        public void setBusid(Object busid) {
            this.busid = busid;
        }

        public Object getBusid() {
            return busid;
        }

        public void setCriticalityname(String criticalityname) {
            this.criticalityname = criticalityname;
        }

        public String getCriticalityname() {
            return criticalityname;
        }

        public void setForwardtoid(int forwardtoid) {
            this.forwardtoid = forwardtoid;
        }

        public int getForwardtoid() {
            return forwardtoid;
        }

        public void setTicketstatusid(int ticketstatusid) {
            this.ticketstatusid = ticketstatusid;
        }

        public int getTicketstatusid() {
            return ticketstatusid;
        }

        public void setOpendate(String opendate) {
            this.opendate = opendate;
        }

        public String getOpendate() {
            return opendate;
        }

        public void setSubticketcount(int subticketcount) {
            this.subticketcount = subticketcount;
        }

        public int getSubticketcount() {
            return subticketcount;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getUserid() {
            return userid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public int getItemid() {
            return itemid;
        }

        public void setCloseremarks(String closeremarks) {
            this.closeremarks = closeremarks;
        }

        public String getCloseremarks() {
            return closeremarks;
        }

        public void setStatusid(int statusid) {
            this.statusid = statusid;
        }

        public int getStatusid() {
            return statusid;
        }

        public void setSrno(int srno) {
            this.srno = srno;
        }

        public int getSrno() {
            return srno;
        }

        public void setModulename(String modulename) {
            this.modulename = modulename;
        }

        public String getModulename() {
            return modulename;
        }

        public void setFilenames(String filenames) {
            this.filenames = filenames;
        }

        public String getFilenames() {
            return filenames;
        }

        public void setOnbehalfofname(String onbehalfofname) {
            this.onbehalfofname = onbehalfofname;
        }

        public String getOnbehalfofname() {
            return onbehalfofname;
        }

        public void setComplaineremailid(String complaineremailid) {
            this.complaineremailid = complaineremailid;
        }

        public String getComplaineremailid() {
            return complaineremailid;
        }

        public void setTicketid(int ticketid) {
            this.ticketid = ticketid;
        }

        public int getTicketid() {
            return ticketid;
        }

        public void setSubCateID(Object subCateID) {
            this.subCateID = subCateID;
        }

        public Object getSubCateID() {
            return subCateID;
        }

        public void setCategorymasterid(int categorymasterid) {
            this.categorymasterid = categorymasterid;
        }

        public int getCategorymasterid() {
            return categorymasterid;
        }

        public void setClosedate(String closedate) {
            this.closedate = closedate;
        }

        public String getClosedate() {
            return closedate;
        }

        public void setForwardflag(String forwardflag) {
            this.forwardflag = forwardflag;
        }

        public String getForwardflag() {
            return forwardflag;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemname() {
            return itemname;
        }

        public void setComplainermobileno(String complainermobileno) {
            this.complainermobileno = complainermobileno;
        }

        public String getComplainermobileno() {
            return complainermobileno;
        }

        public void setDepotid(int depotid) {
            this.depotid = depotid;
        }

        public int getDepotid() {
            return depotid;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setComplaineraddress(String complaineraddress) {
            this.complaineraddress = complaineraddress;
        }

        public String getComplaineraddress() {
            return complaineraddress;
        }

        public void setTicketcode(String ticketcode) {
            this.ticketcode = ticketcode;
        }

        public String getTicketcode() {
            return ticketcode;
        }

        public void setProblemdescription(String problemdescription) {
            this.problemdescription = problemdescription;
        }

        public String getProblemdescription() {
            return problemdescription;
        }

        public void setComplainername(String complainername) {
            this.complainername = complainername;
        }

        public String getComplainername() {
            return complainername;
        }

        /**
         * Stores the reference without copying, so later changes to the passed list show through
         * the getter.
         */
        public void setRaiseticketdetailsmodel(List<RaiseticketdetailsmodelItem> raiseticketdetailsmodel) {
            this.raiseticketdetailsmodel = raiseticketdetailsmodel;
        }

        /**
         * Returns the stored list itself, which is null if the key was absent.
         */
        public List<RaiseticketdetailsmodelItem> getRaiseticketdetailsmodel() {
            return raiseticketdetailsmodel;
        }

        public void setPriorityid(int priorityid) {
            this.priorityid = priorityid;
        }

        public int getPriorityid() {
            return priorityid;
        }

        public void setPriorityname(String priorityname) {
            this.priorityname = priorityname;
        }

        public String getPriorityname() {
            return priorityname;
        }

        public void setRouteid(int routeid) {
            this.routeid = routeid;
        }

        public int getRouteid() {
            return routeid;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setDocumentPath(Object documentPath) {
            this.documentPath = documentPath;
        }

        public Object getDocumentPath() {
            return documentPath;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setDocumentBase64(Object documentBase64) {
            this.documentBase64 = documentBase64;
        }

        public Object getDocumentBase64() {
            return documentBase64;
        }

        public void setDivisionid(int divisionid) {
            this.divisionid = divisionid;
        }

        public int getDivisionid() {
            return divisionid;
        }

        public void setModuleid(int moduleid) {
            this.moduleid = moduleid;
        }

        public int getModuleid() {
            return moduleid;
        }

        public void setTicketgeneratedby(String ticketgeneratedby) {
            this.ticketgeneratedby = ticketgeneratedby;
        }

        public String getTicketgeneratedby() {
            return ticketgeneratedby;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setCriticalitymasterid(int criticalitymasterid) {
            this.criticalitymasterid = criticalitymasterid;
        }

        public int getCriticalitymasterid() {
            return criticalitymasterid;
        }

        /**
         * The only accessor for incidentdate; it returns the string exactly as Gson read it.
         */
        public String getIncidentDate() {
            return incidentDate;
        }

        /**
         * Quotes every value, ints included, and prints null fields as null. It leaves out
         * isMaxReOpen, isTimeExpired, isAccepted, stationName, fullFilePath, routeName, busNo and
         * incidentDate, so log output never shows them.
         */
        @Override
        public String toString() {
            // Nested detail items print through List.toString, which calls each item's own
            // toString; for example, a two-item list renders as "[a, b]" inside the quotes.
            return
                    "RaiseTicketData{" +
                            "busid = '" + busid + '\'' +
                            ",criticalityname = '" + criticalityname + '\'' +
                            ",forwardtoid = '" + forwardtoid + '\'' +
                            ",ticketstatusid = '" + ticketstatusid + '\'' +
                            ",opendate = '" + opendate + '\'' +
                            ",subticketcount = '" + subticketcount + '\'' +
                            ",userid = '" + userid + '\'' +
                            ",itemid = '" + itemid + '\'' +
                            ",closeremarks = '" + closeremarks + '\'' +
                            ",statusid = '" + statusid + '\'' +
                            ",srno = '" + srno + '\'' +
                            ",modulename = '" + modulename + '\'' +
                            ",filenames = '" + filenames + '\'' +
                            ",onbehalfofname = '" + onbehalfofname + '\'' +
                            ",complaineremailid = '" + complaineremailid + '\'' +
                            ",ticketid = '" + ticketid + '\'' +
                            ",subCateID = '" + subCateID + '\'' +
                            ",categorymasterid = '" + categorymasterid + '\'' +
                            ",closedate = '" + closedate + '\'' +
                            ",forwardflag = '" + forwardflag + '\'' +
                            ",itemname = '" + itemname + '\'' +
                            ",complainermobileno = '" + complainermobileno + '\'' +
                            ",depotid = '" + depotid + '\'' +
                            ",statusname = '" + statusname + '\'' +
                            ",complaineraddress = '" + complaineraddress + '\'' +
                            ",ticketcode = '" + ticketcode + '\'' +
                            ",problemdescription = '" + problemdescription + '\'' +
                            ",complainername = '" + complainername + '\'' +
                            ",raiseticketdetailsmodel = '" + raiseticketdetailsmodel + '\'' +
                            ",priorityid = '" + priorityid + '\'' +
                            ",priorityname = '" + priorityname + '\'' +
                            ",routeid = '" + routeid + '\'' +
                            ",totaltime = '" + totaltime + '\'' +
                            ",document_path = '" + documentPath + '\'' +
                            ",categoryname = '" + categoryname + '\'' +
                            ",documentBase64 = '" + documentBase64 + '\'' +
                            ",divisionid = '" + divisionid + '\'' +
                            ",moduleid = '" + moduleid + '\'' +
                            ",ticketgeneratedby = '" + ticketgeneratedby + '\'' +
                            ",remarks = '" + remarks + '\'' +
                            ",criticalitymasterid = '" + criticalitymasterid + '\'' +
                            "}";
        }


    }


}
