/*
 * Collects an initial amount, interest rate, term, monthly deposit and compounding choice, checks
 * them, and turns them into a RecurringDeposit that is passed to ResultsActivity inside a Bundle.
 * The spinner callback stores the chosen position in a field. The calculate click later maps that
 * position to a number of compounding periods per year, and validate refuses to calculate until
 * the spinner has reported a choice. An interstitial ad is requested at creation and again each
 * time one closes, and it is shown right after the results screen is started if one has loaded.
 */
package fixed.deposit.calculator.fd.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Rebuilt on each successful calculate click and only used to carry the result into the
     * Intent.
     */
    private RecurringDeposit fd;
    private EditText etAmount, etInterestRate, etTerm, etMonthlyDeposit;
    private Button calculateBtn;
    private RadioButton rbYears, rbMonths;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays true until the spinner reports a selection, and validate blocks calculation while it
     * is true.
     */
    private boolean spinnerNothingSelected = true;
    /**
     * Holds the spinner position, not a count per year; the calculate click translates it.
     */
    private int compoundFrequencySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads library is initialised before any ad request in this activity is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Binds the views and listeners; the banner ad request is also made inside it.
        setupViews();

        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The first interstitial is requested here so that one may be ready by the first calculate
        // click.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener(){
            // A shown interstitial is used up, so a new request after it closes keeps one
            // available for the next calculation.
            @Override
            public void onAdClosed() {
                // Load the next interstitial
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    void setupViews() {
        etAmount = findViewById(R.id.etLoanAmount);
        etInterestRate = findViewById(R.id.etEditInterest);
        etTerm = findViewById(R.id.etTerm);
        etMonthlyDeposit = findViewById(R.id.etRecurringAmount);
        calculateBtn = findViewById(R.id.btnCalculate);
        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parsing below depends on validate() having rejected empty fields and lone points.
                if (validate()) {
                    double amount = Double.parseDouble(etAmount.getText().toString());
                    double interest = Double.parseDouble(etInterestRate.getText().toString());
                    double monthlyDeposit = Double.parseDouble(etMonthlyDeposit.getText().toString());

                    int term = 0;
                    // The term is kept in months: 2 with Years checked gives 24, 2 with Months
                    // gives 2, and with neither checked it stays 0.
                    if(etTerm.getText().toString().length() > 0) {
                        if (rbMonths.isChecked()) {
                            term = Integer.parseInt(etTerm.getText().toString());
                        } else if (rbYears.isChecked()) {
                            term = Integer.parseInt(etTerm.getText().toString()) * 12;
                        }
                    }

                    int compoundFrequency;
                    // RecurringDeposit divides the annual rate by this periods-per-year count.
                    // Position 1 gives 12, so 6% becomes 0.5% per period, and any position past 3
                    // falls to yearly compounding.
                    switch (compoundFrequencySelected) {
                        case 0:
                            compoundFrequency = 365;
                            break;
                        case 1:
                            compoundFrequency = 12;
                            break;
                        case 2:
                            compoundFrequency = 4;
                            break;
                        case 3:
                            compoundFrequency = 2;
                            break;
                        default:
                            compoundFrequency = 1;
                            break;
                    }

                    // The arguments follow RecurringDeposit's order: initial amount, monthly
                    // deposit, annual rate in percent, term in months, periods per year.
                    fd = new RecurringDeposit(amount, monthlyDeposit, interest, term, compoundFrequency);

                    Bundle bundle = new Bundle();
                    // The key "mFD" and the extra name "bundle" must match what ResultsActivity
                    // reads back.
                    bundle.putSerializable("mFD", fd);

                    Intent i=new Intent(getBaseContext(),ResultsActivity.class);
                    i.putExtra("bundle", bundle);
                    startActivity(i);

                    // The results screen is started first. The interstitial is shown only if it
                    // has finished loading; otherwise the click goes on without an ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }
        });

        rbYears = findViewById(R.id.rbYears);
        rbMonths = findViewById(R.id.rbMonths);

        // Each radio button clears the other on click, so after a click only one of Years and
        // Months is checked and the term conversion takes a single branch.
        rbYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbMonths.setChecked(false);
            }
        });

        rbMonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbYears.setChecked(false);
            }
        });

        Spinner spinner = findViewById(R.id.spinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.compound_array, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // The activity itself receives the selections, which feed compoundFrequencySelected.
        spinner.setOnItemSelectedListener(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        spinnerNothingSelected = false;
        compoundFrequencySelected =  pos;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    /**
     * Every field is checked instead of stopping at the first failure, so all errors show at once.
     * Only emptiness is tested here; a lone decimal point counts as empty.
     */
    boolean validate() {
        boolean valid = true;

        if(etAmount.getText().toString().replace(".", "").length() == 0) {
            etAmount.setError("Please enter the amount of the fixed deposit");
            valid = false;
        }

        if(etInterestRate.getText().toString().replace(".", "").length() == 0) {
            etInterestRate.setError("Please enter the interest rate for the fixed deposit");
            valid = false;
        }

        // Unlike the money fields, the term is not stripped of points before the emptiness test.
        if (etTerm.getText().toString().length() == 0) {
            etTerm.setError("Please enter the term for the fixed deposit");
            valid = false;
        }

        // A Spinner has no setError, so a missing choice is reported with a Toast instead.
        if(spinnerNothingSelected) {
            Toast.makeText(MainActivity.this, "Please select compound frequency",
                    Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (etMonthlyDeposit.getText().toString().replace(".", "").length() == 0) {
            etMonthlyDeposit.setError("Please enter the amount for Monthly Deposit");
            valid = false;
        }

        return valid;
    }
}
