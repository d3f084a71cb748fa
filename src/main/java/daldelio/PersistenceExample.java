/*
 * Servlet for a client application that shows the stored cars as a paged, sortable table filtered
 * by make, and lets the user add, delete, save and open entries. doInitialize prepares persistence
 * and example data, then resets list, filter and sort state. For each request, doHandleEvent loads
 * the view bean and data handler from the session and runs the event name through a chain of
 * independent checks that change paging, sort, filter or list mode and rebuild the handler. It
 * then refills the view bean with loadBean and puts both beans back into the session before
 * returning the next JSP path. The view state lives in instance fields, so every session served by
 * this servlet instance shares it.
 */
package daldelio;

import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.runtime.jsp.AbstractMEHttpServlet;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import daldelio.bean.BasicDataHandler;
import daldelio.bean.TableViewDefinition;
import daldelio.datafactory.ReadWriteEntities;

public class PersistenceExample extends AbstractMEHttpServlet implements Constants {

    /**
     * Public and static; doInitialize resets it to 0.
     */
    public static int idCounter = 0;

    private  TableViewDefinition tableViewDefinition;
    private  BasicDataHandler dataHandler ;

    private String headLine;
    
    /**
     * True while the full list is shown; the list event flips it, and it is passed to every
     * BasicDataHandler.instance call.
     */
    boolean listall;
    /**
     * I_ALL while no filter is set, 0 while the make filter is on.
     */
    private int filter_index;
    /**
     * Index of the first row on the current page; the navigation events keep it between 0 and the
     * start of the last page.
     */
    private  int start_index;
    /**
     * 0 sorts by make and 1 by model, matching the two sort events and the header icons.
     */
    private int sort_index ;
    private boolean sort_ascending;
    private String buttontext;
    private String pageTitle;
    private String currentPageFooter;
    private String buttontextQuery;
    /**
     * filter_string is the raw request value given to the data handler; current_filter_string is
     * the escaped footer text.
     */
    private String filter_string, current_filter_string;
    /**
     * Holds HTML submit buttons; setCommands rebuilds it and loadBean hands it to the view bean.
     */
    private Vector commandLine = new Vector();

    public String getApplicationName() {
        return MI_APPLICATION_NAME;
    }

    /**
     * Persistence must be set up before the example entries are written, and setListPartial and
     * setFilterOff must run before setCommands, because setCommands reads the button texts they
     * set.
     */
    public void doInitialize() throws ServletException {
        idCounter = 0;
        ReadWriteEntities.setupPersistenceRuntime();
        ReadWriteEntities.writeExampleEntries();

        setListPartial();
        setFilterOff();

        sort_index = 0;
        sort_ascending = true;

        ClassLoader cl = getClass().getClassLoader();
        AbstractLogging aLogger = AppLog.getInstance(MI_APPLICATION_NAME);
        aLogger.log(90, "MIClientInfo: Create MIClientInfoServlet.doInitialize with Classloader {0}", cl == null ? "(null)" : cl.toString());
        setCommands();
    }

    public String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response) throws
            ServletException, IOException {

        // Defaults for a plain menu page; the event checks below overwrite only what they need.
        String nextJSP = INITIAL_JSP;
        pageTitle = "Car Inventory";
        currentPageFooter = "menu.jsp";
        headLine = WELCOME_MESSAGE;

        // get beans
        getBeansFromContext(request);
        // The checks are separate if statements, not else-if, so every one is tested against the
        // same event name.
        if (eventName.equals(EVENT_LIST)) {
            // Switches to the other mode, so the button toggles between the partial and the full
            // list.
            if (listall) {
                setListPartial();
            } else {
                setListAll();
            }
            dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        }
        if (eventName.equals(EVENT_ADDENTRY)) {
            pageTitle = "Add car/license";
            currentPageFooter = "add.jsp";
            nextJSP = ADD_JSP;
        }
        if (eventName.equals(EVENT_QUERY)) {
            // configure Query Menu
            nextJSP = QUERY_JSP;
        }
        if (eventName.equals(EVENT_DELENTRY)) {
            nextJSP = deleteEntry(request);
        }
        if (eventName.equals(EVENT_SAVE)) {
            // Calls commit on the session's current handler.
            dataHandler.commit();
        }
        if (eventName.equals(EVENT_SORTBYMAKE)) {
            sort_index = 0;
            // The direction is shared by both columns, so any click on a sort header flips it.
            // Ascending by make followed by a click on Model gives descending by model.
            if (sort_ascending) {
                sort_ascending = false;
            } else {
                sort_ascending = true;
            }
            dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        }
        if (eventName.equals(EVENT_SORTBYMODEL)) {
            sort_index = 1;
            if (sort_ascending) {
                sort_ascending = false;
            } else {
                sort_ascending = true;
            }
            dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        }

        if (eventName.equals(EVENT_ADDENTRYCANCEL)) {
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_ADDENTRYSUBMIT)) {
            nextJSP = addEntry(request);
        }
        if (eventName.equals(EVENT_DELETEENTRYSUBMIT)) {
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_QUERYCANCEL)) {
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_QUERYSUBMIT)) {
            nextJSP = setFilter(request);
        }
        if (eventName.equals(EVENT_FIRSTPAGE)) {
            start_index = 0;
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_LASTPAGE)) {
            // Start of the last page, from the row count saved by the last loadBean. With 12 rows,
            // (11 / 5) * 5 = 10; with 0 rows, Java integer division gives (-1 / 5) = 0.
            start_index = ((tableViewDefinition.getRowsInDataset() - 1) / MAX_TABLE_ROWS) * MAX_TABLE_ROWS;
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_PAGEUP)) {
            // Moves back only when a full page lies before the current start, so it never goes
            // below 0.
            if (start_index >= MAX_TABLE_ROWS) {
                start_index -= MAX_TABLE_ROWS;
            }
            nextJSP = INITIAL_JSP;
        }
        if (eventName.equals(EVENT_PAGEDOWN)) {
            // The guard keeps start_index within the handler's rows.
            if (start_index + MAX_TABLE_ROWS < dataHandler.getDataCount()) {
                // With 12 rows and start 5, 10 < 12 moves to 10; from 10, 15 < 12 fails and the
                // page stays.
                start_index += MAX_TABLE_ROWS;
            }
            nextJSP = INITIAL_JSP;
        }
        if (eventName.startsWith(EVENT_GOTOPAGE)) {
            String inputField = request.getParameter("GOTO_PAGE");
            int number;
            try {
                number = Integer.parseInt(inputField);
            } catch (NumberFormatException e) {
                // A missing, empty or non-numeric field keeps the current page.
                number = start_index / MAX_TABLE_ROWS + 1;
            }
            // Page numbers count from 1. With 12 rows, page 3 gives start 10, page 9 gives 40 and
            // is cut to 10 by the max check, and page 0 gives -5 and is raised to 0.
            start_index = (number - 1) * MAX_TABLE_ROWS;
            int max_index = ((tableViewDefinition.getRowsInDataset() - 1) / MAX_TABLE_ROWS) * MAX_TABLE_ROWS;
            if (start_index > max_index) {
                start_index = max_index;
            }
            if (start_index < 0) {
                start_index = 0;
            }
            nextJSP = INITIAL_JSP;
        }

        //Here we handle the user clicking on one of the rows/entries or details button
        if (getDetailPage(eventName)) {
            nextJSP = DETAIL_JSP;
        }

        // set up web beans
        loadBean();

        // put beans into context
        putBeansIntoContext(request);

        return nextJSP;
    }

    /**
     * Compares the event name with column 0 of each visible row. If several rows match, the last
     * one stays selected.
     */
    private boolean getDetailPage( String eventName ) {
        boolean event=false;
        for(int i=0;i<tableViewDefinition.getTableRows();i++) {
            if (eventName.equals( dataHandler.getCurrentSubTableContent(i,0) ) ) {
                event=true;
                tableViewDefinition.setSelected_index(i);
            }
        }
        return event;
    }

    /**
     * Stays on the delete page when no box was checked, and returns to the menu otherwise.
     */
    private String deleteEntry(HttpServletRequest request) {
        String nextJSP = null;
        boolean aRowWasChecked = false;

        // A row's checkbox parameter is named after its column-0 value and is present only when
        // the box is checked.
        for (int i = 0; i < tableViewDefinition.getTableRows(); i++) {
            String check = request.getParameter(dataHandler.getCurrentSubTableContent(i, 0));
            if (check != null) {
                aRowWasChecked=true;
                String car = dataHandler.getCurrentSubTableContent(i, 0);
                // Rows with an empty column-0 value are skipped.
                if (car.length() > 0) {
                    ReadWriteEntities.deleteEntity(car);
                    // Rebuilt after each deletion so the handler reflects the removal with the
                    // current filter, sort and list mode.
                    dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
                }
            }
        }
        nextJSP = INITIAL_JSP;
        if(!aRowWasChecked) {
            nextJSP = DELETE_JSP;
        }
        return nextJSP;
    }

    private String addEntry(HttpServletRequest request) {
        // Form fields are read by their upper-case names and passed to addEntry in this order.
        String make = request.getParameter("MAKE");
        String model = request.getParameter("MODEL");
        String engine = request.getParameter("ENGINE");
        String cylinders = request.getParameter("CYLINDERS");
        String valves = request.getParameter("VALVES");
        String lic = request.getParameter("LICENSE");
        try {
            dataHandler.addEntry(make, model, engine, cylinders, valves, lic);
        } catch (NumberFormatException e) {
            // Empty or non-numeric cylinders or valves: nothing is written and the add page is
            // shown again.
            return ADD_JSP;
        }
        // Rebuilt so the new entry shows up under the current filter and sort.
        dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        return INITIAL_JSP;
    }

    private String setFilter(HttpServletRequest request) {
        // The MAKE field of the query form is the only filter input. An empty value turns the
        // filter off, and any other value filters on column 0.
        filter_string = request.getParameter("MAKE");
        if (filter_string.length() == 0) {
            // Filter is turned off
            setFilterOff();
        } else {
            setFilterOn(0, filter_string);
        }
        dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        return INITIAL_JSP;
    }

    private void getBeansFromContext(HttpServletRequest request) {
        // The session attributes "tableViewDefinition" and "dataHandler" carry the beans between
        // requests; a new session starts with fresh ones.
        tableViewDefinition = (TableViewDefinition) request.getSession().getAttribute("tableViewDefinition");
        if (tableViewDefinition == null) {
            tableViewDefinition = new TableViewDefinition();
        }

        dataHandler = (BasicDataHandler) request.getSession().getAttribute("dataHandler");
        if (dataHandler == null) {
            dataHandler = BasicDataHandler.instance(filter_index, sort_index, sort_ascending, filter_string, listall);
        }
    }

    public void loadBean() {
        // The left header holds a home link image; the right header shows fixed text.
        tableViewDefinition.setHeaderPanelEntryLeft("<a href=\"http://" + "127.0.0.1" + ":" + "4444" + "/me\" > <img src=\"mimes/milogo.gif\" alt=\"MI Home\" ></a>");

        tableViewDefinition.setHeaderPanelEntryRight("MDK");
        // Rebuilt before setCommandLine so the query and list buttons show the current filter and
        // list mode.
        setCommands();
        tableViewDefinition.setFooterPanelEntryLeft(current_filter_string);
        tableViewDefinition.setFooterPanelEntryRight(currentPageFooter);
        tableViewDefinition.setCommandLine(commandLine);
        tableViewDefinition.setCenterPageTitle(pageTitle);
        setTableHeader();
        // Copies MAX_TABLE_ROWS rows starting at start_index into the sub-array that
        // getCurrentSubTableContent reads in getDetailPage and deleteEntry.
        dataHandler.copyDataArrayToSubArray(start_index, MAX_TABLE_ROWS);
        tableViewDefinition.setTableRows(MAX_TABLE_ROWS);
        tableViewDefinition.setTableColumns(dataHandler.getColumns());
        tableViewDefinition.setRowsInDataset(dataHandler.getDataCount());
        tableViewDefinition.setCurrentIndex(start_index);

    }

    private void putBeansIntoContext(HttpServletRequest request) {
        // A null bean removes its attribute instead of storing null.
        if (tableViewDefinition == null) {
            request.getSession().removeAttribute("tableViewDefinition");
        } else {
            request.getSession().setAttribute("tableViewDefinition", tableViewDefinition);
        }

        if (dataHandler == null) {
            request.getSession().removeAttribute("dataHandler");
        } else {
            request.getSession().setAttribute("dataHandler", dataHandler);
        }
    }

    /**
     * The button text names the other mode: while the partial list is shown, the button offers
     * "List all".
     */
    public void setListPartial() {
        listall = false;
        buttontext = "List all";
    }

    public void setListAll() {
        listall = true;
        buttontext = "Car list";

    }

    private void setFilterOff() {
        filter_index = I_ALL;
        buttontextQuery = BUTTON_QUERY_TEXT;
        current_filter_string = "No Filter";
    }

    private void setFilterOn(int Index, String filter_string) {
        buttontextQuery = BUTTON_QUERY_RESET_TEXT;
        // Escaped because the footer shows it as HTML. Whatever the index argument, filter_index
        // is set to 0.
        current_filter_string = "Filter: " + escapeHtml(filter_string);
        filter_index = 0;
    }

    /**
     * A null value is returned as null. For example, "A&B" becomes "A&amp;B".
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // Sized to the input length; it grows when an entity is longer than the character it
        // replaces.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                // Only these five characters change; "<b>" becomes "&lt;b&gt;".
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private void setCommands() {
        // Cleared first because loadBean calls this on every request; without it the buttons would
        // pile up.
        commandLine.clear();
        commandLine.add("<input type=\"submit\" value=\"Add\" class=\"image\" name=\"_event_" + EVENT_ADDENTRY + "\">");
        commandLine.add("<input type=\"submit\" value=\"" + buttontextQuery + "\" class=\"image\" name=\"_event_" + EVENT_QUERY + "\">");
        commandLine.add("<input type=\"submit\" value=\"" + buttontext + "\" class=\"image\" name=\"_event_" + EVENT_LIST + "\">");
        commandLine.add("<input type=\"submit\" value=\"Delete\" class=\"image\" name=\"_event_" + EVENT_DELENTRY + "\">");
        commandLine.add("<input type=\"submit\" value=\"Save\" class=\"image\" name=\"_event_" + EVENT_SAVE + "\">");
    }

    private void setTableHeader() {
        // Four header cells: an empty one over the first column, Make and Model as sort links, and
        // License as plain text.
        tableViewDefinition.initTableHeader(4);
        tableViewDefinition.setTableHeaderEntry(0, "&nbsp;");
        tableViewDefinition.setTableHeaderEntry(1, "<a href=\"?event=" + EVENT_SORTBYMAKE + "\" > <img src=\"" + getMimeMakeFileName() + "\" border=\"0\">Make</a>");
        tableViewDefinition.setTableHeaderEntry(2, "<a href=\"?event=" + EVENT_SORTBYMODEL + "\" > <img src=\"" + getMimeModelFileName() + "\" border=\"0\">Model</a>");
        tableViewDefinition.setTableHeaderEntry(3, "License");
    }

    private String getMimeMakeFileName() {
        // Shows the no-sort icon unless sort_index is 0; with make sorted, it shows ascending or
        // descending according to sort_ascending.
        String mime = "mimes/nosort.gif";
        if (sort_index == 0) {
            mime = "mimes/ascending.gif";
            if (!sort_ascending) {
                mime = "mimes/descending.gif";
            }
        }
        return mime;
    }

    private String getMimeModelFileName() {
        // Same as the make icon, but for sort_index 1.
        String mime = "mimes/nosort.gif";
        if (sort_index == 1) {
            mime = "mimes/ascending.gif";
            if (!sort_ascending) {
                mime = "mimes/descending.gif";
            }
        }
        return mime;
    }




}
