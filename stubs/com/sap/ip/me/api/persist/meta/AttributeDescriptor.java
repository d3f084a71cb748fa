/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.meta;

/**
 * A named attribute; containers keep their values under this name.
 */
public class AttributeDescriptor {

    private final String name;

    public AttributeDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
