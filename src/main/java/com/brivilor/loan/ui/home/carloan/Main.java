/*
 * Collects car loan inputs, keeps the down payment amount and percent consistent with the car
 * price, and hands the values to the carloan Result activity. onCreate restores each field and
 * spinner from the "UserInfo" preferences before the watchers and spinner listeners are attached,
 * so restoring does not set off the syncing. Three text watchers then recompute one field from
 * another. The static downpaymentState and carpriceState flags absorb the echo from each
 * programmatic setText, so the watchers do not loop. The button checks that the required fields
 * are filled, saves everything back to the same preferences and starts Result with the values as
 * extras.
 */
package com.brivilor.loan.ui.home.carloan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brivilor.loan.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main extends AppCompatActivity {

    /**
     * Fields so the listeners and openCarLoanResult share the same views. They are set on each
     * onCreate.
     */
    public EditText carprice, downpaymentamount, downpaymentpercent, interestrate;
    /**
     * These are spinner positions, not values read from the arrays. Being static, they outlive
     * this activity and are shared by every instance, and only the spinner listeners below assign
     * them.
     */
    public static int loanYear, loanMonth;
    /**
     * These flags guard the watchers against re-entry. A watcher that calls setText on another
     * field runs that field's watcher synchronously; the flag set before the call sends the
     * receiving watcher to its else branch, which clears the flags instead of writing back.
     */
    public static boolean downpaymentState, carpriceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_carloan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        // Ads load only when the ads_enable resource is true; otherwise the banner is removed from
        // the layout with GONE. The ad request is sent right away, not from the empty
        // initialization callback.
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

        // Saved values refill the form on the next visit.
        SharedPreferences settings= getSharedPreferences("UserInfo", MODE_PRIVATE);

        // All four money and rate fields share the same filter settings. Each field is blank on
        // first run because its saved value defaults to the empty string.
        carprice = findViewById(R.id.carprice);
        carprice.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(100,2)} );
        carprice.setText(settings.getString("carprice", ""));

        downpaymentamount = findViewById(R.id.downpaymentamount);
        downpaymentamount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(100,2)} );
        downpaymentamount.setText(settings.getString("downpaymentamount", ""));

        downpaymentpercent = findViewById(R.id.downpaymentpercent);
        downpaymentpercent.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(100,2)} );
        downpaymentpercent.setText(settings.getString("downpaymentpercent", ""));

        interestrate = findViewById(R.id.interestrate);
        interestrate.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(100,2)} );
        interestrate.setText(settings.getString("interestrate", ""));

        final Spinner spinnerYear = findViewById(R.id.spinnerYear);
        final ArrayAdapter<CharSequence> adapterYear = ArrayAdapter.createFromResource(this, R.array.car_loanYear, android.R.layout.simple_spinner_item);
        adapterYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYear.setAdapter(adapterYear);
        // The defaults 7 and 0 are positions in the car_loanYear and car_loanMonth arrays, used
        // until a value has been saved.
        spinnerYear.setSelection(settings.getInt("loanYear", 7));

        final Spinner spinnerMonth = findViewById(R.id.spinnerMonth);
        final ArrayAdapter<CharSequence> adapterMonth = ArrayAdapter.createFromResource(this, R.array.car_loanMonth, android.R.layout.simple_spinner_item);
        adapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMonth.setAdapter(adapterMonth);
        spinnerMonth.setSelection(settings.getInt("loanMonth", 0));

        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored; the button saves it and passes it to Result as is.
                loanYear = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loanMonth = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        downpaymentamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A user edit to the amount updates the percent. For example, 5000 / 50000 * 100
                // gives "10.00". The leading "0" makes an empty car price or a lone dot count as 0.
                if(downpaymentState == false){
                    // The flag is set before the percent field is written, so the percent watcher
                    // that fires during that setText skips its own recompute and resets the flags.
                    downpaymentState=true;

                    if(s.length() != 0){
                        // A blank car price makes the divisor 0, so the float result is Infinity,
                        // or NaN when the amount is also 0, and %.2f prints it as that word.
                        Float result= (Float.valueOf("0" + s)) / (Float.valueOf("0" + carprice.getText())) *100;
                        downpaymentpercent.setText(String.format(Locale.US, "%.2f", result));
                    } else {
                        downpaymentpercent.setText("");
                    }
                } else {
                    // This branch runs when the percent watcher wrote this field; clearing the
                    // flag re-arms the watcher for the next user edit.
                    downpaymentState=false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        downpaymentpercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a user edit of the percent passes this check. downpaymentState is set when
                // the amount watcher wrote this field, and carpriceState when the car price
                // watcher did.
                if(downpaymentState == false && carpriceState == false){
                    downpaymentState=true;

                    if(s.length() != 0){
                        Float price= Float.valueOf("0" + s);
                        // Example: 20 percent of a 50000 car gives 20 * 0.01 * 50000 = 10000,
                        // written as "10000.00".
                        Float result = (price * 0.01f) * (Float.valueOf("0" + carprice.getText()));
                        downpaymentamount.setText(String.format(Locale.US, "%.2f", result));
                    } else {
                        downpaymentamount.setText("");
                    }
                } else {
                    // Both flags are cleared because each of the two watchers that write this
                    // field relies on this branch to end its echo.
                    downpaymentState=false;
                    carpriceState = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        carprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is set first so the percent watcher, triggered by the setText calls
                // below, can tell this update from a user edit. A car price change therefore
                // recomputes the percent and leaves the amount as typed.
                carpriceState = true;
                if(s.length() != 0){
                    Float price= Float.valueOf("0" + s);
                    Float percent = 0.00f;

                    if(downpaymentamount.getText().toString().length() != 0) {
                        // Example: an amount of 4000 with a price of 40000 gives 4000 / 40000 *
                        // 100 = 10, shown as "10.00".
                        percent = (Float.valueOf("0" + downpaymentamount.getText()) / price) * 100;
                        downpaymentpercent.setText(String.format(Locale.US, "%.2f", percent));
                    } else {
                        downpaymentpercent.setText("");
                    }

                } else {
                    // An empty price is treated like division by zero; the percent watcher still
                    // runs and clears carpriceState.
                    downpaymentpercent.setText("Infinity");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        Button button = findViewById(R.id.button);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // Only the car price, amount and interest rate are required. The percent is
                // derived, saved only for redisplay, and not sent to Result.
                if(carprice.getText().toString().length() == 0 ||
                   downpaymentamount.getText().toString().length() == 0 ||
                   interestrate.getText().toString().length() == 0) {
                    alertDialog();
                } else {
                    SharedPreferences.Editor editor= settings.edit();

                    editor.putString("carprice", carprice.getText().toString());
                    editor.putString("downpaymentamount", downpaymentamount.getText().toString());
                    editor.putString("downpaymentpercent", downpaymentpercent.getText().toString());
                    editor.putInt("loanYear", loanYear);
                    editor.putInt("loanMonth", loanMonth);
                    editor.putString("interestrate", interestrate.getText().toString());

                    // apply queues the write in the background and returns no result, so Result
                    // starts without waiting for the save.
                    editor.apply();

                    openCarLoanResult();
                }
            }
        });

    }

    /**
     * Caps decimal places by testing the text as it would be after the edit.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // With (100, 2) the pattern allows up to 99 digits and an optional dot with at most
            // two digits after it, or empty text, or a lone dot.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // It matches the field's text with the edit applied, so "12.50" is accepted and a third
            // decimal digit is refused, while a field holding "12.50" still takes edits. setText
            // passes a dest that is not the field's Editable, so code-set text such as a restored
            // value or "Infinity" is kept as given.
            Matcher matcher=mPattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()));

            // Returning the empty string drops the typed or pasted characters; returning null
            // keeps the edit unchanged.
            if(dest instanceof Editable && !matcher.matches())
                return "";
            return null;
        }

    }

    /**
     * The raw field text is passed, so Result receives strings for the amounts and rate but ints
     * for the spinner positions.
     */
    public void openCarLoanResult(){
        Intent intent = new Intent(this, Result.class);

        intent.putExtra("carprice", carprice.getText().toString());
        intent.putExtra("downpaymentamount", downpaymentamount.getText().toString());
        intent.putExtra("loanYear", loanYear);
        intent.putExtra("loanMonth", loanMonth);
        intent.putExtra("interestrate", interestrate.getText().toString());

        startActivity(intent);
    }

    private void alertDialog(){
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setMessage("Please fill up all empty field");
        builder.setTitle("Error");
        // The OK listener is empty; pressing the button only dismisses the dialog and leaves the
        // form as it was.
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The home item is the up arrow enabled in onCreate; finishing returns to the screen that
     * started this activity.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
