/*
 * Shows a dialog that lists car tools in a plain ListView and responds to a tap by showing the
 * chosen name in a toast. Only the car loan entry opens a screen, the carloan Main activity; the
 * other entries only show the toast.
 */
package com.brivilor.loan.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.brivilor.loan.ui.home.carloan.Main;

import java.util.ArrayList;
import java.util.List;

public class DialogBoxCar extends DialogFragment {

    /**
     * The empty public constructor lets the framework recreate the fragment after a configuration
     * change.
     */
    public DialogBoxCar(){}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String[] car= {"Car Loan Calculator", "Road Tax Calculator", "Latest JPJ Plate No", "Check JPJ Summon", "Check NCD", "Petrol Price"};
        ListView listView= new ListView(getContext());

        final List<String> toolList = new ArrayList<>();
        toolList.add("Car Loan Calculator");
        toolList.add("Road Tax Calculator");
        toolList.add("Latest JPJ Plate No");
        toolList.add("Check JPJ Summon");
        toolList.add("Check NCD");
        toolList.add("Petrol Price");

        final ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_expandable_list_item_1, toolList);

        listView.setAdapter(adapter);

        final AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        builder.setView(listView);


        // Unlike setItems, a click in a list held in a custom view does not dismiss the dialog, so
        // it stays open behind the started activity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "you choose : "+toolList.get(position), Toast.LENGTH_SHORT).show();
                // The launch is chosen by comparing label text, so this string must exactly match
                // the entry added to toolList.
                if (toolList.get(position).equals("Car Loan Calculator"))
                    startActivity(new Intent(getActivity(), Main.class));
            }
        });

        return builder.create();
    }
}
