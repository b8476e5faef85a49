/*
 * Binds the customer services layout: a RecyclerView and a LinearLayout named
 * onLineWechatCustomer, under a LinearLayout root. Both inflate overloads end in bind, which needs
 * both ids present before the constructor stores them. An absent one ends bind with a
 * NullPointerException naming it.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityCustomerServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityCustomerList;

  /**
   * The id keeps its camel-case form, onLineWechatCustomer, rather than underscores, so the field
   * name is the same as the id.
   */
  @NonNull
  public final LinearLayout onLineWechatCustomer;

  private ActivityCustomerServicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityCustomerList, @NonNull LinearLayout onLineWechatCustomer) {
    this.rootView = rootView;
    this.activityCustomerList = activityCustomerList;
    this.onLineWechatCustomer = onLineWechatCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activity_customer_list is looked up first, so it is the id reported if both views are
      // missing.
      id = R.id.activity_customer_list;
      RecyclerView activityCustomerList = rootView.findViewById(id);
      if (activityCustomerList == null) {
        break missingId;
      }

      id = R.id.onLineWechatCustomer;
      LinearLayout onLineWechatCustomer = rootView.findViewById(id);
      if (onLineWechatCustomer == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityCustomerServicesBinding((LinearLayout) rootView, activityCustomerList,
          onLineWechatCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
