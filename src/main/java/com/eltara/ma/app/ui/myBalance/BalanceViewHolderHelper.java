package com.eltara.ma.app.ui.myBalance;

/**
 * Has no members, and being abstract it can never be created directly.
 */
public abstract class BalanceViewHolderHelper {}
