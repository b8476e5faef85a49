/*
 * Holds the no-data row's label, which RecyclerAdapter makes visible when it binds that row.
 */
package com.jalrevex.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;

public class RecylerNoDataViewHolder extends RecyclerView.ViewHolder {
    TextView noData;
    public RecylerNoDataViewHolder(View view) {
        super(view);
        noData = view.findViewById(R.id.lblNoData);
    }
}
