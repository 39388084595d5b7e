/*
 * Carries the form's entry fields, all Strings, together with the grid's rows, the rows picked in
 * it and its column definitions. A bean reads and writes them through the accessors. Each setter
 * keeps the reference it is given, so a list passed in is shared with the caller and not copied.
 */
package com.welmetec.lrp.sfm.nmr.model;

import com.welmetec.nfr.component.datatable.DefaultColumnModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The form's values, the grid's rows, its selection and its columns. It is kept inside NMRModel,
 * which a view-scoped bean holds, so every field stays serializable.
 */
public class NMRUIDataModel implements Serializable {
    /**
     * Fields have package access, so classes of this package can reach them without the accessors;
     * none is initialized, so each stays null until set.
     */
    String coursetitle;
    String internal;
    /**
     * Unlike the other entry fields, external has no counterpart in Chargedetailreport1.
     */
    String external;
    String instructor;
    String duration;
    String location;
    String status;
    /**
     * Declared as ArrayList, which is Serializable; the List-typed fields below are serializable
     * only if the list assigned to them is.
     */
    ArrayList<Chargedetailreport1> chargelist;
    /**
     * Rows chosen in the grid. In NMRCBeanTest a double-click fills the form from this list, and
     * an empty list leaves the form as it was.
     */
    List<Chargedetailreport1> selectedGridChargeList;
    /**
     * Column definitions in display order; once the form is opened in the tests, there are six.
     */
    List<DefaultColumnModel> columnModelList;

    public String getCoursetitle() {
        return coursetitle;
    }

    public void setCoursetitle(String coursetitle) {
        this.coursetitle = coursetitle;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String getExternal() {
        return external;
    }

    public void setExternal(String external) {
        this.external = external;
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

    public ArrayList<Chargedetailreport1> getChargelist() {
        return chargelist;
    }

    public void setChargelist(ArrayList<Chargedetailreport1> chargelist) {
        this.chargelist = chargelist;
    }

    public List<Chargedetailreport1> getSelectedGridChargeList() {
        return selectedGridChargeList;
    }

    public void setSelectedGridChargeList(List<Chargedetailreport1> selectedGridChargeList) {
        this.selectedGridChargeList = selectedGridChargeList;
    }

    public List<DefaultColumnModel> getColumnModelList() {
        return columnModelList;
    }

    public void setColumnModelList(List<DefaultColumnModel> columnModelList) {
        this.columnModelList = columnModelList;
    }

}
