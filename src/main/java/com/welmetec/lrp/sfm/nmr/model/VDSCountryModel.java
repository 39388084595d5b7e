/*
 * Carries a list of Chargedetailreport1 entries that Gson maps to and from the JSON key
 * chargedetailreport1. The list starts empty, so a new instance serializes to an empty array.
 */
package com.welmetec.lrp.sfm.nmr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VDSCountryModel implements Serializable {

    @SerializedName("chargedetailreport1")
    @Expose
    private List<Chargedetailreport1> chargedetailreport1 = new ArrayList<>();

    public List<Chargedetailreport1> getChargedetailreport1() {
        return chargedetailreport1;
    }

    public void setChargedetailreport1(List<Chargedetailreport1> chargedetailreport1) {
        this.chargedetailreport1 = chargedetailreport1;
    }

}
