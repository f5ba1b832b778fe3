package com.alrivel.superemployee.common;

/**
 * The item click listener of RecyclerAdapter under its own name.
 */
public interface OnItemClickListener<T> extends RecyclerAdapter.OnItemClickListener<T> {
}
