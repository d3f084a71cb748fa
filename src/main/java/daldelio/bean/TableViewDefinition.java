/*
 * Holds, per session, everything one table page is drawn from: panel and title texts, the command
 * line, the column header cells and the paging numbers. It has only plain getters and setters with
 * no checks, so nothing ties tableRows, tableColumns, rowsInDataset and currentIndex together;
 * whoever sets them must keep them consistent. initTableHeader must size the header before any
 * entry is set.
 */
package daldelio.bean;

import java.util.Vector;

/**
 * The session bean that the servlet fills and the views read.
 */
public class TableViewDefinition {

    private String headerPanelEntryLeft;
    private String headerPanelEntryRight;
    private String centerPageTitle;
    private String footerPanelEntryLeft;
    private String footerPanelEntryRight;
    private Vector commandLine;
    /**
     * Starts empty, so getTableHeaderCount is 0 and any entry access throws
     * ArrayIndexOutOfBoundsException until initTableHeader runs.
     */
    private String[] tableHeader = new String[0];
    private int tableRows;
    private int tableColumns;
    private int rowsInDataset;
    /**
     * Index of the first visible row in the whole dataset; the test sees 0 on the first page and 5
     * after one page down.
     */
    private int currentIndex;
    /**
     * The test uses it as a row of the data handler's visible slice when a detail is shown.
     */
    private int selected_index;

    public String getHeaderPanelEntryLeft() {
        return headerPanelEntryLeft;
    }

    public void setHeaderPanelEntryLeft(String headerPanelEntryLeft) {
        this.headerPanelEntryLeft = headerPanelEntryLeft;
    }

    public String getHeaderPanelEntryRight() {
        return headerPanelEntryRight;
    }

    public void setHeaderPanelEntryRight(String headerPanelEntryRight) {
        this.headerPanelEntryRight = headerPanelEntryRight;
    }

    public String getCenterPageTitle() {
        return centerPageTitle;
    }

    public void setCenterPageTitle(String centerPageTitle) {
        this.centerPageTitle = centerPageTitle;
    }

    public String getFooterPanelEntryLeft() {
        return footerPanelEntryLeft;
    }

    public void setFooterPanelEntryLeft(String footerPanelEntryLeft) {
        this.footerPanelEntryLeft = footerPanelEntryLeft;
    }

    public String getFooterPanelEntryRight() {
        return footerPanelEntryRight;
    }

    public void setFooterPanelEntryRight(String footerPanelEntryRight) {
        this.footerPanelEntryRight = footerPanelEntryRight;
    }

    public Vector getCommandLine() {
        return commandLine;
    }

    public void setCommandLine(Vector commandLine) {
        this.commandLine = commandLine;
    }

    /**
     * Replaces the array, so every entry set earlier becomes null and must be set again.
     */
    public void initTableHeader(int columns) {
        tableHeader = new String[columns];
    }

    public int getTableHeaderCount() {
        return tableHeader.length;
    }

    /**
     * No range check: column must lie between 0 and getTableHeaderCount minus 1.
     */
    public String getTableHeaderEntry(int column) {
        return tableHeader[column];
    }

    public void setTableHeaderEntry(int column, String entry) {
        tableHeader[column] = entry;
    }

    public int getTableRows() {
        return tableRows;
    }

    public void setTableRows(int tableRows) {
        this.tableRows = tableRows;
    }

    public int getTableColumns() {
        return tableColumns;
    }

    public void setTableColumns(int tableColumns) {
        this.tableColumns = tableColumns;
    }

    public int getRowsInDataset() {
        return rowsInDataset;
    }

    public void setRowsInDataset(int rowsInDataset) {
        this.rowsInDataset = rowsInDataset;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getSelected_index() {
        return selected_index;
    }

    public void setSelected_index(int selected_index) {
        this.selected_index = selected_index;
    }
}
