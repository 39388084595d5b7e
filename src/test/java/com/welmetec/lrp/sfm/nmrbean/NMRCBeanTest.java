/*
 * Drives NMRCBean's toolbar, double-click and cell-edit actions over a mocked FacesContext, with
 * the beans CDI would inject set by hand. Results are read from the data model, the toolbar's
 * disabled map, the Boolean locks of the state model, and the render ids and messages the mock
 * records. openTheForm stores a charge, runs init and clears the captured ids, so every test
 * starts from an opened form. stored() reads the database directly to tell saved rows from rows
 * that are only in the grid.
 */
package com.welmetec.lrp.sfm.nmrbean;

import static com.welmetec.lrp.sfm.nmr.model.IchargeTest.charges;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.welmetec.lrp.nfr.jsf.utils.Logger;
import com.welmetec.lrp.nfr.main.bean.ToolbarCBean;
import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;
import com.welmetec.lrp.sfm.nmr.model.Chargedetailreport1;
import com.welmetec.lrp.sfm.nmr.model.Icharge;
import com.welmetec.lrp.sfm.nmr.model.NMRUIDataModel;
import com.welmetec.lrp.sfm.nmr.model.NMRUIStateModel;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.TreeMap;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.DefaultRequestContext;
import org.primefaces.context.RequestContext;
import org.primefaces.event.CellEditEvent;

/** The form's actions through NMRCBean, set up as CDI sets it up, on the tests' own database. */
public class NMRCBeanTest {

    /** FacesContext.setCurrentInstance is protected. */
    abstract static class Faces extends FacesContext {
        /**
         * Only a subclass can call the protected static setter; the class itself is never
         * instantiated.
         */
        static void set(FacesContext fc) {
            setCurrentInstance(fc);
        }
    }

    final FacesContext fc = mock(FacesContext.class);
    /**
     * The mocked PartialViewContext returns this very list, so every id the bean adds for
     * re-rendering lands here.
     */
    final List<String> updated = new ArrayList<>();
    /**
     * Each message is recorded as "summary / detail", in the order it was added.
     */
    final List<String> growls = new ArrayList<>();
    final NMRCBean bean = new NMRCBean();
    /**
     * Taken after init; a test that runs init again must read it again.
     */
    NMRUIDataModel data;

    @Before
    public void openTheForm() {
        PartialViewContext partial = mock(PartialViewContext.class);
        when(partial.getRenderIds()).thenReturn(updated);
        when(fc.getPartialViewContext()).thenReturn(partial);
        // One map is returned on every call, so attributes put into it persist for the whole test.
        when(fc.getAttributes()).thenReturn(new HashMap<>());
        // The message is the second argument of addMessage; the mock itself keeps nothing, so this
        // answer records it.
        doAnswer(call -> growls.add(((FacesMessage) call.getArgument(1)).getSummary() + " / "
                + ((FacesMessage) call.getArgument(1)).getDetail())).when(fc).addMessage(any(), any());
        Faces.set(fc);
        // The dialog helper shows messages through this RequestContext, so they queue as scripts
        // the tests can read.
        RequestContext.setCurrentInstance(new DefaultRequestContext(fc), fc);
        // Set by hand where CDI would inject them, and before init, which the setup calls last.
        bean.logger = new Logger();
        bean.toolbar = new ToolbarCBean();
        bean.vds = new VDSInvoker();
        ((Icharge) bean.vds.create(Icharge.class)).setCharge(charges(null, "Stored"));
        bean.init();
        data = bean.getModel().getDatamodel();
        // Cleared so each test sees only the ids its own actions request.
        updated.clear();
    }

    static boolean listed(List<Chargedetailreport1> rows, String title) {
        // equals is called on the wanted title, so a row with a null title simply does not match.
        return rows.stream().anyMatch(row -> title.equals(row.getTitle()));
    }

    /** The buttons that are disabled, by name. */
    String disabled() {
        StringJoiner names = new StringJoiner(",");
        // The TreeMap sorts by name and buttons set false are dropped: {save=true, new=false,
        // cancel=true} gives "cancel,save".
        new TreeMap<>(bean.toolbar.getDisabled()).forEach((name, off) -> {
            if (off) {
                names.add(name);
            }
        });
        return names.toString();
    }

    /** The fields that are locked, by name. */
    String locked() throws Exception {
        StringJoiner names = new StringJoiner(",");
        NMRUIStateModel state = bean.getModel().getStatemodel();
        // Reads every property of NMRUIStateModel except those of Object, such as getClass; the
        // cast expects each to be a Boolean, and a null one would fail on unboxing.
        for (PropertyDescriptor field : Introspector.getBeanInfo(NMRUIStateModel.class, Object.class)
                .getPropertyDescriptors()) {
            if ((Boolean) field.getReadMethod().invoke(state)) {
                names.add(field.getName());
            }
        }
        return names.toString();
    }

    void type(String title) {
        // Only the title varies between calls; external is left as it was.
        data.setCoursetitle(title);
        data.setInternal("yes");
        data.setDuration("3d");
        data.setInstructor("Ann");
        data.setLocation("Pune");
        data.setStatus("open");
    }

    List<Chargedetailreport1> stored(String title) {
        // A fresh proxy queries the database, so the result shows what was stored, not what the
        // bean's grid holds.
        return ((Icharge) bean.vds.create(Icharge.class)).getChargetitle(title).getChargedetailreport1();
    }

    @Test
    public void openingTheFormListsTheStoredChargesInSixColumns() throws Exception {
        assertTrue(listed(data.getChargelist(), "Stored"));
        StringJoiner headers = new StringJoiner(",");
        data.getColumnModelList().forEach(column -> headers.add(column.getHeaderName()));
        assertEquals("Title,Duration,instructor,internal,location,Status", headers.toString());
        // An opened form leaves five fields locked and no button disabled.
        assertEquals("calender,costperperson,instructor,participants,totalcost", locked());
    }

    @Test
    public void newOpensTheFormInstructorIncluded() throws Exception {
        bean.btnNewActionPerformed(null);
        // New disables only new and search and unlocks all eleven locks.
        assertEquals("new,search", disabled());
        assertEquals("", locked());
        assertTrue(updated.contains("NKL"));
    }

    @Test
    public void saveAddsAndStoresANewChargeOnce() throws Exception {
        bean.btnNewActionPerformed(null);
        type("Save Test");
        bean.btnSaveActionPerformed(null);
        // The dialog shown on save is queued as the first script; the pattern checks that it
        // carries INF and the message code.
        assertTrue(RequestContext.getCurrentInstance().getScriptsToExecute().get(0).matches(".*INF.*9097665.*"));
        assertTrue(listed(data.getChargelist(), "Save Test"));
        assertEquals(1, stored("Save Test").size());
        assertEquals("cancel,save", disabled());
        assertEquals("calender,costperperson,instructor,participants,totalcost", locked());
        assertEquals(List.of("Success / Data saved"), growls);

        // the same title, but for case and outer spaces, and a title too long for the store, are
        // neither listed nor stored, and the form stays open
        int rows = data.getChargelist().size();
        bean.btnNewActionPerformed(null);
        type(" save TEST ");
        bean.btnSaveActionPerformed(null);
        type("x".repeat(300));
        bean.btnSaveActionPerformed(null);
        // Neither rejected save adds a row. " save TEST " trimmed and lower-cased matches "Save
        // Test" lower-cased, and each rejection adds a Failed message while the form keeps the
        // state New gave it.
        assertEquals(rows, data.getChargelist().size());
        assertEquals(1, stored("Save Test").size());
        assertEquals("new,search", disabled());
        assertEquals("", locked());
        assertEquals(List.of("Success / Data saved", "Failed / Data not saved", "Failed / Data not saved"), growls);
    }

    @Test
    public void saveAfterEditStoresTheEditedRowInPlace() {
        bean.btnNewActionPerformed(null);
        type("Edit Me");
        bean.btnSaveActionPerformed(null);
        bean.btnEditActionPerformed(null);
        data.setDuration("5d");
        bean.btnSaveActionPerformed(null);

        // reopened, the stored row is double-clicked, and saved under a new title after edit
        bean.init();
        data = bean.getModel().getDatamodel();
        // Counted after the reload, so the rename has to replace the row rather than add one.
        int rows = data.getChargelist().size();
        data.setSelectedGridChargeList(data.getChargelist().stream()
                .filter(row -> "Edit Me".equals(row.getTitle())).collect(toList()));
        // Loads the selected row into the form, so the save that follows changes that stored row.
        bean.getCtrl().doubleclickAction();
        bean.btnEditActionPerformed(null);
        data.setCoursetitle("Edited");
        bean.btnSaveActionPerformed(null);
        assertEquals(rows, data.getChargelist().size());
        assertFalse(listed(data.getChargelist(), "Edit Me"));
        assertEquals(0, stored("Edit Me").size());
        assertEquals("5d", stored("Edited").get(0).getDuration());
        // One message for each of the three saves.
        assertEquals(List.of("Success / Data saved", "Success / Data saved", "Success / Data saved"), growls);
    }

    @Test
    public void doubleClickFillsTheFormFromTheSelectedRow() {
        // Built in memory and never stored; the form is filled from the selection alone.
        Chargedetailreport1 row = charges("Bob", "Picked").getChargedetailreport1().get(0);
        row.setStatus("closed");
        data.setSelectedGridChargeList(List.of(row));
        bean.getCtrl().doubleclickAction();
        assertEquals("Picked", data.getCoursetitle());
        assertEquals("Bob", data.getInstructor());
        assertEquals("closed", data.getStatus());
        assertEquals("cancel,save", disabled());
        assertTrue(updated.containsAll(List.of("NKL-title", "NKL-instructor", "NKL")));
    }

    @Test
    public void doubleClickWithNoRowSelectedChangesNothing() {
        // An empty selection leaves the title null and disables no button.
        data.setSelectedGridChargeList(Collections.emptyList());
        bean.getCtrl().doubleclickAction();
        assertEquals(null, data.getCoursetitle());
        assertEquals("", disabled());
    }

    @Test
    public void editUnlocksSixFieldsAndLeavesSaveAndCancel() throws Exception {
        // Delete locks all eleven fields first; edit then unlocks six (duration, external,
        // internal, location, status, title) and keeps instructor, calender and the cost fields
        // locked.
        bean.btnDeleteActionPerformed(null);
        bean.btnEditActionPerformed(null);
        assertEquals("calender,costperperson,instructor,participants,totalcost", locked());
        assertEquals("delete,edit,new,search", disabled());
    }

    @Test
    public void deleteClearsAndLocksTheForm() throws Exception {
        type("Gone");
        data.setExternal("ext");
        bean.btnDeleteActionPerformed(null);
        // One check covers all five: the result is "" only if every one is an empty string, since
        // a null would show as the text null.
        assertEquals("", data.getCoursetitle() + data.getExternal() + data.getInternal() + data.getLocation()
                + data.getInstructor());
        assertEquals("calender,costperperson,duration,external,instructor,internal,location,participants,"
                + "status,title,totalcost", locked());
        assertEquals("cancel,delete,edit,save,search", disabled());
    }

    @Test
    public void cellEditShowsOldAndNewOnlyWhenTheValueChanged() {
        CellEditEvent event = mock(CellEditEvent.class);
        when(event.getOldValue()).thenReturn("3d");
        // Successive calls get 5d, then 3d, then null; only the first differs from the old 3d, so
        // only it adds a message.
        when(event.getNewValue()).thenReturn("5d", "3d", null);
        bean.getCtrl().onCellEdit(event);
        bean.getCtrl().onCellEdit(event);
        bean.getCtrl().onCellEdit(event);
        assertEquals(List.of("Cell Changed / Old: 3d, New:5d"), growls);
    }
}
