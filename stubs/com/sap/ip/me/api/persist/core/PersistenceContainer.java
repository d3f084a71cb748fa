/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

import java.io.Serializable;
import java.util.Hashtable;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * One stored object: its class type, its key and its attribute values. A value may be another
 * container.
 */
public class PersistenceContainer implements Serializable {

    private final String classtype;
    private final String key;
    final Hashtable values = new Hashtable();

    PersistenceContainer(String classtype, String key) {
        this.classtype = classtype;
        this.key = key;
    }

    public String getClasstype() {
        return classtype;
    }

    public String getKey() {
        return key;
    }

    public Object getAttributeValue(AttributeDescriptor attribute) {
        return values.get(attribute.getName());
    }

    public void setAttributeValue(AttributeDescriptor attribute, Object value) {
        values.put(attribute.getName(), value);
    }
}
