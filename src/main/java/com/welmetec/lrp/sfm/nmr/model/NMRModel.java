/*
 * Holds one data model and one state model together, both created with the object, so the getters
 * return non-null objects unless a setter is given null.
 */
package com.welmetec.lrp.sfm.nmr.model;

import java.io.Serializable;

public class NMRModel implements Serializable{
NMRUIDataModel datamodel=new NMRUIDataModel();
NMRUIStateModel statemodel=new NMRUIStateModel();

    public NMRUIDataModel getDatamodel() {
        return datamodel;
    }

    public void setDatamodel(NMRUIDataModel datamodel) {
        this.datamodel = datamodel;
    }

    public NMRUIStateModel getStatemodel() {
        return statemodel;
    }

    public void setStatemodel(NMRUIStateModel statemodel) {
        this.statemodel = statemodel;
    }

}
