package com.welmetec.jsf.nfr.module;

import java.io.Serializable;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Stand-in for the maker's rights check, which is not served here: it lets every call proceed.
 */
public class RightsIntercptor implements Serializable {

    @AroundInvoke
    public Object check(InvocationContext ic) throws Exception {
        return ic.proceed();
    }
}
