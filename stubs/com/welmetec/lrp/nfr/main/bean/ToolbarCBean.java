package com.welmetec.lrp.nfr.main.bean;

import com.welmetec.lrp.nfr.jsf.utils.AbsToolBarUtils;

import javax.faces.view.ViewScoped;

/**
 * Stand-in for the maker's toolbar bean: the toolbar state of one view.
 */
@ViewScoped
public class ToolbarCBean extends AbsToolBarUtils {
}
