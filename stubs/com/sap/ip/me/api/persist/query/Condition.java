/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.core.PersistenceContainer;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

public class Condition {

    private final AttributeDescriptor attribute;
    private final RelationalOperatorType operator;
    private final String value;

    Condition(AttributeDescriptor attribute, RelationalOperatorType operator, String value) {
        this.attribute = attribute;
        this.operator = operator;
        this.value = value;
    }

    public boolean isMetBy(PersistenceContainer container) {
        String text = String.valueOf(container.getAttributeValue(attribute));
        if (operator == RelationalOperatorType.STARTS_WITH) {
            return text.startsWith(value);
        }
        return text.compareTo(value) > 0;
    }
}
