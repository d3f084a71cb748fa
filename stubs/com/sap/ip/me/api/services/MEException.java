/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.services;

public class MEException extends Exception {

    public MEException(String message, Throwable cause) {
        super(message, cause);
    }
}
