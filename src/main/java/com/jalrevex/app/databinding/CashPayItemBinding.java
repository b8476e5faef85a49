/*
 * Binds the cash_pay_item layout: a LinearLayout root, exposed again as cashPayPointListItemMain,
 * and two TextViews found by ID. Inflation goes through bind, which throws a NullPointerException
 * naming the missing ID if either TextView is absent.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class CashPayItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView; bind fills it from the root rather than from an ID
     * lookup.
     */
    public final LinearLayout cashPayPointListItemMain;

    public final TextView cashPayPointListItemPoint;

    public final TextView cashPayPointListItemRmb;

    private CashPayItemBinding(LinearLayout rootView, LinearLayout cashPayPointListItemMain,
                               TextView cashPayPointListItemPoint, TextView cashPayPointListItemRmb) {
        this.rootView = rootView;
        this.cashPayPointListItemMain = cashPayPointListItemMain;
        this.cashPayPointListItemPoint = cashPayPointListItemPoint;
        this.cashPayPointListItemRmb = cashPayPointListItemRmb;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    public static CashPayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Passing the intended parent with attachToParent false lets the parent supply layout
     * parameters without adding the view. With true, the view is added at once through addView,
     * and the parent must not be null.
     */
    public static CashPayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cash_pay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static CashPayItemBinding bind(View rootView) {

        // Named main locally but stored in cashPayPointListItemMain; a root that is not a
        // LinearLayout throws ClassCastException here, before either lookup.
        LinearLayout main = (LinearLayout) rootView;

        int id = R.id.cash_pay_point_list_item_point;
        TextView cashPayPointListItemPoint = (TextView) rootView.findViewById(id);
        if (cashPayPointListItemPoint == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.cash_pay_point_list_item_rmb;
        TextView cashPayPointListItemRmb = (TextView) rootView.findViewById(id);
        if (cashPayPointListItemRmb == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new CashPayItemBinding((LinearLayout) rootView, main, cashPayPointListItemPoint,
                cashPayPointListItemRmb);
    }
}
