package com.brivilor.loan.ui.home.carloan.table;

/**
 * One row of the car loan schedule table: seven cell texts, read by TableViewAdapter.
 */
public class DataRowModel {

    public String col1, col2, col3, col4, col5, col6, col7;

    public DataRowModel(String col1, String col2, String col3, String col4, String col5, String col6, String col7) {
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
        this.col4 = col4;
        this.col5 = col5;
        this.col6 = col6;
        this.col7 = col7;
    }
}
