package com.brivilor.loan.ui.home.homeloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilor.loan.R;

public class ResultSchedule extends Fragment {
    /**
     * Static, so other classes can reach the list and set its adapter; it holds the view of the
     * last created fragment instance until that view is destroyed.
     */
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.home_loan_result_schedule, container, false);

        recyclerView = root.findViewById(R.id.recyclerViewTable);

        // No adapter is set here; rows appear only once one is attached elsewhere.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}
