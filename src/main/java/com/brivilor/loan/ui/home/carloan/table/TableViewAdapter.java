/*
 * Lays out a list of seven-column rows as a table whose columns line up across every row. On the
 * first bind it puts each row's texts, one row at a time, into the holder being bound. It measures
 * each cell at its natural size and keeps the widest result per column in the width fields. Every
 * bind then sizes each cell to its column's widest width plus 40 px, and picks a background:
 * header for position 0, and alternating content backgrounds for the rest. The widths are fixed
 * after that first pass, so changing the list afterwards does not recompute them.
 */
package com.brivilor.loan.ui.home.carloan.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilor.loan.R;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so each bind casts the holder itself.
 */
public class TableViewAdapter extends RecyclerView.Adapter {
    /**
     * Becomes true after the single measuring pass in the first bind; nothing here resets it, so
     * later binds reuse the stored widths.
     */
    boolean init = false;
    /**
     * Holds the widest natural pixel width seen per column; starting at 0 means the first nonzero
     * measurement sets it.
     */
    int width1=0, width2=0, width3=0, width4=0, width5=0, width6=0, width7=0;
    /**
     * Kept by reference, not copied; getItemCount and the measuring pass both read it, so the
     * list's contents at the first bind decide the widths.
     */
    private final List<DataRowModel> dataList;

    public TableViewAdapter(List<DataRowModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row layout's own params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_carloan_result_table_list_item, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates RowViewHolder.
        RowViewHolder rowViewHolder = (RowViewHolder) holder;

        DataRowModel dataRowModel = dataList.get(position);

        // On first bind, measure every row to find the widest text per column
        if(!init){
            // Uses the holder being bound as a scratch view: each row's texts are put in and
            // measured. This must run before the real texts are set below, or the bound row would
            // show the last row's text.
            for(int i = 0; i< getItemCount(); i++ ){
                DataRowModel dataRowModel2 = dataList.get(i);
                rowViewHolder.txtCol1.setText(dataRowModel2.col1);
                rowViewHolder.txtCol2.setText(dataRowModel2.col2);
                rowViewHolder.txtCol3.setText(dataRowModel2.col3);
                rowViewHolder.txtCol4.setText(dataRowModel2.col4);
                rowViewHolder.txtCol5.setText(dataRowModel2.col5);
                rowViewHolder.txtCol6.setText(dataRowModel2.col6);
                rowViewHolder.txtCol7.setText(dataRowModel2.col7);

                // measure(0, 0) is an unspecified spec of size 0, so the cell reports the width
                // its text needs. Example: column 1 texts measuring 60, 85 and 72 px leave width1
                // at 85.
                rowViewHolder.txtCol1.measure(0, 0);
                if(rowViewHolder.txtCol1.getMeasuredWidth() > width1)
                    width1 = rowViewHolder.txtCol1.getMeasuredWidth();
                rowViewHolder.txtCol2.measure(0, 0);
                if(rowViewHolder.txtCol2.getMeasuredWidth() > width2)
                    width2 = rowViewHolder.txtCol2.getMeasuredWidth();
                rowViewHolder.txtCol3.measure(0, 0);
                if(rowViewHolder.txtCol3.getMeasuredWidth() > width3)
                    width3 = rowViewHolder.txtCol3.getMeasuredWidth();
                rowViewHolder.txtCol4.measure(0, 0);
                if(rowViewHolder.txtCol4.getMeasuredWidth() > width4)
                    width4 = rowViewHolder.txtCol4.getMeasuredWidth();
                rowViewHolder.txtCol5.measure(0, 0);
                if(rowViewHolder.txtCol5.getMeasuredWidth() > width5)
                    width5 = rowViewHolder.txtCol5.getMeasuredWidth();
                rowViewHolder.txtCol6.measure(0, 0);
                if(rowViewHolder.txtCol6.getMeasuredWidth() > width6)
                    width6 = rowViewHolder.txtCol6.getMeasuredWidth();
                rowViewHolder.txtCol7.measure(0, 0);
                if(rowViewHolder.txtCol7.getMeasuredWidth() > width7)
                    width7 = rowViewHolder.txtCol7.getMeasuredWidth();
            }
            // Set after the whole loop, so the pass runs once per adapter, on whichever holder is
            // bound first.
            init = true;
        }

        // Backgrounds are set on every bind because holders are recycled: a holder that showed the
        // header can come back for a content row.
        if (position == 0) {
            rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol6.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol7.setBackgroundResource(R.drawable.table_header_cell_bg);
        } else {
            // Content rows alternate by position: 2, 4 and 6 take the first content background,
            // and 1, 3 and 5 take the second.
            if (position % 2 == 0) {
                rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol6.setBackgroundResource(R.drawable.table_content_cell_bg1);
                rowViewHolder.txtCol7.setBackgroundResource(R.drawable.table_content_cell_bg1);


            } else {
                rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol6.setBackgroundResource(R.drawable.table_content_cell_bg2);
                rowViewHolder.txtCol7.setBackgroundResource(R.drawable.table_content_cell_bg2);
            }
        }

        // The bound row's own texts replace whatever the measuring pass left in the cells.
        rowViewHolder.txtCol1.setText(dataRowModel.col1);
        rowViewHolder.txtCol2.setText(dataRowModel.col2);
        rowViewHolder.txtCol3.setText(dataRowModel.col3);
        rowViewHolder.txtCol4.setText(dataRowModel.col4);
        rowViewHolder.txtCol5.setText(dataRowModel.col5);
        rowViewHolder.txtCol6.setText(dataRowModel.col6);
        rowViewHolder.txtCol7.setText(dataRowModel.col7);

        // Each cell gets its column's widest width plus 40 px, so every row lines up; with width1
        // at 85, each first cell is 125 px. Widths are set on every bind so recycled holders match
        // too.
        rowViewHolder.txtCol1.setWidth(width1+40);
        rowViewHolder.txtCol2.setWidth(width2+40);
        rowViewHolder.txtCol3.setWidth(width3+40);
        rowViewHolder.txtCol4.setWidth(width4+40);
        rowViewHolder.txtCol5.setWidth(width5+40);
        rowViewHolder.txtCol6.setWidth(width6+40);
        rowViewHolder.txtCol7.setWidth(width7+40);
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including a header row if the caller puts one first.
        return dataList.size();
    }

    /**
     * Looks up the seven cell views once per inflated row, so binds don't search the view tree
     * again.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {

        TextView txtCol1, txtCol2, txtCol3, txtCol4, txtCol5, txtCol6, txtCol7;

        RowViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCol1 = itemView.findViewById(R.id.txtCol1);
            txtCol2 = itemView.findViewById(R.id.txtCol2);
            txtCol3 = itemView.findViewById(R.id.txtCol3);
            txtCol4 = itemView.findViewById(R.id.txtCol4);
            txtCol5 = itemView.findViewById(R.id.txtCol5);
            txtCol6 = itemView.findViewById(R.id.txtCol6);
            txtCol7 = itemView.findViewById(R.id.txtCol7);
        }
    }
}
