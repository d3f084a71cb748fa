/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.query;

import java.util.Comparator;

import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * One attribute and its direction, or a list of orders where each breaks the ties of the one before.
 */
public class SortOrder implements Comparator {

    private AttributeDescriptor attribute;
    private boolean ascending;
    private SortOrder[] orders;

    SortOrder(AttributeDescriptor attribute, boolean ascending) {
        this.attribute = attribute;
        this.ascending = ascending;
    }

    SortOrder(SortOrder[] orders) {
        this.orders = orders;
    }

    public int compare(Object a, Object b) {
        if (orders != null) {
            int result = 0;
            for (int i = 0; i < orders.length && result == 0; i++) {
                result = orders[i].compare(a, b);
            }
            return result;
        }
        Comparable valueA = (Comparable) ((PersistenceContainer) a).getAttributeValue(attribute);
        Object valueB = ((PersistenceContainer) b).getAttributeValue(attribute);
        int result = valueA.compareTo(valueB);
        return ascending ? result : -result;
    }
}
