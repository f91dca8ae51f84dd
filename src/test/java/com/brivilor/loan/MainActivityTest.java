/*
 * Robolectric tests of the launcher. Each test clicks a button, runs the main looper so the posted
 * work finishes, then checks the fragment in the container, the dialog shown or the activity
 * started. Dialog choices are checked through their list items and the toasts those items show,
 * and started activities are read from the shadow's queue.
 */
package com.brivilor.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.brivilor.loan.ui.feedback.FeedbackFragment;
import com.brivilor.loan.ui.privacy.PrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the queued fragment transaction or dialog show, which the click listeners
        // only schedule.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStartedClass() {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after it. A null result means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherShowsItsEntriesAndPages() {
        assertEquals("Car", ((Button) activity.findViewById(R.id.buttonCar)).getText().toString());
        assertEquals("House", ((Button) activity.findViewById(R.id.buttonHouse)).getText().toString());
        assertEquals("Personal Loan", ((Button) activity.findViewById(R.id.buttonPersonal)).getText().toString());

        click(R.id.buttonFeedback);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FeedbackFragment);
        click(R.id.buttonPrivacy);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrivacyFragment);

        click(R.id.buttonPersonal);
        assertEquals(com.brivilor.loan.ui.home.personal.Main.class.getName(), nextStartedClass());
    }

    @Test
    public void carDialogListsItsToolsAndOpensTheCarLoanScreen() {
        click(R.id.buttonCar);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The car dialog's choices are read from its ListView: six entries, with Petrol Price at
        // index 5.
        ListView list = (ListView) shadowOf(dialog).getView();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Petrol Price", list.getAdapter().getItem(5));

        // Picking an item other than the first only shows a toast that names it, and the null
        // check below shows that no screen was started.
        list.performItemClick(null, 1, 1);
        assertEquals("you choose : Road Tax Calculator", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedClass());

        list.performItemClick(null, 0, 0);
        assertEquals("you choose : Car Loan Calculator", ShadowToast.getTextOfLatestToast());
        assertEquals(com.brivilor.loan.ui.home.carloan.Main.class.getName(), nextStartedClass());
    }

    @Test
    public void houseDialogToastsTheChoiceAndOpensTheHomeLoanScreen() {
        click(R.id.buttonHouse);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("House", shadowOf(dialog).getTitle().toString());
        assertEquals(3, shadowOf(dialog).getItems().length);

        // The House dialog is driven through its shadow: item 2 toasts its name and starts
        // nothing.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("you choose : Loan Affortability", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedClass());

        // A new dialog is opened for the second pick, and item 0 starts the home loan input
        // screen.
        click(R.id.buttonHouse);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("you choose : Loan Monthly", ShadowToast.getTextOfLatestToast());
        assertEquals(com.brivilor.loan.ui.home.homeloan.Main.class.getName(), nextStartedClass());
    }
}
