/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.services;

public interface MeIterator {

    boolean hasNext();

    Object next();
}
