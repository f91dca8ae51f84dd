/*
 * Binds a list of five-column rows into a RecyclerView as a table whose columns line up across
 * rows. On its first bind it measures the text of every row in whichever holder it is given. It
 * keeps the widest natural width of each column in width1 to width5, and from then on gives every
 * cell of a column that width plus 40 pixels. Row 0 is styled as the header, and the rows after it
 * alternate between two background drawables.
 */
package com.brivilor.loan.ui.home.homeloan.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilor.loan.R;

import java.util.List;

public class TableViewAdapter extends RecyclerView.Adapter
{
    /**
     * Rows in display order, with item 0 as the header row; the reference is stored as passed, so
     * the widths reflect the list's contents at first bind.
     */
    private final List<DataRowModel> dataList;

    /**
     * Set after the one-time measuring pass and never reset, so rows added or changed later keep
     * the column widths found at first bind.
     */
    boolean init = false;
    /**
     * Widest measured pixel width per column; each starts at 0 and only grows during the measuring
     * pass.
     */
    int width1 = 0;
    int width2 = 0;
    int width3 = 0;
    int width4 = 0;
    int width5 = 0;

    public TableViewAdapter(List<DataRowModel> dataList)
    {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_loan_result_table_list_item,parent,false);

        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
    {
        // The cast holds because onCreateViewHolder only ever returns a RowViewHolder.
        RowViewHolder rowViewHolder = (RowViewHolder) holder;

        DataRowModel dataRowModel = dataList.get(position);

        // Measure every row once to find the widest cell of each column
        if (!init)
        {
            // The holder being bound serves as a scratch view: each row's text is set into it and
            // measured, then overwritten with this position's values further down, so the scratch
            // text never stays on screen.
            for (int i=0;i<getItemCount();i++)
            {
                DataRowModel rowModel = dataList.get(i);

                rowViewHolder.txtCol1.setText(rowModel.col1);
                rowViewHolder.txtCol2.setText(rowModel.col2);
                rowViewHolder.txtCol3.setText(rowModel.col3);
                rowViewHolder.txtCol4.setText(rowModel.col4);
                rowViewHolder.txtCol5.setText(rowModel.col5);

                // measure(0,0) passes UNSPECIFIED specs, so the measured width is the width the
                // text wants with no limit from the parent.
                rowViewHolder.txtCol1.measure(0,0);
                if (rowViewHolder.txtCol1.getMeasuredWidth() > width1)
                {
                    width1 = rowViewHolder.txtCol1.getMeasuredWidth();
                }

                rowViewHolder.txtCol2.measure(0,0);
                if (rowViewHolder.txtCol2.getMeasuredWidth() > width2)
                {
                    width2 = rowViewHolder.txtCol2.getMeasuredWidth();
                }

                rowViewHolder.txtCol3.measure(0,0);
                if (rowViewHolder.txtCol3.getMeasuredWidth() > width3)
                {
                    width3 = rowViewHolder.txtCol3.getMeasuredWidth();
                }

                rowViewHolder.txtCol4.measure(0,0);
                if (rowViewHolder.txtCol4.getMeasuredWidth() > width4)
                {
                    width4 = rowViewHolder.txtCol4.getMeasuredWidth();
                }

                rowViewHolder.txtCol5.measure(0,0);
                if (rowViewHolder.txtCol5.getMeasuredWidth() > width5)
                {
                    width5 = rowViewHolder.txtCol5.getMeasuredWidth();
                }
            }
            init = true;
        }

        // Position 0 gets the header background; after that even positions use bg1 and odd ones
        // bg2, e.g. position 3 gets bg2 and position 4 gets bg1.
        if (position == 0)
        {
            rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_header_cell_bg);
            rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_header_cell_bg);
        }
        else if (position % 2 == 0)
        {
            rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_content_cell_bg1);
            rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_content_cell_bg1);
            rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_content_cell_bg1);
            rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_content_cell_bg1);
            rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_content_cell_bg1);
        }
        else
        {
            rowViewHolder.txtCol1.setBackgroundResource(R.drawable.table_content_cell_bg2);
            rowViewHolder.txtCol2.setBackgroundResource(R.drawable.table_content_cell_bg2);
            rowViewHolder.txtCol3.setBackgroundResource(R.drawable.table_content_cell_bg2);
            rowViewHolder.txtCol4.setBackgroundResource(R.drawable.table_content_cell_bg2);
            rowViewHolder.txtCol5.setBackgroundResource(R.drawable.table_content_cell_bg2);
        }



        rowViewHolder.txtCol1.setText(dataRowModel.col1);
        rowViewHolder.txtCol2.setText(dataRowModel.col2);
        rowViewHolder.txtCol3.setText(dataRowModel.col3);
        rowViewHolder.txtCol4.setText(dataRowModel.col4);
        rowViewHolder.txtCol5.setText(dataRowModel.col5);


        // setWidth takes pixels: if the widest col1 text measured 120, every col1 cell becomes 160
        // px wide, so all rows share one width per column.
        rowViewHolder.txtCol1.setWidth(width1+40);
        rowViewHolder.txtCol2.setWidth(width2+40);
        rowViewHolder.txtCol3.setWidth(width3+40);
        rowViewHolder.txtCol4.setWidth(width4+40);
        rowViewHolder.txtCol5.setWidth(width5+40);



    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Looks up the five cell TextViews once per inflated row, so rebinding a recycled row does no
     * view lookups.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtCol1;
        TextView txtCol2;
        TextView txtCol3;
        TextView txtCol4;
        TextView txtCol5;

        RowViewHolder(View itemView)
        {
            super(itemView);
            txtCol1 = itemView.findViewById(R.id.txtCol1);
            txtCol2 = itemView.findViewById(R.id.txtCol2);
            txtCol3 = itemView.findViewById(R.id.txtCol3);
            txtCol4 = itemView.findViewById(R.id.txtCol4);
            txtCol5 = itemView.findViewById(R.id.txtCol5);
        }
    }
}
