/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.query;

/**
 * Operators on text values.
 */
public final class RelationalOperatorType {

    public static final RelationalOperatorType GREATER_THAN = new RelationalOperatorType();
    public static final RelationalOperatorType STARTS_WITH = new RelationalOperatorType();

    private RelationalOperatorType() {
    }
}
