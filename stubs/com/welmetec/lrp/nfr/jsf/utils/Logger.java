package com.welmetec.lrp.nfr.jsf.utils;

/**
 * Stand-in: the one ILogger that CDI injects.
 */
public class Logger implements ILogger {
}
