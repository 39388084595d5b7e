package com.welmetec.lrp.nfr.jsf.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's toolbar state: whether each button (new, save, edit, ...) is disabled.
 * A button never set is enabled.
 */
public abstract class AbsToolBarUtils implements Serializable {

    private final Map<String, Boolean> disabled = new HashMap<>();

    public Map<String, Boolean> getDisabled() {
        return disabled;
    }
}
