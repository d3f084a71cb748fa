/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistenceContainer;

/**
 * An application object that wraps one stored container.
 */
public interface PersistableEntity {

    PersistenceContainer getPersistedObject();

    String getEntityKey();

    String getClasstype();
}
