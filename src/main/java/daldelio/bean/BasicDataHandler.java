package daldelio.bean;

import java.util.Vector;

import daldelio.Constants;
import daldelio.datafactory.ReadWriteEntities;

/**
 * The one handler of the table's rows. instance re-reads the rows on every call; the visible slice
 * stays as it was until the next copyDataArrayToSubArray.
 */
public class BasicDataHandler implements Constants {

    /**
     * A static, so every caller shares one handler and one pair of vectors.
     */
    private static BasicDataHandler handler;

    private Vector dataArray = new Vector();
    private Vector subArray = new Vector();

    public static BasicDataHandler instance(int filterIndex, int sortIndex, boolean ascending, String filter, boolean all) {
        if (handler == null) {
            handler = new BasicDataHandler();
        }
        // Each call replaces the rows with a fresh read. Callers that already hold the handler see
        // the new rows, but the old slice stays until it is copied again.
        handler.dataArray = ReadWriteEntities.readEntity(new Vector(), filterIndex, sortIndex, ascending, filter, all);
        return handler;
    }

    /**
     * Copies up to count rows from start on into the visible slice.
     */
    public void copyDataArrayToSubArray(int start, int count) {
        subArray = new Vector();
        // Stops at the end of the rows, so a slice near the end is shorter. With 10 rows, start 8
        // and count 5 gives rows 8 and 9.
        for (int i = start; i < start + count && i < dataArray.size(); i++) {
            subArray.add(dataArray.elementAt(i));
        }
    }

    /**
     * Rows past the end of the slice read BLANK_VALUE.
     */
    public String getCurrentSubTableContent(int row, int column) {
        if (row >= subArray.size()) {
            return BLANK_VALUE;
        }
        // Each row is a Vector of Strings. The column must be below the row's size.
        return (String) ((Vector) subArray.elementAt(row)).elementAt(column);
    }

    public int getColumns() {
        // Must match the number of values in each row: id, make, model, licence, engine,
        // cylinders, valves.
        return 7;
    }

    public int getDataCount() {
        return dataArray.size();
    }

    public void addEntry(String make, String model, String engine, String cylinders, String valves, String lic) {
        ReadWriteEntities.addEntity(make, model, engine, cylinders, valves, lic);
    }

    public void commit() {
        ReadWriteEntities.commit();
    }
}
