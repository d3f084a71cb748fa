/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.logging;

public abstract class AbstractLogging {

    /**
     * {0} in the message is replaced by the argument.
     */
    public abstract void log(int level, String message, Object argument);
}
