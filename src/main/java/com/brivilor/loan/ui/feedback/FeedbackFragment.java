/*
 * Shows the feedback screen by inflating its layout; the view is returned unattached because the
 * fragment manager adds it to the container itself.
 */
package com.brivilor.loan.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivilor.loan.R;

public class FeedbackFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_feedback, container, false);


        return root;
    }
}
