/*
 * Declares the charge read and write calls. Each call is bound by @VDS to a named operation under
 * tenant svm, and @FP gives the name each parameter is passed under.
 */
package com.welmetec.lrp.sfm.nmr.model;

import com.welmetec.lrp.nfr.query.annotation.FP;
import com.welmetec.lrp.nfr.query.annotation.VDS;

import java.util.Map;

public interface Icharge {

    @VDS(name = "getnmrcharge", tenant = "svm")
    public VDSCountryModel getCharge();

    /**
     * Shares the operation name getnklcharge with getChargetitle; the two differ only in whether
     * the id or the title parameter is sent.
     */
    @VDS(name = "getnklcharge", tenant = "svm")
    public VDSCountryModel getCharge(@FP(name = "id") String id);

    @VDS(name = "getnklcharge", tenant = "svm")
    public VDSCountryModel getChargetitle(@FP(name = "title") String title);

    @VDS(name = "setnklcharge", tenant = "svm")
    public Map setCharge(VDSCountryModel vDSCountryModel);

    @VDS(name = "putnklcharge", tenant = "svm")
    public Map updateCharge(VDSCountryModel vDSCountryModel);

    @VDS(name = "removenklcharge", tenant = "svm")
    public Map deleteCharge(VDSCountryModel vDSCountryModel);

}
