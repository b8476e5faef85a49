/*
 * Binds the cash-pay layout: a RecyclerView, a RadioGroup with two RadioButtons, and several
 * TextViews for amounts, role and actions. inflate builds R.layout.activity_cash_pay and passes
 * the root to bind. bind looks up twelve views in a fixed order, one after another. Only when all
 * of them are found does the private constructor store them as public final fields. The first view
 * that is missing stops the sequence and is reported by resource name.
 */
package com.jalrevex.app.databinding;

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

import com.jalrevex.app.R;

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
  public final TextView cashPayRole;

  /**
   * The RadioGroup that contains the two radio buttons below. Which button is checked is held by
   * the group, not by this binding.
   */
  @NonNull
  public final RadioGroup cashPayType;

  @NonNull
  public final TextView memberInfoHeadGoldAmount;

  @NonNull
  public final TextView memberInfoHeadPayMoney;

  @NonNull
  public final TextView memberInfoHeadPayMoneyName;

  /**
   * The two radio buttons are found by their own ids across the whole tree, not through
   * cashPayType. They need not be direct children for the lookup to work.
   */
  @NonNull
  public final RadioButton radAlipay;

  @NonNull
  public final RadioButton radWechat;

  /**
   * Private, so a binding is built only through bind after all twelve lookups have succeeded. The
   * argument order matches the field order.
   */
  private ActivityCashPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityCashPayBindAlipay,
      @NonNull RecyclerView activityCashPayPointList,
      @NonNull TextView activityCashPaySettRecord, @NonNull TextView cashPayGo,
      @NonNull TextView cashPayNotBindWechat, @NonNull TextView cashPayRole,
      @NonNull RadioGroup cashPayType, @NonNull TextView memberInfoHeadGoldAmount,
      @NonNull TextView memberInfoHeadPayMoney, @NonNull TextView memberInfoHeadPayMoneyName,
      @NonNull RadioButton radAlipay, @NonNull RadioButton radWechat) {
    this.rootView = rootView;
    this.activityCashPayBindAlipay = activityCashPayBindAlipay;
    this.activityCashPayPointList = activityCashPayPointList;
    this.activityCashPaySettRecord = activityCashPaySettRecord;
    this.cashPayGo = cashPayGo;
    this.cashPayNotBindWechat = cashPayNotBindWechat;
    this.cashPayRole = cashPayRole;
    this.cashPayType = cashPayType;
    this.memberInfoHeadGoldAmount = memberInfoHeadGoldAmount;
    this.memberInfoHeadPayMoney = memberInfoHeadPayMoney;
    this.memberInfoHeadPayMoneyName = memberInfoHeadPayMoneyName;
    this.radAlipay = radAlipay;
    this.radWechat = radWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashPayBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in a fixed order, and each sets id before searching. If, for example,
    // member_info_head_payMoney is absent, the first eight checks pass, the ninth breaks, and the
    // message names member_info_head_payMoney.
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

      id = R.id.cash_pay_role;
      TextView cashPayRole = rootView.findViewById(id);
      if (cashPayRole == null) {
        break missingId;
      }

      id = R.id.cash_pay_type;
      RadioGroup cashPayType = rootView.findViewById(id);
      if (cashPayType == null) {
        break missingId;
      }

      // The ids keep their mixed case, such as member_info_head_goldAmount. A field name is the
      // id's words joined in camel case, so goldAmount becomes memberInfoHeadGoldAmount.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCashPayBinding((RelativeLayout) rootView, activityCashPayBindAlipay,
          activityCashPayPointList, activityCashPaySettRecord, cashPayGo, cashPayNotBindWechat,
          cashPayRole, cashPayType, memberInfoHeadGoldAmount, memberInfoHeadPayMoney,
          memberInfoHeadPayMoneyName, radAlipay, radWechat);
    }
    // Any one missing view stops bind; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
