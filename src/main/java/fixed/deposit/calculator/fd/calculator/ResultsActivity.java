/*
 * Shows the results of a RecurringDeposit built by MainActivity. It unpacks the object from the
 * Intent's "bundle" extra, writes the initial amount, final balance and interest to three text
 * views with two decimals, and draws the amount and interest as a pie chart with the final balance
 * in its centre. The deposit must be read before setupViews runs, because every view and the chart
 * read from it. The action bar's up arrow finishes this screen.
 */
package fixed.deposit.calculator.fd.calculator;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ResultsActivity extends AppCompatActivity {
    PieChart chart;
    Description desc;
    private RecurringDeposit mFD;
    private TextView tvAmountDeposited, tvFinalBalance, tvInterestEarned;
    private AdView mAdView;
    /**
     * When true, onCreate logs the received figures so they can be compared with those
     * RecurringDeposit logged when it was built.
     */
    boolean debug = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Both keys must match the ones MainActivity uses; if the extra is absent, bundle is null
        // and this line throws.
        mFD = (RecurringDeposit) bundle.getSerializable("mFD");

        if(debug) {
            Log.v("APP", "----- Results Activity---- \n");
            Log.v("APP", "Amount Deposited: " + mFD.getAmountDeposited() + "\n");
            Log.v("APP", "Final Balance:" + mFD.getFinalBalance() + "\n");
            Log.v("APP", "Interest Earned:" + mFD.getInterestEarned() + "\n");
        }

        setupViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.results);
    }

    void setupViews() {
        tvAmountDeposited = findViewById(R.id.initial_amount);
        tvFinalBalance = findViewById(R.id.final_balance);
        tvInterestEarned = findViewById(R.id.interest_earned);
        chart = findViewById(R.id.chart);

        // %.2f rounds to two decimals, so 1234.567 shows as 1234.57.
        tvAmountDeposited.setText(String.format("%.2f", mFD.getAmountDeposited()));
        tvFinalBalance.setText(String.format("%.2f", mFD.getFinalBalance()));
        tvInterestEarned.setText(String.format("%.2f", mFD.getInterestEarned()));

        // desc has to exist before drawFDGraph runs, because that method sets its text and
        // attaches it to the chart.
        desc = new Description();
        desc.setTextColor(Color.WHITE);
        drawFDGraph();

        // Implement the AdMob Banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void drawFDGraph() {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Each slice's size is its share of the sum of the two values, so an initial amount of
        // 1000 with interest of 250 gives slices of 80% and 20%.
        pieEntries.add(new PieEntry((float) mFD.getAmountDeposited(), "Amount"));
        pieEntries.add(new PieEntry((float) mFD.getInterestEarned(), "Interest"));

        // Colors are applied in entry order, so Amount gets the primary color and Interest gets
        // the fixed blue.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.colorPrimary));
        colors.add(Color.parseColor("#2196F3"));

        PieDataSet pieChartDataSet = new PieDataSet(pieEntries, "");
        pieChartDataSet.setColors(colors);
        pieChartDataSet.setValueTextColor(getResources().getColor(R.color.colorPrimary));
        PieData pieData = new PieData(pieChartDataSet);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(14f);
        chart.setData(pieData);
        chart.setCenterText("Maturity Value: " + String.format("%.2f", mFD.getFinalBalance()));
        chart.animateX(500);
        chart.setCenterTextColor(getResources().getColor(R.color.colorPrimary));
        desc.setText("Fixed Deposit Return");
        chart.setDescription(desc);
        chart.getLegend().setTextColor(Color.WHITE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by closing this screen; every other item goes to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
