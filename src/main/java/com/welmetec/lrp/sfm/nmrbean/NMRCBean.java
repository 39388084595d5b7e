/*
 * Backs a view-scoped page under the name nmrCBean. After injection it builds the NMRModel, a
 * dialog helper and an NMRCtrl, and hands the controller these along with the injected logger,
 * toolbar and VDS invoker. The new, save, edit and delete toolbar actions pass straight to that
 * controller, and RightsIntercptor wraps the bean's method calls.
 */
package com.welmetec.lrp.sfm.nmrbean;

import com.welmetec.jsf.nfr.module.RightsIntercptor;
import com.welmetec.lrp.jsf.context.scope.LRPViewScope;
import com.welmetec.lrp.nfr.jsf.utils.AbsToolBarUtils;
import com.welmetec.lrp.nfr.jsf.utils.ILogger;
import com.welmetec.lrp.nfr.jsf.utils.IToolBar;
import com.welmetec.lrp.nfr.jsf.utils.SMDialogUtil;
import com.welmetec.lrp.nfr.main.bean.ToolbarCBean;
import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;
import com.welmetec.lrp.sfm.nmr.ctrl.NMRCtrl;
import com.welmetec.lrp.sfm.nmr.model.NMRModel;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.inject.Inject;
import javax.inject.Named;
import javax.interceptor.Interceptors;

import org.primefaces.event.SelectEvent;

/**
 * This backing bean used for some functionality like save, update, delete. When
 * The end user click one of these button this bean is act as a mediator between
 * control and UI
 */
@Named(value = "nmrCBean")
@LRPViewScope
@Interceptors(RightsIntercptor.class)
public class NMRCBean implements Serializable, IToolBar {

    /**
     * Model and ctrl are built in init rather than injected, so both are null until the container
     * has run it.
     */
    NMRModel model;
    NMRCtrl ctrl;
    @Inject
    ILogger logger;

    @Inject
    ToolbarCBean toolbar;

    @Inject
    VDSInvoker vds;

    SMDialogUtil dutil;

    public NMRCBean() {

    }

    /**
     * Runs after injection, because logger, toolbar and vds are still null inside the constructor.
     * The ctrl is created last because it takes the model and dialog helper built just above.
     */
    @PostConstruct
    public void init() {
        model = new NMRModel();
        dutil = new SMDialogUtil();
        ctrl = new NMRCtrl(logger, model, toolbar,dutil, vds);
    }

    public NMRModel getModel() {
        return model;
    }

    /**
     * Only reassigns this field; it does not rebuild ctrl, which was handed the model from init.
     */
    public void setModel(NMRModel model) {
        this.model = model;
    }

    public NMRCtrl getCtrl() {
        return ctrl;
    }

    public void setCtrl(NMRCtrl ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Returns this same instance, so an expression that reads object gets the bean itself.
     */
    public NMRCBean getObject() {
        return this;
    }

    /**
     * Only the new action forwards the event to ctrl; save, edit and delete call ctrl with no
     * arguments. All four return true whatever ctrl does, unless ctrl throws.
     */
    public boolean btnNewActionPerformed(ActionEvent ae) {
        ctrl.btnNewActionperformed(ae);
        return true;
    }

    public boolean btnSaveActionPerformed(ActionEvent ae) {
        ctrl.btnSaveActionperformed();
        return true;
    }

    public boolean btnEditActionPerformed(ActionEvent ae) {
        ctrl.btnEditActionPerformed();
        return true;
    }

    public boolean btnDeleteActionPerformed(ActionEvent ae) {
        ctrl.btnDeleteActionPerformed();
        return true;
    }

    @Override
    public boolean btnCancelActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnToolBarSearchActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnSaveReturn(SelectEvent se) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnToolBarSearchReturn(SelectEvent se) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public boolean btnSaveAsActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnExportActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnMoveLastActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnMoveFirstActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnForwardActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnBackwardFirstActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean btnPrintActionPerformed(ActionEvent ae) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Exposes the injected ToolbarCBean as the AbsToolBarUtils that the IToolBar contract asks
     * for; it is null before injection.
     */
    @Override
    public AbsToolBarUtils getToolBarBean() {
       return toolbar;
    }
    
}
