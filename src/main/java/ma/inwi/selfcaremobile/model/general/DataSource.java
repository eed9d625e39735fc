/*
 * Shares a balance list and an int flag across the whole process through static fields, which
 * start at null and 0.
 */
package ma.inwi.selfcaremobile.model.general;

import java.util.List;

import ma.inwi.selfcaremobile.model.home.Balance;

public class DataSource {

    public static List<Balance> balances = null;
    public static int areBalancesReady = 0;
}
