/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.services.MEException;

public class PersistenceException extends MEException {

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
