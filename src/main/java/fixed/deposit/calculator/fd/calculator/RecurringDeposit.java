package fixed.deposit.calculator.fd.calculator;

import android.util.Log;

import java.io.Serializable;

/**
 * Serializable so it can travel in an Intent bundle to ResultsActivity.
 */
public class RecurringDeposit implements Serializable {
    double amountDeposited, finalBalance, interestEarned;

    public RecurringDeposit(double amount, double monthlyDeposit, double annualRate, int period, int compound) {
        /* This is the formula we'll use to calculate the final balance
         * y = n * t
         * i = r / 100 / n
         * a = (1 + i)^y
         * c = (1 + i)^(n / 12) - 1, the monthly rate that matches the compounding
         *
         * Final Balance = amount * a + monthlyDeposit * (a - 1) * (1 + c) / c
         * */

        double t = period / 12.0; //money is deposited monthly for t years, so 18 months gives t = 1.5
        double y;
        double i, a, b, c;

        // Example: amount 1000, monthlyDeposit 100, rate 12, 24 months and compound 12 give y =
        // 24, i = 0.01 and a ≈ 1.2697. The final balance is ≈ 3994.05 and the interest ≈ 594.05.
        y = compound * t;
        i = annualRate / 100 / compound;
        a = Math.pow((1 + i), y);
        c = Math.pow(1 + i, compound / 12.0) - 1;
        // At a rate of zero the deposits earn nothing and are only summed.
        b = c == 0 ? monthlyDeposit * period : (a - 1) * (1 + c) / c * monthlyDeposit;
        finalBalance = b + (a * amount);
        // Holds only the opening amount, not the periodic deposits.
        amountDeposited = amount;
        interestEarned = finalBalance - (monthlyDeposit * period) - amount;

        Log.v("APP", "Results \n");
        Log.v("APP", "Final Balance: " + finalBalance + "\n");
        Log.v("APP", "Amount Deposited: " + amountDeposited + "\n");
        Log.v("APP", "Interest Earned: " + interestEarned + "\n");
    }

    public double getAmountDeposited() {
        return amountDeposited;
    }

    public double getFinalBalance() {
        return finalBalance;
    }

    public double getInterestEarned() {
        return interestEarned;
    }
}
