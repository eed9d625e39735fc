package com.eltara.ma.app.ui.myBalance;

import com.eltara.ma.app.data.models.balance.Generosity;

import java.util.List;

/**
 * A service row of the balance screen: the details it lists. Abstract, so it is never created directly.
 */
public abstract class BalanceViewHolderHelper {
    public abstract List<Generosity> getDetails();
}
