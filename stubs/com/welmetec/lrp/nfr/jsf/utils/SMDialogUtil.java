package com.welmetec.lrp.nfr.jsf.utils;

import java.io.Serializable;

import javax.faces.application.FacesMessage;

import org.primefaces.context.RequestContext;

/**
 * Stand-in for the maker's dialog helper: shows the header and the message code in a dialog.
 */
public class SMDialogUtil implements Serializable {

    public enum type {
        CONF
    }

    public void showDialog(String header, type kind, String messageCode, String detail, Object param) {
        RequestContext.getCurrentInstance().showMessageInDialog(
                new FacesMessage(FacesMessage.SEVERITY_INFO, header, messageCode));
    }
}
