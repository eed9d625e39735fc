/*
 * Captures an items map, a DashboardViewModel, a refresh flag, a Context, a NavController, an item
 * list and a title for a two-argument composable function. Each invoke forwards all seven,
 * followed by the caller's Composer and Integer, to balanceSectionContent and returns its result.
 */
package com.eltara.ma.app.ui.home;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DashboardHomeLambda5 implements Function2 {
    public final Context context;
    public final boolean isRefreshing;
    /**
     * A raw List held by reference and passed on unchanged, so later changes by its owner show up
     * at invoke time.
     */
    public final List itemList;
    public final Map itemsMap;
    public final NavController navController;
    public final String title;
    public final DashboardViewModel viewModel;

    public DashboardHomeLambda5(Map itemsMap, DashboardViewModel dashboardViewModel, boolean isRefreshing, Context context, NavController navController, List itemList, String title) {
        this.itemsMap = itemsMap;
        this.viewModel = dashboardViewModel;
        this.isRefreshing = isRefreshing;
        this.context = context;
        this.navController = navController;
        this.itemList = itemList;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a Composer and then an
        // Integer.
        return ComposeHomeFragmentKt.balanceSectionContent(this.itemsMap, this.viewModel, this.isRefreshing, this.context, this.navController, this.itemList, this.title, (Composer) obj, (Integer) obj2);
    }
}
