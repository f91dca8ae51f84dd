/*
 * Collects a home loan's amount, yearly interest rate in percent, and term in years and months.
 * Each field is prefilled from the "HLM_info" preferences saved the last time Calculate succeeded.
 * Calculate needs amount and rate plus at least one term field. It then saves all four strings and
 * opens Result with them as extras, sending an empty term field as "0"; otherwise it shows an
 * error dialog. The amount and rate fields carry a filter that keeps them a plain decimal with at
 * most two fraction digits, and the banner ad is loaded or hidden according to the ads_enable
 * boolean resource.
 */
package com.brivilor.loan.ui.home.homeloan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brivilor.loan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main extends AppCompatActivity {

    /**
     * Kept as fields because the click handler and openResult read them after onCreate returns.
     */
    EditText loanAmount, interest, loanYear, loanMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_loan_monthly);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow reports android.R.id.home, which onOptionsItemSelected turns into finish().
        actionBar.setDisplayHomeAsUpEnabled(true);
        AdView adView = findViewById(R.id.adViewHLM);
        boolean isAdsENABLE = getResources().getBoolean(R.bool.ads_enable);
        if(isAdsENABLE){
            // The completion callback is empty, and the ad request below is made straight away
            // without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else {
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
            adView.setVisibility(View.GONE);
        }

        // Get user input data from last time main input screen
        final SharedPreferences settings = getSharedPreferences("HLM_info", MODE_PRIVATE);
        // On first launch the amount and rate start empty, the years at "20" and the months at
        // "0".
        loanAmount = findViewById(R.id.etHLM_Amount);
        loanAmount.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(100,2) });
        loanAmount.setText(settings.getString("loanAmount", ""));
        interest= findViewById(R.id.etHLM_Interest);
        interest.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(100,2) });
        interest.setText(settings.getString("interest", ""));
        loanYear= findViewById(R.id.etHLM_Year);
        loanYear.setText(settings.getString("loanYear", "20"));
        loanMonth= findViewById(R.id.etHLM_Month);
        loanMonth.setText(settings.getString("loanMonth", "0"));

        // Call another screen function
        Button btnCalculate = findViewById(R.id.HLM_button);
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: years empty and months "6" passes, since one term field is enough; both
                // term fields empty fails and shows the dialog.
                if(loanAmount.getText().toString().length()!=0 && interest.getText().toString().length()!=0 && (loanYear.getText().toString().length()!=0 || loanMonth.getText().toString().length()!=0)){
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("loanAmount", loanAmount.getText().toString());
                    editor.putString("interest", interest.getText().toString());
                    editor.putString("loanYear", loanYear.getText().toString());
                    editor.putString("loanMonth", loanMonth.getText().toString());
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so openResult need not wait for it.
                    editor.apply();
                    openResult();
                }
                else{
                    alertDialog();
                }
            }
        });
    }

    /**
     * Assumes the click handler's check has passed. Empty term fields become "0" because Result
     * parses the year and month extras directly with Double.parseDouble, while amount and rate get
     * a leading "0" there.
     */
    public void openResult(){
        Intent intent = new Intent(this, Result.class);
        intent.putExtra("loanAmount", loanAmount.getText().toString());
        intent.putExtra("interest", interest.getText().toString());
        if(loanYear.getText().toString().length()!=0)
            intent.putExtra("loanYear", loanYear.getText().toString());
        else
            intent.putExtra("loanYear", "0");
        if(loanMonth.getText().toString().length()!=0)
            intent.putExtra("loanMonth", loanMonth.getText().toString());
        else
            intent.putExtra("loanMonth", "0");
        startActivity(intent);
    }

    private void alertDialog(){
        // The OK listener is empty, so the button only closes the dialog and the fields keep their
        // text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please fill up all empty field");
        builder.setTitle("Error");
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Checks the field's text as the edit would leave it, and rejects an edit by returning an empty
     * replacement.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Compiled once per field from the two limits given to the constructor.
         */
        Pattern mPattern;
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With 100 and 2 this allows up to 99 integer digits and a dot with at most two digits
            // after it; the empty alternative also matches empty text.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }
        /**
         * Returning null keeps the edit as typed; returning "" drops the inserted text. Example:
         * with "12.34" in the field, typing "5" at the end tests "12.345", which has three
         * fraction digits, so the 5 is refused.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the would-be text by splicing source from start to end into dest over dstart
            // to dend.
            Matcher matcher = mPattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()));
            // The text with the edit applied is tested, so an edit that breaks the pattern is
            // refused. setText passes a dest that is not the field's Editable; a restored value
            // is kept as given.
            if (dest instanceof Editable && !matcher.matches()) {
                return "";
            }
            return null;
        }
    }

    /**
     * Only the up arrow is handled here; it closes this screen, and other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
