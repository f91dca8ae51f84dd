/*
 * Robolectric tests of the home loan input screen, the personal loan screen that shares its field
 * ids, and the home loan Result that both of them open. calculate replaces each field's text key
 * by key and taps the button. The queued intent, or null, shows whether the input was accepted,
 * and openResult feeds that intent to Result. The checks cover defaults, saved fields, empty-field
 * errors, the decimal filter, the amortised report and schedule, and the chart built from Result's
 * static tables.
 */
package com.brivilor.loan.ui.home.homeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivilor.loan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeLoanTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Replaces each field's text as a user would, key by key, then taps Calculate. */
    private static Intent calculate(Activity main, String amount, String interest, String years, String months) {
        // Both input screens use these four ids, so the helper serves either screen.
        int[] ids = {R.id.etHLM_Amount, R.id.etHLM_Interest, R.id.etHLM_Year, R.id.etHLM_Month};
        String[] values = {amount, interest, years, months};
        for (int i = 0; i < ids.length; i++) {
            EditText field = main.findViewById(ids[i]);
            // Clearing first means every call sets all four fields, instead of appending to
            // default or restored text.
            field.getText().clear();
            for (char c : values[i].toCharArray()) {
                field.getText().append(c);
            }
        }
        // The click queues at most one start, and idling lets the error dialog show when the input
        // is rejected.
        main.findViewById(R.id.HLM_button).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Result openResult(Intent intent) {
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    private static void selectTab(Result result, int position) {
        ((TabLayout) result.findViewById(R.id.tabLayoutHLM)).getTabAt(position).select();
        idle();
    }

    @Test
    public void homeLoanInputDefaultsSavesAndSendsAnEmptyPeriodAsZero() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adViewHLM).getVisibility());
        // The defaults are 20 years, 0 months and an empty amount.
        assertEquals("20", text(main, R.id.etHLM_Year));
        assertEquals("0", text(main, R.id.etHLM_Month));
        assertEquals("", text(main, R.id.etHLM_Amount));

        // An empty month field is sent as the string 0.
        Intent intent = calculate(main, "100000", "5", "1", "");
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("100000", intent.getStringExtra("loanAmount"));
        assertEquals("1", intent.getStringExtra("loanYear"));
        assertEquals("0", intent.getStringExtra("loanMonth"));

        Main again = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals("100000", text(again, R.id.etHLM_Amount));
        // The saved month is the empty text as typed, not the 0 that was sent.
        assertEquals("", text(again, R.id.etHLM_Month));
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeLoanInputAlertsOnEmptyFields() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // An empty amount shows an Error dialog and starts nothing.
        assertNull(calculate(main, "", "5", "20", "0"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.dismiss();

        // Years and months both empty are rejected too, and nothing is saved under HLM_info.
        assertNull(calculate(main, "100000", "5", "", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", main.getSharedPreferences("HLM_info", 0).getString("loanAmount", ""));
    }

    @Test
    public void homeLoanResultShowsAmortisedReportScheduleAndChart() {
        Result result = openResult(calculate(Robolectric.buildActivity(Main.class).setup().get(), "100000", "5", "1", "0"));
        // Amortised: 100,000 at 5 % for 12 months, with r = 0.05/12, gives P·r/(1−(1+r)^−12) =
        // 8,560.75 a month. Twelve payments less the loan leave 2,728.98 of interest.
        assertEquals("8,560.75", text(result, R.id.tv_Report));
        assertEquals("2,728.98", text(result, R.id.tv_TotalInterest));
        assertEquals("12 Months", text(result, R.id.tv_ResultPeriod));
        assertEquals("5.00 %", text(result, R.id.tv_ResultInterest));

        selectTab(result, 1);
        RecyclerView table = ResultSchedule.recyclerView;
        // The table holds a header row plus 12 months. Month 1 pays 100,000 × 0.05 / 12 = 416.67
        // of interest in column 4 and the full payment in column 5.
        assertEquals(13, table.getAdapter().getItemCount());
        View firstMonth = table.getLayoutManager().findViewByPosition(1);
        assertEquals("416.67", ((TextView) firstMonth.findViewById(R.id.txtCol4)).getText().toString());
        assertEquals("8,560.75", ((TextView) firstMonth.findViewById(R.id.txtCol5)).getText().toString());

        selectTab(result, 2);
        assertEquals(12, ((LineChart) result.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getEntryCount());
        // Amortised: the last payment clears the balance.
        assertEquals(0, Result.Tablebalance[11] - Result.Tableprinciple[11], 1e-6);
        // Each month's interest is that month's balance times the monthly rate.
        assertEquals(Result.Tablebalance[10] * 0.05 / 12, Result.Tableinterest[10], 1e-9);

        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }

    @Test
    public void personalLoanDefaultsAndOpensTheHomeLoanResult() {
        com.brivilor.loan.ui.home.personal.Main main = Robolectric.buildActivity(com.brivilor.loan.ui.home.personal.Main.class).setup().get();
        // The personal screen starts at 8 %, 1 year and 0 months.
        assertEquals("8", text(main, R.id.etHLM_Interest));
        assertEquals("1", text(main, R.id.etHLM_Year));
        assertEquals("0", text(main, R.id.etHLM_Month));

        // With both period fields empty, the screen alerts instead of starting anything.
        assertNull(calculate(main, "20000", "8", "", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An empty year with 6 months is accepted, sends year 0 and opens the home loan Result for
        // 6 months. The amount is saved under PersonalLoan_info.
        Intent intent = calculate(main, "20000", "8", "", "6");
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("loanYear"));
        Result result = openResult(intent);
        assertEquals("6 Months", text(result, R.id.tv_ResultPeriod));
        assertEquals("20,000.00", text(result, R.id.tv_LoanAmount));
        assertEquals("8.00 %", text(result, R.id.tv_ResultInterest));
        assertEquals("20000", main.getSharedPreferences("PersonalLoan_info", 0).getString("loanAmount", ""));

        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    @Test
    public void decimalFiltersCheckTheTextAfterTheEdit() {
        Activity[] screens = {Robolectric.buildActivity(Main.class).setup().get(),
                Robolectric.buildActivity(com.brivilor.loan.ui.home.personal.Main.class).setup().get()};
        for (Activity main : screens) {
            EditText amount = main.findViewById(R.id.etHLM_Amount);
            amount.getText().clear();
            // On both screens, two decimals typed as one append are accepted.
            amount.getText().append("12.25");
            assertEquals("12.25", amount.getText().toString());
            amount.getText().clear();
            // Inserting 1.2345 in one edit is rejected as a whole, leaving the field empty.
            amount.getText().replace(0, 0, "1.2345");
            assertEquals("", amount.getText().toString());
        }
    }

    @Test
    public void zeroInterestSplitsTheLoanAndChartFollowsASwipe() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Result result = openResult(calculate(main, "12000", "0", "1", "0"));
        // At 0 % the 12,000 is split evenly into 1,000 a month with no interest, so the last
        // month's principal is that 1,000.
        assertEquals("1,000.00", text(result, R.id.tv_Report));
        assertEquals("0.00", text(result, R.id.tv_TotalInterest));
        selectTab(result, 2);
        assertEquals(1000, Result.Tableprinciple[11], 1e-9);

        // A lone point reads as 0; the pager builds the chart page before the schedule tab is selected.
        result = openResult(calculate(main, ".", "5", "2", "0"));
        // The lone point reads as an amount of 0.00.
        assertEquals("0.00", text(result, R.id.tv_LoanAmount));
        ((ViewPager) result.findViewById(R.id.viewpagerHLM)).setCurrentItem(1);
        idle();
        // Two years give 24 chart entries even though the schedule was reached by a swipe.
        assertEquals(24, ((LineChart) result.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getEntryCount());
    }
}
