package com.welmetec.nfr.component.datatable;

import java.io.Serializable;

/**
 * Stand-in for the maker's grid column: its header, the row field it shows, its width, and
 * whether it is rendered (unless set otherwise, like JSF's own rendered).
 */
public class DefaultColumnModel implements Serializable {

    private String headerName;
    private String field;
    private int width;
    private boolean rendered = true;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isRendered() {
        return rendered;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }
}
