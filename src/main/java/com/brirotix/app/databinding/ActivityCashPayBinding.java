/*
 * Binds the activity_cash_pay layout: sixteen child views of TextView, RecyclerView, RadioGroup
 * and RadioButton types under a RelativeLayout root. bind resolves all sixteen by ID, one after
 * another. It builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent ID. inflate creates the tree, optionally attaches
 * it to a parent, and delegates to bind.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class ActivityCashPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityCashPayBindAlipay;

  @NonNull
  public final RecyclerView activityCashPayPointList;

  @NonNull
  public final TextView activityCashPaySettRecord;

  @NonNull
  public final TextView cashPayGo;

  @NonNull
  public final TextView cashPayNotBindWechat;

  @NonNull
  public final RadioGroup cashPayType;

  @NonNull
  public final TextView memberInfoHeadGoldAmount;

  @NonNull
  public final TextView memberInfoHeadPayMoney;

  @NonNull
  public final TextView memberInfoHeadPayMoneyName;

  @NonNull
  public final RadioButton radAlipay;

  @NonNull
  public final RadioButton radWechat;

  @NonNull
  public final TextView txtTip1;

  @NonNull
  public final TextView txtTip2;

  @NonNull
  public final TextView txtTip3;

  @NonNull
  public final TextView txtTip4;

  @NonNull
  public final TextView txtTip5;

  /**
   * Arguments follow the same order as the lookups in bind. Many of them share the TextView type,
   * so swapping two here would still compile but wire the wrong views to the fields.
   */
  private ActivityCashPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityCashPayBindAlipay,
      @NonNull RecyclerView activityCashPayPointList, @NonNull TextView activityCashPaySettRecord,
      @NonNull TextView cashPayGo, @NonNull TextView cashPayNotBindWechat,
      @NonNull RadioGroup cashPayType, @NonNull TextView memberInfoHeadGoldAmount,
      @NonNull TextView memberInfoHeadPayMoney, @NonNull TextView memberInfoHeadPayMoneyName,
      @NonNull RadioButton radAlipay, @NonNull RadioButton radWechat, @NonNull TextView txtTip1,
      @NonNull TextView txtTip2, @NonNull TextView txtTip3, @NonNull TextView txtTip4,
      @NonNull TextView txtTip5) {
    this.rootView = rootView;
    this.activityCashPayBindAlipay = activityCashPayBindAlipay;
    this.activityCashPayPointList = activityCashPayPointList;
    this.activityCashPaySettRecord = activityCashPaySettRecord;
    this.cashPayGo = cashPayGo;
    this.cashPayNotBindWechat = cashPayNotBindWechat;
    this.cashPayType = cashPayType;
    this.memberInfoHeadGoldAmount = memberInfoHeadGoldAmount;
    this.memberInfoHeadPayMoney = memberInfoHeadPayMoney;
    this.memberInfoHeadPayMoneyName = memberInfoHeadPayMoneyName;
    this.radAlipay = radAlipay;
    this.radWechat = radWechat;
    this.txtTip1 = txtTip1;
    this.txtTip2 = txtTip2;
    this.txtTip3 = txtTip3;
    this.txtTip4 = txtTip4;
    this.txtTip5 = txtTip5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params for the root from
    // the parent's type. The actual add happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashPayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks out with id holding that lookup's ID. Example:
    // if txtTip3 is absent, the first thirteen lookups succeed, id is left at R.id.txtTip3, and
    // the message names that resource.
    missingId: {
      id = R.id.activity_cash_pay_bind_alipay;
      TextView activityCashPayBindAlipay = rootView.findViewById(id);
      if (activityCashPayBindAlipay == null) {
        break missingId;
      }

      id = R.id.activity_cash_pay_point_list;
      RecyclerView activityCashPayPointList = rootView.findViewById(id);
      if (activityCashPayPointList == null) {
        break missingId;
      }

      id = R.id.activity_cash_pay_sett_record;
      TextView activityCashPaySettRecord = rootView.findViewById(id);
      if (activityCashPaySettRecord == null) {
        break missingId;
      }

      id = R.id.cash_pay_go;
      TextView cashPayGo = rootView.findViewById(id);
      if (cashPayGo == null) {
        break missingId;
      }

      id = R.id.cash_pay_not_bind_wechat;
      TextView cashPayNotBindWechat = rootView.findViewById(id);
      if (cashPayNotBindWechat == null) {
        break missingId;
      }

      id = R.id.cash_pay_type;
      // findViewById is generic, so a view with this ID but an unrelated class fails with
      // ClassCastException at this assignment, not with the missing-ID error.
      RadioGroup cashPayType = rootView.findViewById(id);
      if (cashPayType == null) {
        break missingId;
      }

      id = R.id.member_info_head_goldAmount;
      TextView memberInfoHeadGoldAmount = rootView.findViewById(id);
      if (memberInfoHeadGoldAmount == null) {
        break missingId;
      }

      id = R.id.member_info_head_payMoney;
      TextView memberInfoHeadPayMoney = rootView.findViewById(id);
      if (memberInfoHeadPayMoney == null) {
        break missingId;
      }

      id = R.id.member_info_head_payMoney_name;
      TextView memberInfoHeadPayMoneyName = rootView.findViewById(id);
      if (memberInfoHeadPayMoneyName == null) {
        break missingId;
      }

      id = R.id.radAlipay;
      RadioButton radAlipay = rootView.findViewById(id);
      if (radAlipay == null) {
        break missingId;
      }

      id = R.id.radWechat;
      RadioButton radWechat = rootView.findViewById(id);
      if (radWechat == null) {
        break missingId;
      }

      id = R.id.txtTip1;
      TextView txtTip1 = rootView.findViewById(id);
      if (txtTip1 == null) {
        break missingId;
      }

      id = R.id.txtTip2;
      TextView txtTip2 = rootView.findViewById(id);
      if (txtTip2 == null) {
        break missingId;
      }

      id = R.id.txtTip3;
      TextView txtTip3 = rootView.findViewById(id);
      if (txtTip3 == null) {
        break missingId;
      }

      id = R.id.txtTip4;
      TextView txtTip4 = rootView.findViewById(id);
      if (txtTip4 == null) {
        break missingId;
      }

      id = R.id.txtTip5;
      TextView txtTip5 = rootView.findViewById(id);
      if (txtTip5 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded to reach here. The rootView cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityCashPayBinding((RelativeLayout) rootView, activityCashPayBindAlipay,
          activityCashPayPointList, activityCashPaySettRecord, cashPayGo, cashPayNotBindWechat,
          cashPayType, memberInfoHeadGoldAmount, memberInfoHeadPayMoney, memberInfoHeadPayMoneyName,
          radAlipay, radWechat, txtTip1, txtTip2, txtTip3, txtTip4, txtTip5);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
