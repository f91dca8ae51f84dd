/*
 * Robolectric tests of the car loan input screen and its result screen. Input goes in through the
 * type, clear and spinner helpers, then a click on the calculate button, which queues an intent.
 * openResult starts Result with that intent, so each result test covers the whole path from typed
 * text to report figures, schedule rows and chart entries. A second Main opened within the same
 * test reads back the values saved by a successful calculation.
 */
package com.brivilor.loan.ui.home.carloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivilor.loan.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CarLoanTest {

    /**
     * Runs everything posted to the main looper, so spinner selections, clicks and tab changes
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text key by key, so each key goes through the field's filter and watchers. */
    private static void type(Main main, int id, String text) {
        EditText field = main.findViewById(id);
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    /**
     * Clearing also goes through the editable, so the field's watchers see the text become empty.
     */
    private static void clear(Main main, int id) {
        ((EditText) main.findViewById(id)).getText().clear();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Main openMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /**
     * An empty string types nothing and leaves the field's current text, which the first test uses
     * to keep earlier input. years and months are spinner positions, and the result test reads
     * year position 5 as 60 months. Returns the intent the click queued, or null if nothing was
     * started.
     */
    private static Intent calculate(Main main, String price, String down, String rate, int years, int months) {
        type(main, R.id.carprice, price);
        type(main, R.id.downpaymentamount, down);
        type(main, R.id.interestrate, rate);
        ((Spinner) main.findViewById(R.id.spinnerYear)).setSelection(years);
        ((Spinner) main.findViewById(R.id.spinnerMonth)).setSelection(months);
        // Idling before the click applies the spinner selections before the button reads them.
        idle();
        main.findViewById(R.id.button).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds a new input screen for each call and sets up Result from the intent that screen
     * queues.
     */
    private static Result openResult(String price, String down, String rate, int years, int months) {
        return Robolectric.buildActivity(Result.class, calculate(openMain(), price, down, rate, years, months)).setup().get();
    }

    /**
     * Selecting a tab moves the view pager to that page, and idling lets the page be created and
     * laid out.
     */
    private static void selectTab(Result result, int position) {
        ((TabLayout) result.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
    }

    @Test
    public void inputKeepsDownPaymentInStepSavesAndOpensResult() {
        Main main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertEquals("7", ((Spinner) main.findViewById(R.id.spinnerYear)).getSelectedItem());

        type(main, R.id.carprice, "50000");
        type(main, R.id.downpaymentamount, "5000");
        // The amount drives the percent: 5,000 of 50,000 is 10 %, shown with two decimals.
        assertEquals("10.00", text(main, R.id.downpaymentpercent));
        // The field is cleared first so that the typed 20 replaces the computed 10.00 instead of
        // being appended to it.
        clear(main, R.id.downpaymentpercent);
        type(main, R.id.downpaymentpercent, "20");
        // 20 % of 50,000 writes 10000.00 back into the amount field.
        assertEquals("10000.00", text(main, R.id.downpaymentamount));

        // Price and amount are typed as empty, so they keep 50000 and 10000.00 and only the rate
        // is new. Spinner positions 4 and 6 arrive as the loanYear and loanMonth extras.
        Intent intent = calculate(main, "", "", "3", 4, 6);
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("50000", intent.getStringExtra("carprice"));
        assertEquals("10000.00", intent.getStringExtra("downpaymentamount"));
        assertEquals("3", intent.getStringExtra("interestrate"));
        assertEquals(4, intent.getIntExtra("loanYear", -1));
        assertEquals(6, intent.getIntExtra("loanMonth", -1));

        // A new input screen reads back every field and both spinner positions saved by the
        // calculation.
        Main again = openMain();
        assertEquals("50000", text(again, R.id.carprice));
        assertEquals("10000.00", text(again, R.id.downpaymentamount));
        assertEquals("20", text(again, R.id.downpaymentpercent));
        assertEquals("3", text(again, R.id.interestrate));
        assertEquals(4, ((Spinner) again.findViewById(R.id.spinnerYear)).getSelectedItemPosition());
        assertEquals(6, ((Spinner) again.findViewById(R.id.spinnerMonth)).getSelectedItemPosition());

        // The home button in the action bar finishes the screen.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyRequiredFieldShowsErrorAndOpensNothing() {
        Main main = openMain();
        // An empty rate stops the calculation: no activity starts, an Error dialog shows, and
        // nothing is saved under UserInfo.
        assertNull(calculate(main, "50000", "5000", "", 5, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("", main.getSharedPreferences("UserInfo", 0).getString("carprice", ""));
    }

    @Test
    public void priceChangeRecomputesPercentFromTheKeptAmount() {
        Main main = openMain();
        type(main, R.id.carprice, "50000");
        type(main, R.id.downpaymentamount, "5000");
        EditText price = main.findViewById(R.id.carprice);
        // Replacing the price keeps the typed amount and recomputes the percent: 5,000 of 40,000
        // is 12.50 %.
        price.getText().replace(0, price.length(), "40000");
        assertEquals("12.50", text(main, R.id.downpaymentpercent));
        assertEquals("5000", text(main, R.id.downpaymentamount));

        // The price watcher's flag is cleared again: a percent edit still writes the amount.
        clear(main, R.id.downpaymentpercent);
        type(main, R.id.downpaymentpercent, "25");
        assertEquals("10000.00", text(main, R.id.downpaymentamount));
        // Emptying the amount empties the percent as well.
        clear(main, R.id.downpaymentamount);
        assertEquals("", text(main, R.id.downpaymentpercent));

        clear(main, R.id.carprice);
        assertEquals("Infinity", text(main, R.id.downpaymentpercent));
    }

    @Test
    public void decimalFilterChecksTheTextAfterTheEdit() {
        Main main = openMain();
        type(main, R.id.interestrate, "12.5");
        // With 12.5 in the field, the 0 makes 12.50, the second decimal. The following 1 would
        // make a third decimal and is dropped.
        type(main, R.id.interestrate, "0");
        assertEquals("12.50", text(main, R.id.interestrate));
        type(main, R.id.interestrate, "1");
        assertEquals("12.50", text(main, R.id.interestrate));
        // A field with two decimals still takes keys.
        EditText rate = main.findViewById(R.id.interestrate);
        rate.getText().insert(0, "1");
        assertEquals("112.50", text(main, R.id.interestrate));

        // Deleting a character is checked the same way and is accepted, leaving one decimal.
        rate.getText().delete(rate.length() - 1, rate.length());
        assertEquals("112.5", text(main, R.id.interestrate));
    }

    @Test
    public void lonePointCountsAsZeroAndCommaLocaleKeepsPoints() {
        Main main = openMain();
        // A lone point in price, amount and percent is read as zero, so the amount becomes 0.00. A
        // loan built only from points reports a monthly payment of 0.00.
        type(main, R.id.carprice, ".");
        type(main, R.id.downpaymentamount, ".");
        clear(main, R.id.downpaymentpercent);
        type(main, R.id.downpaymentpercent, ".");
        assertEquals("0.00", text(main, R.id.downpaymentamount));
        Result result = openResult(".", ".", ".", 1, 0);
        assertEquals("0.00", text(result, R.id.tv_Report));

        Locale before = Locale.getDefault();
        // Under a locale whose decimal separator is a comma, the computed amount and percent still
        // use a point. 20 % of 50,000 gives 10000.00, and 10,000 of 40,000 gives 25.00.
        Locale.setDefault(Locale.GERMANY);
        try {
            main = openMain();
            clear(main, R.id.carprice);
            type(main, R.id.carprice, "50000");
            clear(main, R.id.downpaymentpercent);
            type(main, R.id.downpaymentpercent, "20");
            assertEquals("10000.00", text(main, R.id.downpaymentamount));
            EditText price = main.findViewById(R.id.carprice);
            price.getText().replace(0, price.length(), "40000");
            assertEquals("25.00", text(main, R.id.downpaymentpercent));
        } finally {
            // The default locale is restored in finally so that later tests run under the original
            // one.
            Locale.setDefault(before);
        }
    }

    @Test
    public void resultShowsFlatRateReportScheduleAndCharts() {
        // Flat rate: 55,000 less 5,000 leaves 50,000, 3 % for 5 years adds 7,500, and 57,500 over
        // 60 months is 958.33 a month.
        Result result = openResult("55000", "5000", "3", 5, 0);
        assertEquals("958.33", text(result, R.id.tv_Report));
        assertEquals("50,000.00", text(result, R.id.tv_LoanAmount));
        assertEquals("7,500.00", text(result, R.id.tv_TotalInterest));
        assertEquals("57,500.00", text(result, R.id.tv_TotalInterestAndLoan));
        assertEquals("60 Months", text(result, R.id.tv_ResultPeriod));
        assertEquals("3.00 %", text(result, R.id.tv_ResultInterest));
        TabLayout tabs = result.findViewById(R.id.tabLayout);
        assertEquals("Report", tabs.getTabAt(0).getText().toString());
        assertEquals("Schedule", tabs.getTabAt(1).getText().toString());
        assertEquals("Chart", tabs.getTabAt(2).getText().toString());

        selectTab(result, 1);
        // The schedule's RecyclerView is read from a static field of ResultSchedule. It holds a
        // header row plus 60 months, and the header's seventh column reads Settlement Rebate.
        RecyclerView table = ResultSchedule.recyclerView;
        assertEquals(61, table.getAdapter().getItemCount());
        View firstMonth = table.getLayoutManager().findViewByPosition(1);
        assertEquals("1", ((TextView) firstMonth.findViewById(R.id.txtCol1)).getText().toString());
        // Month 1's fourth column is its rule of 78 interest: the digits 1 to 60 sum to 1,830, and
        // 7,500 × 60 / 1,830 is 245.90.
        assertEquals("245.90", ((TextView) firstMonth.findViewById(R.id.txtCol4)).getText().toString());
        assertEquals("Settlement Rebate", ((TextView) table.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtCol7)).getText().toString());

        selectTab(result, 2);
        // Both charts hold one entry per month.
        assertEquals(60, ((LineChart) result.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(60, ((BarChart) result.findViewById(R.id.stackedbarchart)).getBarData().getDataSetByIndex(0).getEntryCount());

        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }

    @Test
    public void ruleOf78ScheduleSpreadsTheInterestAndClearsTheLoan() {
        // 0 years and 6 months: 6,000 at 10 % gives 300 interest, 1,050 a month; the digits sum to 21.
        Result result = openResult("6000", "0", "10", 0, 6);
        // The chart tab is selected before Result's static tables are read.
        selectTab(result, 2);
        assertEquals(6, Result.tablesize);
        // Month 1 takes 6/21 of the interest and month 6 takes 1/21, and each month's principal is
        // the rest of the 1,050 payment.
        assertEquals(300 * 6 / 21.0, Result.Tableinterest[0], 1e-3);
        assertEquals(300 / 21.0, Result.Tableinterest[5], 1e-3);
        assertEquals(1050 - 300 * 6 / 21.0, Result.Tableprinciple[0], 1e-3);
        // Settling after month 1 costs the 6,000 principal plus that month's interest. The real
        // balance starts at 6,300 and ends at one payment of 1,050.
        assertEquals(6000 + 300 * 6 / 21.0, Result.TablefullSettlement[0], 1e-3);
        assertEquals(6300, Result.TablebalanceReal[0], 1e-3);
        assertEquals(1050, Result.TablebalanceReal[5], 1e-3);
        // By the last month no interest is saved by settling early, and that month's principal
        // clears the remaining balance.
        assertEquals(0, Result.TableinterestSaveOnLumpsum[5], 1e-3);
        assertEquals(0, Result.Tablebalance[5] - Result.Tableprinciple[5], 1e-2);

        // Swiping to the schedule makes the pager build the chart page before the tab is selected.
        result = openResult("55000", "5000", "3", 5, 0);
        ((ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // Reaching the schedule by swiping still leaves the chart built with 60 entries.
        assertEquals(60, ((LineChart) result.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getEntryCount());
    }
}
