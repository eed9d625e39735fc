package com.eltara.ma.app;

// Drawable state attribute ids read from R.attr, one field per name.
public abstract class StateDrawableIds {
    public static int state_collapsed = R.attr.state_collapsed;
    public static int state_expanded = R.attr.state_expanded;
    public static int state_failure = R.attr.state_failure;
    public static int state_in_progress = R.attr.state_in_progress;
    public static int state_not_started = R.attr.state_not_started;
    public static int state_success = R.attr.state_success;
}
