/*
 * Robolectric tests that start MainActivity through the package's launch intent, fill in its
 * inputs and click Calculate. `calculate` types the figures, picks the unit and the compounding
 * position, and returns the Intent that the click started. The tests then check the
 * RecurringDeposit serialized in that Intent, or build ResultsActivity from the same Intent and
 * read its views. The main looper is idled after setup and after the spinner changes, so that
 * posted work has run before anything is read. The ad stubs log under the "Ads" tag, which lets
 * ShadowLog check the order of ad calls.
 */
package fixed.deposit.calculator.fd.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the app as its host does, through the package's launch intent. */
    private static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name from the manifest's launch intent, so the cast
        // below throws if the launcher is not MainActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the figures, clicks Calculate and returns the Intent that it starts. */
    private static Intent calculate(MainActivity activity, String amount, String monthly, String term, int unit, int frequency) {
        ((TextView) activity.findViewById(R.id.etLoanAmount)).setText(amount);
        ((TextView) activity.findViewById(R.id.etRecurringAmount)).setText(monthly);
        ((TextView) activity.findViewById(R.id.etEditInterest)).setText("12");
        ((TextView) activity.findViewById(R.id.etTerm)).setText(term);
        // `unit` is a radio button id, rbYears or rbMonths; clicking it checks that button.
        activity.findViewById(unit).performClick();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(frequency);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnCalculate).performClick();
        // Gives null when the click started no activity, which the empty-field test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The principal is always 1000, and every call also asserts that Calculate opened
     * ResultsActivity.
     */
    private static RecurringDeposit deposit(MainActivity activity, String monthly, String term, int unit, int frequency) {
        Intent intent = calculate(activity, "1000", monthly, term, unit, frequency);
        assertEquals(ResultsActivity.class.getName(), intent.getComponent().getClassName());
        // The deposit travels as a Serializable under key "mFD" inside the bundle extra "bundle".
        return (RecurringDeposit) intent.getBundleExtra("bundle").getSerializable("mFD");
    }

    private static ResultsActivity results() throws Exception {
        // 1000 up front, 100 a month for 2 years, spinner position 1 (12 compounds a year).
        Intent intent = calculate(start(), "1000", "100", "2", R.id.rbYears, 1);
        return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensTheInputScreen() throws Exception {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals("Calculate", text(activity, R.id.btnCalculate));
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals("Daily", spinner.getSelectedItem().toString());
        assertEquals(5, spinner.getCount());
        // The input screen shows no up arrow, unlike ResultsActivity, which handles
        // android.R.id.home.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void unitButtonsClearEachOther() throws Exception {
        MainActivity activity = start();
        CompoundButton years = activity.findViewById(R.id.rbYears), months = activity.findViewById(R.id.rbMonths);
        months.performClick();
        // Joining both states into one string lets a single assertion check that each click clears
        // the other button.
        assertEquals("false true", years.isChecked() + " " + months.isChecked());
        years.performClick();
        assertEquals("true false", years.isChecked() + " " + months.isChecked());
    }

    @Test
    public void spinnerPositionsGiveCompoundsPerYear() throws Exception {
        // 1000 at 12 % for a year, compounded 365, 12, 4, 2 and 1 times.
        double[] expected = {1127.47, 1126.83, 1125.51, 1123.60, 1120.00};
        for (int position = 0; position < expected.length; position++) {
            // Position 1 gives 1000 × 1.01^12 = 1126.83 and position 4 gives 1000 × 1.12 =
            // 1120.00; the delta of 0.005 is half a cent.
            assertEquals(expected[position], deposit(start(), "0", "12", R.id.rbMonths, position).getFinalBalance(), 0.005);
        }
        // Twelve monthly deposits of 100 compounded daily: the deposits are still made monthly.
        assertEquals(208.81, deposit(start(), "100", "12", R.id.rbMonths, 0).getInterestEarned(), 0.005);
    }

    @Test
    public void emptyFieldsAreAllMarkedAndNothingOpens() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btnCalculate).performClick();
        for (int id : new int[] {R.id.etLoanAmount, R.id.etEditInterest, R.id.etTerm, R.id.etRecurringAmount}) {
            assertNotNull(((TextView) activity.findViewById(id)).getError());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A lone decimal point, which the decimal fields accept, counts as empty.
        activity = start();
        // "." is typed as the amount while every other field is filled, so only the amount field
        // should be rejected.
        assertNull(calculate(activity, ".", "100", "2", R.id.rbYears, 1));
        assertNotNull(((TextView) activity.findViewById(R.id.etLoanAmount)).getError());
    }

    @Test
    public void calculateOpensResultsThenShowsTheInterstitial() throws Exception {
        ShadowLog.clear();
        RecurringDeposit fd = deposit(start(), "100", "2", R.id.rbYears, 1);
        // 1000 × 1.01^24 = 1269.73; each 100 deposit is made at the start of its month, so 100 ×
        // 26.9735 × 1.01 = 2724.32, and the sum is 3994.05. The interest is 3994.05 − 1000 − 2400
        // = 594.05.
        assertEquals(3994.05, fd.getFinalBalance(), 0.005);
        assertEquals(594.05, fd.getInterestEarned(), 0.005);
        // The ad is loaded at start and shown on Calculate. Because the stub's show() reports the
        // ad closed at once, the third entry is the reload that follows the close.
        assertEquals(List.of("interstitial loaded", "interstitial shown", "interstitial loaded"),
                ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList());
    }

    @Test
    public void termInMonthsCountsWhole() throws Exception {
        RecurringDeposit fd = deposit(start(), "100", "18", R.id.rbMonths, 1);
        // 18 months: 1000 × 1.01^18 = 1196.15 plus 100 × 19.6147 × 1.01 = 1981.09 gives 3177.24.
        // For 6 months, 61.52 + 21.35 = 82.87 of interest.
        assertEquals(3177.24, fd.getFinalBalance(), 0.005);
        assertEquals(377.24, fd.getInterestEarned(), 0.005);
        assertEquals(82.87, deposit(start(), "100", "6", R.id.rbMonths, 1).getInterestEarned(), 0.005);
    }

    @Test
    public void resultsShowTheFiguresAndChart() throws Exception {
        ResultsActivity activity = results();
        // All three figures are shown with two decimals; the initial amount is the 1000 typed in
        // `results()`.
        assertEquals("1000.00 3994.05 594.05", text(activity, R.id.initial_amount) + " "
                + text(activity, R.id.final_balance) + " " + text(activity, R.id.interest_earned));
        assertEquals("Maturity Value: 3994.05", ((PieChart) activity.findViewById(R.id.chart)).getCenterText().toString());
        assertEquals("Results", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void upArrowFinishesResults() throws Exception {
        ResultsActivity activity = results();
        // Selecting the home item must finish ResultsActivity, returning to the input screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
