/* Stand-in for the mobile client runtime's API, written from this project's calls. */
package com.sap.ip.me.api.runtime.jsp;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractMEHttpServlet extends HttpServlet {

    public abstract String getApplicationName();

    public abstract void doInitialize() throws ServletException;

    public abstract String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException;

    public void init() throws ServletException {
        doInitialize();
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The event is named by the first "_event_" parameter (a button), else by the "event" parameter (a link).
        String eventName = null;
        Enumeration names = request.getParameterNames();
        while (eventName == null && names.hasMoreElements()) {
            String name = (String) names.nextElement();
            if (name.startsWith("_event_")) {
                eventName = name.substring("_event_".length());
            }
        }
        if (eventName == null) {
            eventName = request.getParameter("event");
        }
        if (eventName == null) {
            eventName = "";
        }
        String nextJSP = doHandleEvent(eventName, request, response);
        request.getRequestDispatcher(nextJSP).forward(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }
}
