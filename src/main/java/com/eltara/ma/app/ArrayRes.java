package com.eltara.ma.app;

// Array ids read from R.array, one field per name.
public abstract class ArrayRes {
    public static int document_ids = R.array.document_ids;
    public static int sim_types = R.array.sim_types;
}
