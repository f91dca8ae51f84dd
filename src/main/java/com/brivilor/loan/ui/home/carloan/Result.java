/*
 * Works out a flat-rate car loan from intent extras and shows it on three pager tabs: a report, a
 * month-by-month schedule and charts. onCreate stores the results in public static fields. The
 * ResultReport and ResultChart fragments read those fields directly, and ResultSchedule receives a
 * table adapter through its static list. The tab listener builds the rule-of-78 schedule arrays on
 * its first call. Opening another Result overwrites every shared static.
 */
package com.brivilor.loan.ui.home.carloan;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.brivilor.loan.R;
import com.brivilor.loan.ui.home.carloan.table.DataRowModel;
import com.brivilor.loan.ui.home.carloan.table.TableViewAdapter;
import com.brivilor.loan.ui.home.carloan.table.VPAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Result extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Per-activity guards, so the schedule arrays are built and the table adapter is attached at
     * most once.
     */
    boolean calculate_data = false;
    boolean shown_schedule = false;

    /**
     * The fragments read these in their own onCreateView, so they must be set before any page view
     * is created.
     */
    public static double interest, loanAmount, totalInterest, totalPayment, monthlyPayment, loanperiod;
    public static int[] TableMonth;
    public static double[] TablebalanceReal, Tablebalance, Tableprinciple, Tableinterest, TablefullSettlement, TableinterestSaveOnLumpsum;
    public static int tablesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_carloan_result);//Set Xml

        // Assumes the activity theme provides an action bar. The up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//back button

        //add ads
        AdView mAdView = findViewById(R.id.adView);
        // When the resource flag is false, the SDK is never initialized and the banner is removed
        // from the layout. The empty completion callback means loadAd does not wait for
        // initialization.
        if (getResources().getBoolean(R.bool.ads_enable)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // The numbers arrive as strings. The leading "0" reads a lone dot as 0. A missing extra or
        // non-numeric text throws NumberFormatException.
        double carPrice = Double.valueOf("0" + getIntent().getStringExtra("carprice"));
        double downPaymentAmount = Double.valueOf("0" + getIntent().getStringExtra("downpaymentamount"));
        int yearPeriod = getIntent().getIntExtra("loanYear",1);
        int monthPeriod = getIntent().getIntExtra("loanMonth",0);
        interest = Double.valueOf("0" + getIntent().getStringExtra("interestrate"));

        /*Calculation*/
        loanAmount = carPrice - downPaymentAmount;
        loanperiod = yearPeriod*12 + monthPeriod;
        // Flat interest on the full loan for the whole term. loanperiod/12 is floating division,
        // so 18 months counts as 1.5 years. Example: a 40000 loan at 3 over 36 months gives 3 x
        // 0.01 x 3 x 40000 = 3600, a total of 43600 and a monthly payment of about 1211.11.
        totalInterest = interest * 0.01f * (loanperiod / 12) * loanAmount;
        totalPayment = totalInterest + loanAmount;
        // A zero-month term divides by zero here, so monthlyPayment is infinite or NaN, and
        // tablesize becomes 0 with empty arrays.
        monthlyPayment = totalPayment / loanperiod;

        /*ViewPager*/
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        // Linked before the adapter exists, so the tabs are created from the page titles when the
        // adapter is set at the end of onCreate.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The schedule tables are built once, when the first tab is selected as
                        // the pager gets its pages, so the chart page never reads them early.
                        // calculate_data stops a rebuild on later selections.
                        if (!calculate_data) {
                            tablesize = (int)loanperiod;
                            TableMonth = new int[tablesize];
                            TablebalanceReal = new double[tablesize];
                            Tablebalance = new double[tablesize];
                            Tableprinciple = new double[tablesize];
                            Tableinterest = new double[tablesize];
                            TablefullSettlement = new double[tablesize];
                            TableinterestSaveOnLumpsum = new double[tablesize];
                            // sum of the months' digits (rule of 78)
                            float sumOfN = 0;
                            for (int i = 0; i < tablesize; i++){
                                sumOfN+=(i+1);
                            }
                            // Rule of 78: month i+1 takes (n-i)/sumOfN of the total interest, so
                            // early months carry the most. With n=36, sumOfN is 666; out of 3600
                            // interest, month 1 gets 194.59 and month 36 gets 5.41. The principal
                            // is the fixed payment minus that, 1016.52 in month 1.
                            for (int i = 0; i < tablesize; i++){
                                TableMonth[i] = i+1;
                                Tableinterest[i] = (tablesize-i)/sumOfN * totalInterest;
                                Tableprinciple[i] = monthlyPayment - Tableinterest[i];
                                if (i == 0)
                                    Tablebalance[i] = loanAmount;
                                else
                                    Tablebalance[i] = Tablebalance[i-1] - Tableprinciple[i-1];
                                // Settling in this month costs the remaining principal plus this
                                // month's interest. Later months' interest is waived, and that
                                // waived amount is the rebate column.
                                TablefullSettlement[i] = Tablebalance[i] + Tableinterest[i];
                                if (i == 0)
                                    TableinterestSaveOnLumpsum[i] = totalInterest - Tableinterest[i];
                                else
                                    TableinterestSaveOnLumpsum[i] = TableinterestSaveOnLumpsum[i-1] - Tableinterest[i];
                                // Total of all payments still due, e.g. 36 x 1211.11 = 43600 in
                                // month 1.
                                TablebalanceReal[i] = monthlyPayment * (tablesize-i);
                            }

                            calculate_data = true;
                        }

                        // Position 1 is the schedule page, the second fragment added below.
                        // ResultSchedule's static list is non-null only while that fragment has a
                        // view.
                        if (tab.getPosition() == 1 && !shown_schedule) {
                            List<DataRowModel> dataRowModels = getDataList();
                            TableViewAdapter tableViewAdapter = new TableViewAdapter(dataRowModels);
                            ResultSchedule.recyclerView.setAdapter(tableViewAdapter);
                            shown_schedule = true;
                        }
                    }
                }
        );

        // The pages are added in the order report, schedule, chart. The position check in the tab
        // listener depends on this order.
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT );
        vpAdapter.addFragment(new ResultReport(), "Report");
        vpAdapter.addFragment(new ResultSchedule(), "Schedule");
        vpAdapter.addFragment(new ResultChart(), "Chart");
        viewPager.setAdapter(vpAdapter);
        /*ViewPager End*/
    }

    /**
     * Reads the static arrays, so it must run after they are filled. The tab listener guarantees
     * this by building them earlier in the same call. Returns tablesize+1 rows, with the header
     * first.
     */
    private List<DataRowModel> getDataList() {
        // create some list
        List<DataRowModel> dataRowModels = new ArrayList<>();

        // Groups thousands and keeps two decimals, e.g. 40000 shows as 40,000.00.
        DecimalFormat df2 = new DecimalFormat(",##0.00");

        // add header
        dataRowModels.add(new DataRowModel("Month", "Balance", "Principle", "Interest", "Payment", "Full Settlement", "Settlement Rebate"));

        // add one row per month
        for (int i = 0; i < tablesize; i++) {
            // The payment column repeats the same flat monthlyPayment in every row.
            dataRowModels.add(
                    new DataRowModel(
                            String.valueOf(TableMonth[i]),
                            df2.format(Tablebalance[i]),
                            df2.format(Tableprinciple[i]),
                            df2.format(Tableinterest[i]),
                            df2.format(monthlyPayment),
                            df2.format(TablefullSettlement[i]),
                            df2.format(TableinterestSaveOnLumpsum[i])
                    )
            );
        }

        return dataRowModels;
    }

    /*Modify Back arrow button*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow simply finishes this activity. Other items fall through to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
