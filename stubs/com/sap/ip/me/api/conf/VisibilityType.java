/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.conf;

public final class VisibilityType {

    /**
     * Each manager works on its own copy of the store until it commits.
     */
    public static final VisibilityType SEPARATED = new VisibilityType();

    private VisibilityType() {
    }
}
