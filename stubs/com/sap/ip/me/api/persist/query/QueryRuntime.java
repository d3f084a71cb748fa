/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

public class QueryRuntime {

    private static final QueryRuntime instance = new QueryRuntime();

    public static QueryRuntime getInstance() {
        return instance;
    }

    public Condition createCondition(AttributeDescriptor attribute, RelationalOperatorType operator, String value) {
        return new Condition(attribute, operator, value);
    }

    public SortOrder createSortOrder(AttributeDescriptor attribute, boolean ascending) {
        return new SortOrder(attribute, ascending);
    }

    public SortOrder createSortOrder(SortOrder[] orders) {
        return new SortOrder(orders);
    }

    public Query createQuery(String classtype, Condition condition, SortOrder sortOrder) {
        return new Query(classtype, condition, sortOrder);
    }
}
