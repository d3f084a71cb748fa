/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

public final class TreeOptionType {

    /**
     * Update and delete reach the containers that the object's attributes hold as well.
     */
    public static final TreeOptionType COMPLETE = new TreeOptionType();

    private TreeOptionType() {
    }
}
