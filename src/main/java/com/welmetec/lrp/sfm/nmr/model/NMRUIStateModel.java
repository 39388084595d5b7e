/*
 * Holds eleven boolean flags, one per field. Each flag is read by an is-prefixed getter and
 * written by a matching setter, with no logic in between.
 */
package com.welmetec.lrp.sfm.nmr.model;

import java.io.Serializable;

public class NMRUIStateModel implements Serializable{
    /**
     * The fields are package-private and start false, so a new instance has every flag off until
     * something sets it; classes in this package can also write them directly, bypassing the
     * setters.
     */
    boolean title;
    boolean calender;
    boolean internal;
    boolean external;
    boolean instructor;
    boolean duration;
    boolean totalcost;
    boolean participants;
    boolean costperperson;
    boolean location;
    boolean status;

    /**
     * The is prefix follows the JavaBeans rule for boolean properties, so this flag is exposed as
     * the property title; every other getter here follows the same rule.
     */
    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    /**
     * The property is named calender exactly as spelled here, so any caller or view expression
     * must use that spelling.
     */
    public boolean isCalender() {
        return calender;
    }

    public void setCalender(boolean calender) {
        this.calender = calender;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public boolean isInstructor() {
        return instructor;
    }

    public void setInstructor(boolean instructor) {
        this.instructor = instructor;
    }

    public boolean isDuration() {
        return duration;
    }

    public void setDuration(boolean duration) {
        this.duration = duration;
    }

    public boolean isTotalcost() {
        return totalcost;
    }

    public void setTotalcost(boolean totalcost) {
        this.totalcost = totalcost;
    }

    public boolean isParticipants() {
        return participants;
    }

    public void setParticipants(boolean participants) {
        this.participants = participants;
    }

    public boolean isCostperperson() {
        return costperperson;
    }

    public void setCostperperson(boolean costperperson) {
        this.costperperson = costperperson;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


}
