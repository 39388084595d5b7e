package com.welmetec.lrp.nfr.jsf.utils;

/**
 * Stand-in for the maker's toolbar helper.
 */
public class ToolBarUtils {

    public static void disableBtn(String name, boolean disabled, AbsToolBarUtils toolbar) {
        toolbar.getDisabled().put(name, disabled);
    }
}
