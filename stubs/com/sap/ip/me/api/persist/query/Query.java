/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.query;

public class Query {

    private final String classtype;
    private final Condition condition;
    private final SortOrder sortOrder;

    Query(String classtype, Condition condition, SortOrder sortOrder) {
        this.classtype = classtype;
        this.condition = condition;
        this.sortOrder = sortOrder;
    }

    public String getClasstype() {
        return classtype;
    }

    public Condition getCondition() {
        return condition;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }
}
