/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands each line on to java.util.logging, under the application's name.
 */
public class AppLog extends AbstractLogging {

    private final Logger logger;

    private AppLog(String application) {
        logger = Logger.getLogger(application);
    }

    public static AbstractLogging getInstance(String application) {
        return new AppLog(application);
    }

    public void log(int level, String message, Object argument) {
        logger.log(Level.INFO, message, argument);
    }
}
