/*
 * Collects a loan amount, an interest rate and a term in years and months, remembers them between
 * launches and hands them to the Result screen. onCreate shows or hides the ad banner according to
 * a boolean resource, restores the four fields from the PersonalLoan_info preferences with
 * defaults, and attaches a decimal filter to amount and interest. The button checks for missing
 * values, writes all four fields back, then calls openResult, which sends them as string extras.
 * The nested filter refuses edits that would leave the text outside a plain decimal form with at
 * most two places.
 */
package com.brivilor.loan.ui.home.personal;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brivilor.loan.R;
import com.brivilor.loan.ui.home.homeloan.Result;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main extends AppCompatActivity {
    /**
     * Read both in the click handler and in openResult, so onCreate must assign them before the
     * button can fire.
     */
    EditText loanAmount, interest, loanYear, loanMonth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_loan_monthly);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        AdView adView = findViewById(R.id.adViewHLM);

        // The ads_enable resource decides between starting the ads SDK and loading a banner, or
        // hiding the banner as GONE so it takes no layout space.
        if (getResources().getBoolean(R.bool.ads_enable)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);
        }

        // Private preferences file kept across launches; the keys are written back in the click
        // handler.
        SharedPreferences settings = getSharedPreferences("PersonalLoan_info", Context.MODE_PRIVATE);

        loanAmount = findViewById(R.id.etHLM_Amount);
        loanAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(100, 2)});
        // Defaults apply only when no value is stored, so a first run shows an empty amount,
        // interest 8, year 1 and month 0.
        loanAmount.setText(settings.getString("loanAmount", ""));

        interest = findViewById(R.id.etHLM_Interest);
        interest.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(100, 2)});
        interest.setText(settings.getString("interest", "8"));

        loanYear = findViewById(R.id.etHLM_Year);
        loanYear.setText(settings.getString("loanYear", "1"));

        loanMonth = findViewById(R.id.etHLM_Month);
        loanMonth.setText(settings.getString("loanMonth", "0"));

        Button button = findViewById(R.id.HLM_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount and interest are both required, but only one of year and month is: year
                // "2" with month "" passes, while both empty shows the error.
                if (loanAmount.getText().toString().length() == 0 || interest.getText().toString().length() == 0
                        || (loanYear.getText().toString().length() == 0 && loanMonth.getText().toString().length() == 0)) {
                    alertDialog();
                } else {
                    // Values are saved only after they pass the check, so a rejected attempt
                    // leaves the previously saved values in place.
                    SharedPreferences.Editor dataPrefer = settings.edit();
                    dataPrefer.putString("loanAmount", loanAmount.getText().toString());
                    dataPrefer.putString("interest", interest.getText().toString());
                    dataPrefer.putString("loanYear", loanYear.getText().toString());
                    dataPrefer.putString("loanMonth", loanMonth.getText().toString());
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once.
                    dataPrefer.apply();
                    openResult();
                }
            }
        });
    }

    public void openResult() {

        Intent intent = new Intent(this, Result.class);
        intent.putExtra("loanAmount", loanAmount.getText().toString());
        intent.putExtra("interest", interest.getText().toString());
        // An empty year or month is sent as "0", so Result always receives both extras and never
        // an empty string.
        if (loanYear.getText().toString().length() != 0) {
            intent.putExtra("loanYear", loanYear.getText().toString());
        } else {
            intent.putExtra("loanYear", "0");
        }
        if (loanMonth.getText().toString().length() != 0) {
            intent.putExtra("loanMonth", loanMonth.getText().toString());
        } else {
            intent.putExtra("loanMonth", "0");
        }

        startActivity(intent);

    }

    private void alertDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);

        adb.setMessage("Please fill up all empty field");
        adb.setTitle("Error");

        // The listener does nothing, and the dialog closes on OK by default.
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog ad = adb.create();
        ad.show();
    }


    //only allow 2 decimal point entries
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Each field gets its own filter instance, each compiling its own pattern.
         */
        Pattern mPattern;

        /**
         * With arguments (100, 2), this allows up to 99 digits, then optionally a dot and at most
         * 2 digits after it, or an empty string, or a lone dot.
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            // The text dest would hold after the edit is checked, so an edit is refused when it
            // would leave text that fails the pattern. setText passes a dest that is not the
            // field's Editable; a restored value is kept as given.
            Matcher matcher = mPattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()));

            // Returning "" drops the typed or pasted text, while null accepts it unchanged; e.g.
            // with "12.34" in the field, typing 5 at the end gives "12.345", which fails, so the 5
            // is dropped.
            if (dest instanceof Editable && !matcher.matches()) {

                return "";
            }

            return null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // screen that started this one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
