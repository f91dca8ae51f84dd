/*
 * Turns the home loan extras from the input screen into an amortized repayment. The monthly rate r
 * is the yearly percent divided by 1200, and n is years times 12 plus months; the payment is
 * P·r·(1+r)^n / ((1+r)^n − 1), or P/n with zero interest. Example: 12000 at 12% over 1 year gives
 * r = 0.01 and n = 12, a payment of about 1066.19, a total of about 12794.23 and interest of about
 * 794.23. Results and the month-by-month schedule live in public static fields that other classes
 * can read and that each new screen recomputes. A three-page pager shows Report, Schedule and
 * Chart, and the schedule arrays and table are built lazily from the tab listener.
 */
package com.brivilor.loan.ui.home.homeloan;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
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
import com.brivilor.loan.ui.home.homeloan.table.DataRowModel;
import com.brivilor.loan.ui.home.homeloan.table.TableViewAdapter;
import com.brivilor.loan.ui.home.homeloan.table.VPAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Result extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Static, so the values outlive this screen and are shared by every instance; each onCreate
     * recomputes the scalars before any tab work.
     */
    public static double loanAmount, interest, loanperiod, monthlyPayment, totalInterest, totalPayment;
    public static int tablesize;
    /**
     * Parallel arrays of length tablesize, where index i is month i+1; they are filled only once
     * the tab listener has run.
     */
    public static int[] TableMonth;
    public static double[] Tablebalance, Tableprinciple, Tableinterest;
    /**
     * Per instance, so a new screen rebuilds the static arrays from its own inputs.
     */
    boolean calculate_data = false;
    /**
     * Keeps the Schedule table's adapter from being built again on later visits to that tab.
     */
    boolean shown_schedule = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_loan_monthly_result);
        ActionBar actionBar = getSupportActionBar();
        // Up navigation is handled by onOptionsItemSelected, which finishes this screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        AdView adView = findViewById(R.id.adViewHLM_result);
        boolean isAdsENABLE = getResources().getBoolean(R.bool.ads_enable);
        if(isAdsENABLE){
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else {
            adView.setVisibility(View.GONE);
        }

        // Loan Amount; the leading "0" reads a lone dot as 0
        loanAmount =  Double.parseDouble("0" + getIntent().getStringExtra("loanAmount"));
        // Interest
        interest = Double.parseDouble("0" + getIntent().getStringExtra("interest"))/100;
        // Loan period in months
        loanperiod = Double.parseDouble(getIntent().getStringExtra("loanYear"))*12 + Double.parseDouble(getIntent().getStringExtra("loanMonth"));
        // Monthly payment; with no interest the loan is split evenly over the months
        monthlyPayment = interest == 0 ? loanAmount / loanperiod : (loanAmount*(interest/12)*(Math.pow(1+interest/12, loanperiod)/(Math.pow(1+interest/12, loanperiod)-1)));
        // Total Pay
        totalPayment = monthlyPayment * (loanperiod);
        // Total Interest
        totalInterest = totalPayment - loanAmount;

        // Tab View and information sharing
        tabLayout = findViewById(R.id.tabLayoutHLM);
        viewPager = findViewById(R.id.viewpagerHLM);
        // Linking before the adapter exists lets TabLayout fill its tabs from the page titles once
        // setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                // The schedule arrays are built once per screen instance, when the first tab is
                // selected as the pager gets its pages, so the chart page never reads them early.
                if(!calculate_data){
                    // The cast truncates: a period of 12.5 months gives 12 rows.
                    tablesize = (int) loanperiod;
                    TableMonth = new int[tablesize];
                    Tablebalance = new double[tablesize];
                    Tableprinciple = new double[tablesize];
                    Tableinterest = new double[tablesize];
                    for(int i=0; i<tablesize; i++){
                        // Month Column
                        TableMonth[i] = i+1;
                        //Balance Column
                        if(i==0){
                            // Month 1 starts at the full loan amount.
                            Tablebalance[i] = loanAmount;
                        }
                        else{
                            // Each month's opening balance is the prior balance less the prior
                            // principal. Example with 12000 at 12%: month 1 interest is 120 and
                            // principal is 946.19, so month 2 opens at 11053.81.
                            Tablebalance[i] = Tablebalance[i-1] - Tableprinciple[i-1];
                        }
                        // Interest Column
                        Tableinterest[i] = Tablebalance[i] * interest /12;
                        // Principle Column
                        Tableprinciple[i] = monthlyPayment - Tableinterest[i];
                    }
                    calculate_data = true;
                }
                // Position 1 is Schedule, the second page added below; ResultSchedule.recyclerView
                // must already hold that page's list at this point.
                if(tab.getPosition() == 1){
                    if(!shown_schedule){
                        TableViewAdapter adapter = new TableViewAdapter(getDataList());
                        ResultSchedule.recyclerView.setAdapter(adapter);
                        shown_schedule = true;
                    }
                }
            }
        });

        // With this behaviour only the page on screen is resumed, and the other pages are held at
        // started.
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // The order of the addFragment calls sets tab positions 0, 1 and 2 and their titles.
        ResultReport resultReport = new ResultReport();
        vpAdapter.addFragment(resultReport, "Report");
        ResultSchedule resultSchedule = new ResultSchedule();
        vpAdapter.addFragment(resultSchedule, "Schedule");
        ResultChart resultChart = new ResultChart();
        vpAdapter.addFragment(resultChart, "Chart");
        viewPager.setAdapter(vpAdapter);
    }

    /**
     * Builds the Schedule table's rows from the static arrays, so it must run after calculate_data
     * is set; the list holds tablesize + 1 entries.
     */
    private List<DataRowModel> getDataList() {

        // Groups thousands and keeps two decimals: 11053.81 shows as "11,053.81" and 0.5 as
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        List<DataRowModel> dataList = new ArrayList<>();
        // The first row is the header; the table adapter styles position 0 as a header row.
        dataList.add(new DataRowModel("Month", "Balance", "Principle", "Interest", "Payment"));
        for(int i =0; i<tablesize; i++){
            // The payment column repeats the same monthly amount on every row.
            dataList.add(new DataRowModel(String.valueOf(TableMonth[i]), decimalFormat.format(Tablebalance[i]), decimalFormat.format(Tableprinciple[i]), decimalFormat.format(Tableinterest[i]), decimalFormat.format(monthlyPayment)));
        }
        return dataList;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the up arrow is handled; it finishes this screen, and other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
