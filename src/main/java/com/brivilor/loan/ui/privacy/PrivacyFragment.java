/*
 * Shows the fragment_privacy layout, inflated without attaching it to the container so the
 * fragment manager can add it itself.
 */
package com.brivilor.loan.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivilor.loan.R;

public class PrivacyFragment extends Fragment{

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_privacy, container, false);

        return root;
    }
}
