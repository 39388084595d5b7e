/*
 * Holds one charge row as seven String properties whose Gson keys are the lower-case field names,
 * so a JSON object with keys id, title, internal, instructor, duration, location and status maps
 * onto it and back; the accessors only store and return the values.
 */
package com.welmetec.lrp.sfm.nmr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One charge (course) row of the grid, serialized under the key chargedetailreport1 of
 * VDSCountryModel.
 */
public class Chargedetailreport1 implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("internal")
    @Expose
    private String internal;
    @SerializedName("instructor")
    @Expose
    private String instructor;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The id is kept as text: IchargeTest takes the id an insert returns as a String and sets it
     * here to pick the row an update changes.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
