/*
 * Runs a charge entry screen backed by a remote Icharge service that VDSInvoker creates. The
 * constructor loads the stored rows into the model's charge list, locks some form fields and
 * builds the grid columns. Toolbar buttons then switch button states through ToolBarUtils and lock
 * or unlock fields through the state model. A double-click copies the selected row into the form
 * and keeps it as current. Save reads the shared Mode and current: after a double-click and Edit
 * it sends an update under that row's id, and otherwise it inserts a new row.
 */
package com.welmetec.lrp.sfm.nmr.ctrl;

import com.welmetec.lrp.nfr.jsf.utils.ILogger;
import com.welmetec.lrp.nfr.jsf.utils.SMDialogUtil;
import com.welmetec.lrp.nfr.jsf.utils.ToolBarUtils;
import com.welmetec.lrp.nfr.main.bean.ToolbarCBean;
import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;
import com.welmetec.lrp.sfm.nmr.model.Chargedetailreport1;
import com.welmetec.lrp.sfm.nmr.model.Icharge;
import com.welmetec.lrp.sfm.nmr.model.NMRModel;
import com.welmetec.lrp.sfm.nmr.model.VDSCountryModel;
import com.welmetec.nfr.component.datatable.DefaultColumnModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.primefaces.context.RequestContext;
import org.primefaces.event.CellEditEvent;

public class NMRCtrl implements Serializable{
	ILogger logger;
	ToolbarCBean toolbar;
	private NMRModel model;
	SMDialogUtil dutil;
	VDSInvoker vds;
	Icharge charge;
	/**
	 * Set only by checkDuplicateRow: reset to false on each call, and true once a stored title
	 * matches.
	 */
	private boolean click = false;
	/**
	 * "save" at start and after New, "update" after Edit, "Delete" after Delete; save takes the
	 * update path only for the exact value "update".
	 */
	private String Mode = "save";
	private String flagsave;
	// The row that the form shows: the one double-clicked, or the one saved last.
	private Chargedetailreport1 current;
	//Constructor
	
	public NMRCtrl(ILogger logger, NMRModel model, ToolbarCBean toolbar,
			SMDialogUtil dutil,VDSInvoker vds) {
		this.logger = logger;
		this.model = model;
		this.toolbar = toolbar;
		this.dutil = dutil;
		this.vds=vds;
		// The service proxy is created once and reused by every later call, so it must exist
		// before initializeValues runs.
		this.charge = (Icharge) vds.create(Icharge.class);
		initializeValues();
		
	}
	
	private void initializeValues()
	{
		this.model.getDatamodel().setChargelist(new ArrayList<Chargedetailreport1>());
		VDSCountryModel countrymodel = this.charge.getCharge();
		// The cast needs the service to return an ArrayList; any other list type throws
		// ClassCastException outside any try, and construction fails.
		this.model.getDatamodel().setChargelist((ArrayList<Chargedetailreport1>) countrymodel.getChargedetailreport1());
		//retrieve Charges
		retrieve();
		disableAllComp();
		createDataTable();
	}
	
	/**
	 * Rebuilds the column list from scratch on each call, giving six columns 150 wide; only Title
	 * and Status set rendered explicitly.
	 */
	private void createDataTable() {
		 
		try {
			model.getDatamodel().setColumnModelList(
					new ArrayList<DefaultColumnModel>());
 
			DefaultColumnModel df = new DefaultColumnModel();
			df.setHeaderName("Title");
			df.setField("title");
			df.setWidth(150);
			df.setRendered(true);
			model.getDatamodel().getColumnModelList().add(df);
 
			df = new DefaultColumnModel();
			df.setHeaderName("Duration");
			df.setField("duration");
			df.setWidth(150);
			model.getDatamodel().getColumnModelList().add(df);
 
			df = new DefaultColumnModel();
			df.setHeaderName("instructor");
			df.setField("instructor");
			df.setWidth(150);
			model.getDatamodel().getColumnModelList().add(df);
			
			df = new DefaultColumnModel();
			df.setHeaderName("internal");
			df.setField("internal");
			df.setWidth(150);
			model.getDatamodel().getColumnModelList().add(df);
			
			df = new DefaultColumnModel();
			df.setHeaderName("location");
			df.setField("location");
			df.setWidth(150);
			model.getDatamodel().getColumnModelList().add(df);
 
			df = new DefaultColumnModel();
			df.setHeaderName("Status");
			df.setField("status");
			df.setWidth(150);
			df.setRendered(true);
			model.getDatamodel().getColumnModelList().add(df);
 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only reports the change as a message and writes nothing back; a null new value, or one equal
	 * to the old, adds no message.
	 */
	public void onCellEdit(CellEditEvent event) {
		Object oldValue = event.getOldValue();
		Object newValue = event.getNewValue();
 
		if (newValue != null && !newValue.equals(oldValue)) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO,
					"Cell Changed", "Old: " + oldValue + ", New:" + newValue);
			FacesContext.getCurrentInstance().addMessage(null, msg);
		}
	}
	
	/**
	 * While a new entry is open, new and search are disabled and save, delete, edit and cancel are
	 * enabled, and every field is unlocked.
	 */
	public void btnNewActionperformed(ActionEvent ae) {
		Mode = "save";
		enableAllComp();

		ToolBarUtils.disableBtn("new", true, toolbar);
		ToolBarUtils.disableBtn("save", false, toolbar);
		ToolBarUtils.disableBtn("delete", false, toolbar);
		ToolBarUtils.disableBtn("edit", false, toolbar);
		ToolBarUtils.disableBtn("cancel", false, toolbar);
		ToolBarUtils.disableBtn("search", true, toolbar);
		
		// Re-renders the NKL form so the new button states and field locks show.
		RequestContext.getCurrentInstance().update("NKL");
	}
	
	public void btnSaveActionperformed() {
		
		// The dialog is requested on every save attempt, before the title check, whatever the
		// outcome.
		dutil.showDialog("INF", SMDialogUtil.type.CONF, "9097665", "", null);

		// The title is trimmed here and each stored title is trimmed in checkDuplicateRow, and the
		// match ignores case, so " java" already in the list blocks a new "Java ". A row is saved
		// only when this returns true, meaning no match, or when an edited row keeps its own title.
		boolean update = Mode.equals("update") && current != null;
		// Stays false when the title check fails, the service throws, or the count is zero; all
		// three end at the Failed message. Editing "Java" to "C" calls checkDuplicateRow("C"), so
		// only another row titled "C" blocks it.
		boolean saved = false;
		if ((update && current.getTitle().trim().equalsIgnoreCase(model.getDatamodel().getCoursetitle().trim()))
				|| checkDuplicateRow(model.getDatamodel().getCoursetitle().trim())) {
			Chargedetailreport1 co = new Chargedetailreport1();
			// The untrimmed form text is stored; only the comparison trims, so "Java " keeps its
			// trailing space.
			co.setTitle(model.getDatamodel().getCoursetitle());
			co.setInternal(model.getDatamodel().getInternal());
			
			co.setInstructor(model.getDatamodel().getInstructor());
			
			co.setDuration(model.getDatamodel().getDuration());
			co.setLocation(model.getDatamodel().getLocation());
			
			co.setStatus(model.getDatamodel().getStatus());
			
			// Only this row goes to setCharge, or under the edited row's id to updateCharge, in a
			// fresh VDSCountryModel. The local list takes it only when the returned status map counts
			// it stored.
			VDSCountryModel countrymodel=new VDSCountryModel();
			countrymodel.getChargedetailreport1().add(co);
			// Set after the add, which is fine because the list holds this same object; an insert
			// sends a null id for the service to fill.
			co.setId(update ? current.getId() : null);
			try {
				Map statusmap = update ? charge.updateCharge(countrymodel) : charge.setCharge(countrymodel);
				System.out.println("statusmap **"+statusmap);
				// The map must hold "count" as a Number, or the exception is caught and saved
				// stays false. saved is set before the id is read, so a failing id cast still
				// leaves it true.
				saved = ((Number) statusmap.get("count")).intValue() > 0;
				if (!update) {
					co.setId((String) statusmap.get("id"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (saved) {
				if (update) {
					// Replaces every element equal to current; if none is equal the list is
					// unchanged although saved is true.
					Collections.replaceAll(model.getDatamodel().getChargelist(), current, co);
				} else {
					model.getDatamodel().getChargelist().add(co);
				}
				// Mode is not reset here, so later saves keep updating this row's id until New
				// sets "save".
				current = co;
			}
		}
		if (!saved) {
			addMessage("Failed", "Data not saved");
			return;
		}

		// The toolbar reset, field locking and success message below run only once a row was stored.
		ToolBarUtils.disableBtn("new", false, toolbar);
		ToolBarUtils.disableBtn("save", true, toolbar);
		ToolBarUtils.disableBtn("delete", false, toolbar);
		ToolBarUtils.disableBtn("edit", false, toolbar);
		ToolBarUtils.disableBtn("cancel", true, toolbar);
		ToolBarUtils.disableBtn("search", false, toolbar);
		// Locks just the five flags in disableAllComp; title, duration, location, internal,
		// external and status keep their last state.
		disableAllComp();
		addMessage("Success", "Data saved");
		RequestContext.getCurrentInstance().update("NKL");
		
	}
	
	/**
	 * Always INFO severity, the Failed case included; a null client id makes it a global message.
	 */
	public void addMessage(String summary, String detail) {
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_INFO,
				summary, detail);
		FacesContext.getCurrentInstance().addMessage(null, message);
	}
	
	/**
	 * Neither this method nor deletemethod calls the service or changes chargelist; both only
	 * clear the form.
	 */
	public void btnDeleteActionPerformed() {

		 try {
			 Mode = "Delete";
		        System.out.println("Delete Mode Value--" + Mode);
				deletemethod();
				clearFields();
				// Locks ten fields, overriding the status unlock that clearFields just made;
				// totalcost is left as it was.
				model.getStatemodel().setTitle(true);
				model.getStatemodel().setCalender(true);
				model.getStatemodel().setCostperperson(true);
				model.getStatemodel().setDuration(true);
				model.getStatemodel().setExternal(true);
				model.getStatemodel().setInternal(true);
				model.getStatemodel().setInstructor(true);
				model.getStatemodel().setLocation(true);
				model.getStatemodel().setParticipants(true);
				model.getStatemodel().setStatus(true);
				setAction("delete");
				System.out.println("after");
			
		} catch (Exception e) {
			System.out.println("Exception");
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Holds the raw service list from the last retrieve.
	 */
	List all = new ArrayList();
	
	private void retrieve() {
		try {
			// Any exception here is caught and printed, so the constructor still finishes.
			all = this.charge.getCharge().getChargedetailreport1();

			// A null or empty result keeps whatever list initializeValues set.
			if (all != null && all.size() > 0) {
				System.out.println("length of code----->" + all.size());

				// Copies into a fresh ArrayList, so later adds and replaces do not touch the
				// service's list.
				model.getDatamodel().setChargelist(new ArrayList<Chargedetailreport1>());
				model.getDatamodel().getChargelist().addAll(all);

			}
			RequestContext.getCurrentInstance().update("NKL");

		} catch (Exception e) {

			e.printStackTrace();
		}

	}
	
	/**
	 * Sets Mode without checking that a row is selected; save then falls back to an insert while
	 * current is null. Instructor is not unlocked here.
	 */
	public void btnEditActionPerformed() {

		Mode = "update";
		System.out.println("edit@@@@@");
		setAction("edit");
		model.getStatemodel().setTitle(false);
		model.getStatemodel().setDuration(false);
		model.getStatemodel().setInternal(false);
		model.getStatemodel().setExternal(false);	
		model.getStatemodel().setStatus(false);
		model.getStatemodel().setLocation(false);
		System.out.println("Edit Mode Value-- end" + Mode);
		
		
	}
	
	/**
	 * Asks PrimeFaces to re-render ten components by client id.
	 */
	private void update() {
		RequestContext.getCurrentInstance().update("SVD-SVD_ContractCode");
		RequestContext.getCurrentInstance().update("SVD-SVD_ContractName");
		RequestContext.getCurrentInstance().update("SVD-SVD_VendorCode");
		RequestContext.getCurrentInstance().update("SVD-SVD_VendorName");
		RequestContext.getCurrentInstance().update("SVD-SVD_PortCode");
		RequestContext.getCurrentInstance().update("SVD-SVD_PortName");
		RequestContext.getCurrentInstance().update("SVD-SVD_SubActivity");
		RequestContext.getCurrentInstance().update("SVD-SVD_AgencyCode");
		RequestContext.getCurrentInstance().update("SVD-SVD_AgencyName");
		RequestContext.getCurrentInstance().update("SVD-SVD_lbl_SubActivity");

	}
	
/**
 * Sets a toolbar preset chosen by trimmed, case-insensitive name; a null type throws, and an
 * unknown name changes nothing. "save", "cancel" and "search" give the same states, and "delete"
 * leaves only New enabled.
 */
private void setAction(String type) {
		
		System.out.println("Action 11----" + type);

		if (type.trim().equalsIgnoreCase("New")) {

			ToolBarUtils.disableBtn("new", true, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", false, toolbar);
			ToolBarUtils.disableBtn("cancel", false, toolbar);
			ToolBarUtils.disableBtn("edit", true, toolbar);
			ToolBarUtils.disableBtn("delete", true, toolbar);

		} else if (type.trim().equalsIgnoreCase("save")) {

			ToolBarUtils.disableBtn("new", false, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", true, toolbar);
			ToolBarUtils.disableBtn("cancel", true, toolbar);
			ToolBarUtils.disableBtn("edit", false, toolbar);
			ToolBarUtils.disableBtn("delete", false, toolbar);

		}else if (type.trim().equalsIgnoreCase("cancel")) {

			ToolBarUtils.disableBtn("new", false, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", true, toolbar);
			ToolBarUtils.disableBtn("cancel", true, toolbar);
			ToolBarUtils.disableBtn("edit", false, toolbar);
			ToolBarUtils.disableBtn("delete", false, toolbar);
			
		}else if (type.trim().equalsIgnoreCase("Newcancel")) {

			ToolBarUtils.disableBtn("new", false, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", true, toolbar);
			ToolBarUtils.disableBtn("cancel", true, toolbar);
			ToolBarUtils.disableBtn("edit", true, toolbar);
			ToolBarUtils.disableBtn("delete", true, toolbar);
			
		} else if (type.trim().equalsIgnoreCase("search")) {

			ToolBarUtils.disableBtn("new", false, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", true, toolbar);
			ToolBarUtils.disableBtn("cancel", true, toolbar);
			ToolBarUtils.disableBtn("edit", false, toolbar);
			ToolBarUtils.disableBtn("delete", false, toolbar);

		} else if (type.trim().equalsIgnoreCase("edit")) {

			ToolBarUtils.disableBtn("new", true, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", false, toolbar);
			ToolBarUtils.disableBtn("cancel", false, toolbar);
			ToolBarUtils.disableBtn("edit", true, toolbar);
			ToolBarUtils.disableBtn("delete", true, toolbar);

		} else if (type.trim().equalsIgnoreCase("delete")) {

			ToolBarUtils.disableBtn("new", false, toolbar);
			ToolBarUtils.disableBtn("search", true, toolbar);
			ToolBarUtils.disableBtn("save", true, toolbar);
			ToolBarUtils.disableBtn("cancel", true, toolbar);
			ToolBarUtils.disableBtn("edit", true, toolbar);
			ToolBarUtils.disableBtn("delete", true, toolbar);

		}

	}
	
public void deletemethod() {
		System.out.println("delete");
		clearFields();
	}

	/**
	 * Duration is not cleared; setting the status state to false unlocks that field.
	 */
	private void clearFields() {
		model.getDatamodel().setCoursetitle("");
		model.getDatamodel().setExternal("");
		model.getDatamodel().setInternal("");
		model.getDatamodel().setLocation("");
		model.getDatamodel().setInstructor("");
		model.getStatemodel().setStatus(false);
	}
	
	/**
	 * Only a null chargelist is guarded; an empty selection throws IndexOutOfBoundsException,
	 * which is caught and printed, and current stays unchanged because it is set after get(0).
	 */
	public void doubleclickAction()
	{
		try
		{
			if(model.getDatamodel().getChargelist()!=null) 
			{
				System.out.println("OnselectRow");
				Chargedetailreport1 vo = model.getDatamodel().getSelectedGridChargeList().get(0);
				current = vo;
				System.out.println("e======@@@@");
				System.out.println("title===="+vo.getTitle());
				System.out.println("internal===="+vo.getInternal());
				System.out.println("duration===="+vo.getDuration());
				System.out.println("status===="+vo.getStatus());
				System.out.println("location===="+vo.getLocation());
				System.out.println("instructor===="+vo.getInstructor());
				
				model.getDatamodel().setCoursetitle(vo.getTitle());
				model.getDatamodel().setInternal(vo.getInternal());
				
				model.getDatamodel().setDuration(vo.getDuration());
				model.getDatamodel().setLocation(vo.getLocation());
				model.getDatamodel().setStatus(vo.getStatus());
				
				model.getDatamodel().setInstructor(vo.getInstructor());
				
				// Search is left as it was; save and cancel are disabled until Edit or New.
				ToolBarUtils.disableBtn("edit", false, toolbar);
				ToolBarUtils.disableBtn("new", false, toolbar);
				ToolBarUtils.disableBtn("delete", false, toolbar);
				ToolBarUtils.disableBtn("save", true, toolbar);
				ToolBarUtils.disableBtn("cancel", true, toolbar);
				
				// These six fields are refreshed by id, and then the whole NKL form is refreshed.
				ArrayList cmpupd = new ArrayList();
				cmpupd.add("NKL-title");
				cmpupd.add("NKL-internal");
				cmpupd.add("NKL-duration");
				cmpupd.add("NKL-instructor");
				cmpupd.add("NKL-location");
				cmpupd.add("NKL-status");
				
				RequestContext.getCurrentInstance().update(cmpupd);
				RequestContext.getCurrentInstance().update("NKL");
		
		}
		}
		catch (Exception e) {
			System.out.println("Error in gridrowdoubleselect method");
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true when no stored title, trimmed and compared ignoring case, equals coursetitle,
	 * and also when the list is null or empty. For rows "Java " and "C" with "java", the first
	 * matches, the loop breaks and false is returned. A row with a null title throws
	 * NullPointerException, which save does not catch.
	 */
	public boolean checkDuplicateRow(String coursetitle) {
		RequestContext.getCurrentInstance().update("PAP-PAP_accesspannel");
		int cnt=0;
		
		System.out.println("inside checkDuplicateRow");
		boolean flag = true;
		
		Chargedetailreport1 vo = null;

		click = false;

		if (model.getDatamodel().getChargelist() != null) {
			cnt=model.getDatamodel().getChargelist().size();
			if (model.getDatamodel().getChargelist().size() > 0) {
				for (int i = 0; i < cnt; i++) {
					System.out.println("Inside ----");
					vo = model.getDatamodel().getChargelist().get(i);
					
					// The argument itself is not trimmed here; save trims it first.
					if (vo.getTitle().trim().equalsIgnoreCase(coursetitle)) {
						click = true;
						break;
					}

				}
				
				
				if (click ) {
					flag = false;
				}
			}
		}
		
		return flag;
	}
	/**
	 * false means unlocked; all eleven flags are cleared, including the ones that disableAllComp
	 * leaves alone.
	 */
	public void enableAllComp() {
		
		model.getStatemodel().setCalender(false);
		model.getStatemodel().setCostperperson(false);
		model.getStatemodel().setDuration(false);
		model.getStatemodel().setExternal(false);
		model.getStatemodel().setInstructor(false);
		model.getStatemodel().setInternal(false);
		model.getStatemodel().setLocation(false);
		model.getStatemodel().setParticipants(false);
		model.getStatemodel().setStatus(false);
		model.getStatemodel().setTitle(false);
		model.getStatemodel().setTotalcost(false);
	}

	/**
	 * true means locked; only these five flags are set.
	 */
	public void disableAllComp() {
		model.getStatemodel().setCalender(true);
		model.getStatemodel().setCostperperson(true);
		model.getStatemodel().setInstructor(true);
		
		model.getStatemodel().setParticipants(true);
		model.getStatemodel().setTotalcost(true);
	}

}
