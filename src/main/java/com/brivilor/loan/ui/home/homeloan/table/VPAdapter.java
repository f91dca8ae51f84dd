package com.brivilor.loan.ui.home.homeloan.table;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The home loan result's pager adapter: the same as the car loan one.
 */
public class VPAdapter extends com.brivilor.loan.ui.home.carloan.table.VPAdapter {

    public VPAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
