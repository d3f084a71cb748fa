/*
 * Shared constants for the car inventory servlet: event names that doHandleEvent compares against,
 * paths of the JSP pages it returns, icon and button texts, the page size and column indexes.
 * Classes implement this interface to use the names unqualified, as PersistenceExample does.
 */
package daldelio;

/**
 * This class provides the static strings used in the context
 */
public interface Constants {
    /**
     * Passed to the MI logging as the log name and returned by the servlet as its application
     * name.
     */
    static public final String MI_APPLICATION_NAME = "MDK_persistence_q_s_miGUI_JSP";
    static public final String MI_FORM_NAME = "MIForm";
    static public final String MI_EVENT_TYPE = "mievt_ty";
    static public final String MI_EVENT_ID = "mievt_id";
    static public final String MI_EVENT_OBJECT = "mievt_obj";
    /**
     * Each EVENT_ value is compared with the incoming event name; setCommands also builds submit
     * button names as "_event_" plus the value, which ties a button to its event.
     */
    static public final String EVENT_LIST = "listEntries";
    static public final String EVENT_QUERY = "queryEntries";
    static public final String EVENT_ADDENTRY = "addEntry";
    static public final String EVENT_DELENTRY = "delEntry";
    static public final String EVENT_SAVE = "saveChanges";
    static public final String EVENT_SORTBYMAKE = "makeSort";
    static public final String EVENT_SORTBYMODEL = "modelSort";
    static public final String EVENT_FIRSTPAGE = "navGoTop";
    static public final String EVENT_LASTPAGE = "navGoBottom";
    static public final String EVENT_PAGEUP = "navGoPageup";
    static public final String EVENT_PAGEDOWN = "navGoPagedown";
    /**
     * Matched with startsWith rather than equals, so any event name that begins with this value
     * counts as a go-to-page request.
     */
    static public final String EVENT_GOTOPAGE = "navGoToPage";
    static public final String ICON_FIRSTPAGE_ENABLED = "mimes/top.gif";
    static public final String ICON_LASTPAGE_ENABLED = "mimes/bottom.gif";
    static public final String ICON_PAGEUP_ENABLED = "mimes/pageup.gif";
    static public final String ICON_PAGEDOWN_ENABLED = "mimes/pagedown.gif";
    static public final String ICON_FIRSTPAGE_DISABLED = "mimes/top_off.gif";
    static public final String ICON_LASTPAGE_DISABLED = "mimes/bottom_off.gif";
    static public final String ICON_PAGEUP_DISABLED = "mimes/pageup_off.gif";
    static public final String ICON_PAGEDOWN_DISABLED = "mimes/pagedown_off.gif";
    static public final String ICON_GOTO_PAGE = "mimes/run.gif";
    static public final String EVENT_ADDENTRYSUBMIT = "addEntrySubmit";
    static public final String EVENT_ADDENTRYCANCEL = "addEntryCancel";
    static public final String EVENT_DELETEENTRYSUBMIT = "deleteEntrySubmit";
    static public final String EVENT_QUERYSUBMIT = "querySubmit";
    static public final String EVENT_QUERYCANCEL = "queryCancel";
    static public final String WELCOME_MESSAGE = "I am a Mobile Infrastructure Client application using the Persistence API";
    static public final String NOT_REGISTERED = "not registered";
    static public final String NOT_SPECIFIED = "not specified";
    /**
     * The JSP paths are the values doHandleEvent returns to choose the next page; INITIAL_JSP is
     * its default.
     */
    static public final String INITIAL_JSP = "/jsp/menu.jsp";
    static public final String ADD_JSP = "/jsp/add.jsp";
    static public final String DELETE_JSP = "/jsp/delete.jsp";
    static public final String QUERY_JSP = "/jsp/query.jsp";
    static public final String DETAIL_JSP = "/jsp/detail.jsp";
    static public final String BUTTON_QUERY_TEXT = "Set Filter";
    static public final String BUTTON_QUERY_RESET_TEXT = "Reset Filter";
    /**
     * Page size. Paging keeps start_index a multiple of this value, so with 12 rows the pages
     * start at 0, 5 and 10.
     */
    static public final int MAX_TABLE_ROWS = 5;
    /**
     * Filter index meaning no filter; setFilterOff stores it in filter_index, while setFilterOn
     * stores 0.
     */
    static public final int I_ALL = -1;
    /**
     * Column positions from I_ID through I_VALVES, counted from 0.
     */
    static public final int I_ID = 0;
    static public final int I_MAKE = 1;
    static public final int I_MODEL = 2;
    static public final int I_LICENSE = 3;
    static public final int I_ENGINE = 4;
    static public final int I_CYLINDER = 5;
    static public final int I_VALVES = 6;
    static public final String BLANK_VALUE = " ";
}
