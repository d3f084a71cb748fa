/*
 * Exercises paging, sorting, filtering, adding, deleting, detail and saving through the servlet,
 * and reads results only from the session's view bean and data handler. The session and request
 * are Mockito mocks backed by two maps, so what the servlet stores and what the test sets as
 * parameters meet there. Each test gets a new servlet and store file. The expected rows assume ten
 * cars shown five to a page.
 */
package daldelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import daldelio.bean.BasicDataHandler;
import daldelio.bean.TableViewDefinition;

/**
 * Drives the servlet as the host does: doInitialize, then one doHandleEvent per click, with the
 * beans kept in a mocked session and a new store file for each test.
 */
class PersistenceExampleTest implements Constants {

    /**
     * JUnit makes a new empty folder per test, so each test's store file starts absent.
     */
    @TempDir
    File dir;

    private final Map<String, Object> sessionAttributes = new HashMap<>();
    private final Map<String, String> parameters = new HashMap<>();
    private HttpServletRequest request;
    private PersistenceExample servlet;

    @BeforeEach
    void start() throws Exception {
        // Set before restart so the servlet's store lives in this test's folder.
        System.setProperty("me.persistence.file", new File(dir, "store.ser").getPath());
        HttpSession session = mock(HttpSession.class);
        // getAttribute and setAttribute share sessionAttributes, so view() and cell() read back
        // what the servlet stored.
        when(session.getAttribute(anyString())).thenAnswer(i -> sessionAttributes.get(i.getArgument(0)));
        doAnswer(i -> sessionAttributes.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
        request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getParameter(anyString())).thenAnswer(i -> parameters.get(i.getArgument(0)));
        restart();
    }

    private void restart() throws Exception {
        // Dropping the beans forces the servlet to rebuild from the store file, which the save
        // test relies on.
        sessionAttributes.clear();
        servlet = new PersistenceExample();
        servlet.doInitialize();
    }

    /** Fires an event with the given parameter names and values; returns the next JSP. */
    private String click(String event, String... nameValues) throws Exception {
        parameters.clear();
        // nameValues alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameValues.length; i += 2) {
            parameters.put(nameValues[i], nameValues[i + 1]);
        }
        return servlet.doHandleEvent(event, request, null);
    }

    private String add(String make, String lic) throws Exception {
        // Only make and licence vary, which is all the sort and register checks need.
        return click(EVENT_ADDENTRYSUBMIT, "MAKE", make, "MODEL", "A4", "ENGINE", "Diesel", "CYLINDERS", "4", "VALVES", "2", "LICENSE", lic);
    }

    private TableViewDefinition view() {
        return (TableViewDefinition) sessionAttributes.get("tableViewDefinition");
    }

    private String cell(int row, int column) {
        // Reads the handler's visible slice, so rows past its end give BLANK_VALUE rather than
        // throwing.
        return ((BasicDataHandler) sessionAttributes.get("dataHandler")).getCurrentSubTableContent(row, column);
    }

    /** The visible rows as "make model" text. */
    private String rows() {
        String text = "";
        // Always MAX_TABLE_ROWS cells, so a short page ends in blank entries.
        for (int i = 0; i < MAX_TABLE_ROWS; i++) {
            text += cell(i, I_MAKE) + " " + cell(i, I_MODEL) + ",";
        }
        return text;
    }

    @Test
    void startShowsTheFirstFiveExampleCarsByMakeThenModel() throws Exception {
        // An empty event name shows the start page, with the first five of the ten cars sorted by
        // make then model.
        assertEquals(INITIAL_JSP, click(""));
        assertEquals("BMW 320,BMW 540,Ford Mondeo,Mazda 6,Opel Vectra,", rows());
        assertEquals(10, view().getRowsInDataset());
    }

    @Test
    void paging() throws Exception {
        // With ten rows at five per page, page down starts at index 5, and so does the last page.
        click(EVENT_PAGEDOWN);
        assertEquals("Peugeot 307", cell(0, I_MAKE) + " " + cell(0, I_MODEL));
        click(EVENT_PAGEUP);
        assertEquals(0, view().getCurrentIndex());
        click(EVENT_LASTPAGE);
        assertEquals(5, view().getCurrentIndex());
        click(EVENT_FIRSTPAGE);
        assertEquals(0, view().getCurrentIndex());
        // The ".x" suffix is also accepted; page 2 gives index (2 - 1) * 5 = 5.
        click(EVENT_GOTOPAGE + ".x", "GOTO_PAGE", "2");
        assertEquals(5, view().getCurrentIndex());
        // An empty page number keeps the page.
        assertEquals(INITIAL_JSP, click(EVENT_GOTOPAGE, "GOTO_PAGE", ""));
        assertEquals(5, view().getCurrentIndex());
    }

    @Test
    void sortFlipsTheDirectionAndMarksTheActiveColumn() throws Exception {
        // A first sort on make runs descending, so VW leads and the make header shows the
        // descending icon; sorting by another column runs ascending and resets make to nosort.
        click(EVENT_SORTBYMAKE);
        assertEquals("VW Passat", cell(0, I_MAKE) + " " + cell(0, I_MODEL));
        assertTrue(view().getTableHeaderEntry(1).contains("mimes/descending.gif"));
        click(EVENT_SORTBYMODEL);
        assertEquals("Peugeot 307", cell(0, I_MAKE) + " " + cell(0, I_MODEL));
        assertTrue(view().getTableHeaderEntry(1).contains("mimes/nosort.gif"));
        assertTrue(view().getTableHeaderEntry(2).contains("mimes/ascending.gif"));
    }

    @Test
    void listAllAddsTheLicencesInTheLicenseColumn() throws Exception {
        click(EVENT_LIST);
        // Listing all adds the nine licences as rows of their own: 10 + 9 = 19.
        assertEquals(19, view().getRowsInDataset());
        // Page 3 starts at index 10, the first row after the cars: a licence row with no id.
        click(EVENT_GOTOPAGE, "GOTO_PAGE", "3");
        assertEquals(BLANK_VALUE, cell(0, I_ID));
        assertEquals("AA-X 139", cell(0, I_LICENSE));
        click(EVENT_LIST);
        assertEquals(10, view().getRowsInDataset());
    }

    @Test
    void addCarWithLicence() throws Exception {
        assertEquals(ADD_JSP, click(EVENT_ADDENTRY));
        assertEquals(INITIAL_JSP, add("Audi", "A-1"));
        // The new car takes id 10, one past the example ids, and sorts first as Audi.
        assertEquals("10 Audi A4 A-1", cell(0, I_ID) + " " + cell(0, I_MAKE) + " " + cell(0, I_MODEL) + " " + cell(0, I_LICENSE));
        assertEquals(INITIAL_JSP, click(EVENT_ADDENTRYCANCEL));
        assertEquals(11, view().getRowsInDataset());
        // Empty cylinders shows the add page again and writes nothing.
        assertEquals(ADD_JSP, click(EVENT_ADDENTRYSUBMIT, "MAKE", "Kia", "MODEL", "Ceed", "ENGINE", "Diesel", "CYLINDERS", "", "VALVES", "2", "LICENSE", "K-1"));
        assertEquals(11, view().getRowsInDataset());
    }

    @Test
    void filterOnTheStartOfTheMake() throws Exception {
        assertEquals(QUERY_JSP, click(EVENT_QUERY));
        click(EVENT_QUERYSUBMIT, "MAKE", "Re");
        // The filter matches the start of the make, so only the two Renaults remain.
        assertEquals(2, view().getRowsInDataset());
        assertTrue(rows().startsWith("Renault Megane,Renault Scenic,"));
        assertEquals("Filter: Re", view().getFooterPanelEntryLeft());
    }

    @Test
    void deleteTheCheckedCarsWithTheirLicences() throws Exception {
        click("");
        // Checkboxes are named by car id with the value on; ids 1 and 8 are BMW 320 and Ford
        // Mondeo.
        assertEquals(INITIAL_JSP, click(EVENT_DELENTRY, "1", "on", "8", "on"));
        assertEquals("BMW 540,Mazda 6,Opel Vectra,Peugeot 307,Renault Megane,", rows());
        click(EVENT_LIST);
        // Eight cars remain, and both deleted cars' licences go with them, leaving seven of nine.
        assertEquals(8 + 7, view().getRowsInDataset());
    }

    @Test
    void detailShowsAllSevenValuesOfTheRow() throws Exception {
        click("");
        // A car id used as the event name opens that car's detail.
        assertEquals(DETAIL_JSP, click("8"));
        String values = "";
        for (int c = 0; c < view().getTableColumns(); c++) {
            values += cell(view().getSelected_index(), c) + ",";
        }
        // The column order is id, make, model, licence, engine, cylinders, valves.
        assertEquals("8,Ford,Mondeo,K-MO 1239,Gasoline,6,2,", values);
    }

    @Test
    void saveKeepsTheCarsAcrossARestartAndUnsavedOnesAreLost() throws Exception {
        add("Audi", "");
        click(EVENT_SAVE);
        add("Zeta", "");
        // Only the Audi was committed, so Zeta is lost and 11 rows remain.
        restart();
        click("");
        assertEquals(11, view().getRowsInDataset());
        assertEquals("Audi", cell(0, I_MAKE));
        add("Alfa", "");
        // The next id follows the saved cars: 11.
        assertEquals("11", cell(0, I_ID));
    }

    @Test
    void emptyFieldsAndNothingChecked() throws Exception {
        // An empty licence stores the car unregistered.
        add("Audi", "");
        assertEquals(NOT_REGISTERED, cell(0, I_LICENSE));
        // An empty make stores the licence alone.
        add("", "X-1");
        // A licence is stored but no car, so there are still 11 cars, while the full list grows to
        // 11 cars plus 10 licences.
        assertEquals(11, view().getRowsInDataset());
        click(EVENT_LIST);
        assertEquals(11 + 10, view().getRowsInDataset());
        // Back to cars only before filtering.
        click(EVENT_LIST);
        // An empty filter turns the filter off.
        click(EVENT_QUERYSUBMIT, "MAKE", "Re");
        click(EVENT_QUERYSUBMIT, "MAKE", "");
        assertEquals(11, view().getRowsInDataset());
        assertEquals("No Filter", view().getFooterPanelEntryLeft());
        // Nothing checked shows the delete page again.
        assertEquals(DELETE_JSP, click(EVENT_DELENTRY));
    }

    @Test
    void goToPageIsClampedToTheFirstAndLastPage() throws Exception {
        click("");
        // Page 9 is past the end and is clamped to the last page at index 5; page 0 is clamped to
        // the first.
        click(EVENT_GOTOPAGE, "GOTO_PAGE", "9");
        assertEquals(5, view().getCurrentIndex());
        click(EVENT_GOTOPAGE, "GOTO_PAGE", "0");
        assertEquals(0, view().getCurrentIndex());
    }
}
