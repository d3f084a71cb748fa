/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

import java.io.File;

import com.sap.ip.me.api.conf.VisibilityType;

/**
 * The committed store is one file, written with Java serialization. The system property
 * me.persistence.file names it; the default is me-persistence.ser in the working directory.
 */
public class PersistenceRuntime {

    private static final PersistenceRuntime instance = new PersistenceRuntime();

    public static PersistenceRuntime getInstance() {
        return instance;
    }

    public void registerPersistenceMaster(PersistenceMaster master) {
        // Nothing to keep: every container carries its own class type.
    }

    public PersistenceManager getPersistenceManager(VisibilityType visibility) {
        return new PersistenceManager(new File(System.getProperty("me.persistence.file", "me-persistence.ser")));
    }
}
