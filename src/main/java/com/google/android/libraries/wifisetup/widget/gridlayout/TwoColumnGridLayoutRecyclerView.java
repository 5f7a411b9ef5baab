/*
 * Builds a RecyclerView that lays its items out in a grid of two columns, backed by a GridAdapter
 * given a new empty list; each of the three constructors runs the same setup after the superclass
 * constructor.
 */
package com.google.android.libraries.wifisetup.widget.gridlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.GridAdapter;

/**
 * A RecyclerView laid out as a two-column grid.
 */
public final class TwoColumnGridLayoutRecyclerView extends RecyclerView {

  public TwoColumnGridLayoutRecyclerView(Context context) {
    super(context);
    setUpLayout();
  }

  public TwoColumnGridLayoutRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpLayout();
  }

  public TwoColumnGridLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setUpLayout();
  }

  private void setUpLayout() {
    final GridAdapter gridAdapter = new GridAdapter(new ArrayList());
    // The span count of 2 is what gives the grid its two columns; the layout manager is set before
    // the adapter.
    setLayoutManager(new GridLayoutManager(getContext(), 2));
    setAdapter(gridAdapter);
  }
}
