package com.welmetec.lrp.sfm.nmrbean;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.welmetec.lrp.nfr.jsf.utils.Logger;
import com.welmetec.lrp.nfr.main.bean.ToolbarCBean;
import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;
import com.welmetec.lrp.sfm.nmr.model.Chargedetailreport1;
import com.welmetec.lrp.sfm.nmr.model.Icharge;
import com.welmetec.lrp.sfm.nmr.model.NMRUIDataModel;
import com.welmetec.lrp.sfm.nmr.model.VDSCountryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.DefaultRequestContext;
import org.primefaces.context.RequestContext;

/** The form's jobs through NMRCBean, set up as CDI sets it up, on the tests' own database. */
public class NMRCBeanTest {

    /** FacesContext.setCurrentInstance is protected. */
    abstract static class Faces extends FacesContext {
        static void set(FacesContext fc) {
            setCurrentInstance(fc);
        }
    }

    final FacesContext fc = mock(FacesContext.class);
    final List<String> updated = new ArrayList<>();
    final NMRCBean bean = new NMRCBean();
    NMRUIDataModel data;

    @Before
    public void openTheForm() {
        PartialViewContext partial = mock(PartialViewContext.class);
        when(partial.getRenderIds()).thenReturn(updated);
        when(fc.getPartialViewContext()).thenReturn(partial);
        when(fc.getAttributes()).thenReturn(new HashMap<>());
        Faces.set(fc);
        RequestContext.setCurrentInstance(new DefaultRequestContext(fc), fc);
        bean.logger = new Logger();
        bean.toolbar = new ToolbarCBean();
        bean.vds = new VDSInvoker();
        ((Icharge) bean.vds.create(Icharge.class)).setCharge(charge("Stored"));
        bean.init();
        data = bean.getModel().getDatamodel();
    }

    static VDSCountryModel charge(String title) {
        VDSCountryModel model = new VDSCountryModel();
        Chargedetailreport1 row = new Chargedetailreport1();
        row.setTitle(title);
        model.getChargedetailreport1().add(row);
        return model;
    }

    static boolean listed(List<Chargedetailreport1> rows, String title) {
        return rows.stream().anyMatch(row -> title.equals(row.getTitle()));
    }

    @Test
    public void openingTheFormListsTheStoredCharges() {
        assertTrue(listed(data.getCountrylist(), "Stored"));
    }
}
