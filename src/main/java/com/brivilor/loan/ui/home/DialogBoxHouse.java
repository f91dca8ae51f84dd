/*
 * Shows a titled list dialog of house loan tools and toasts the chosen one; only "Loan Monthly"
 * opens an activity, the homeloan Main.
 */
package com.brivilor.loan.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.brivilor.loan.ui.home.homeloan.Main;

public class DialogBoxHouse extends DialogFragment {

    /**
     * The empty public constructor lets the framework recreate this fragment.
     */
    public DialogBoxHouse(){}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] tools = {"Loan Monthly", "Loan Tenure Remaining", "Loan Affortability"};


        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        builder.setTitle("House");
        // setItems dismisses the dialog after a tap; which is the index into tools.
        builder.setItems(tools, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // tools is final so the anonymous listener can read it.
                Toast.makeText(getActivity(), "you choose : "+tools[which], Toast.LENGTH_SHORT).show();
                // The match is on the label text, so renaming the array entry stops the launch
                // without any error.
                if (tools[which].equals("Loan Monthly"))
                    startActivity(new Intent(getActivity(), Main.class));
            }
        });
        return builder.create();
    }
}
