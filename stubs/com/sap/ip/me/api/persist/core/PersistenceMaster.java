/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * Describes the application's class types.
 */
public interface PersistenceMaster {

    ClassDescriptor getClassDescriptor(String classtype);
}
