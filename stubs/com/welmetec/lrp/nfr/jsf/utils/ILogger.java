package com.welmetec.lrp.nfr.jsf.utils;

import java.io.Serializable;

/**
 * Stand-in for the maker's logger, which is not served here. The module calls none of it.
 */
public interface ILogger extends Serializable {
}
