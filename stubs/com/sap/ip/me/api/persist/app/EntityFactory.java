/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistenceContainer;

/**
 * Wraps a container loaded from the store in the application's entity of its class type.
 */
public interface EntityFactory {

    PersistableEntity createEntity(PersistenceContainer container);
}
