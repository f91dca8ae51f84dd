package com.brivilor.loan.ui.home.carloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilor.loan.R;

public class ResultSchedule extends Fragment{

    /**
     * Static so Result's tab listener can attach the schedule adapter. It is null until this
     * fragment's view is created, then holds the latest view's list until that view is destroyed.
     */
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_carloan_result_schedule, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewTable); // RecyclerView variable
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A RecyclerView shows no rows without a layout manager. This one lays the rows out as a
        // vertical list.
        recyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}
