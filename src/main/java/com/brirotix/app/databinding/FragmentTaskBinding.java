/*
 * Binds R.layout.fragment_task, whose root is a ScrollView, to thirty-two typed view fields.
 * Thirty-one of them come from findViewById lookups. taskMain is the root itself, obtained by a
 * cast. inflate loads the layout without attaching it, optionally adds it to a parent, then calls
 * bind. bind walks the ids in a fixed order and, at the first null result, leaves the labeled
 * block and throws a NullPointerException with that id's resource name. No binding is built unless
 * every lookup succeeds. Every field is final, and rootView and taskMain always refer to the same
 * ScrollView.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

import wking.views.steps.StepsView;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Same object as taskMain: bind passes the one root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as StepsView, so the layout's steps1 view must be that class or a subclass; otherwise
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StepsView steps1;

  @NonNull
  public final StepsView steps2;

  @NonNull
  public final TextView taskButton3;

  @NonNull
  public final TextView taskButton5;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final LinearLayout taskContentNewUser;

  @NonNull
  public final RelativeLayout taskContentNewUserFirstMoney;

  @NonNull
  public final View taskContentNewUserFirstMoneyView;

  @NonNull
  public final TextView taskContinueCount;

  @NonNull
  public final TextView taskContinueTip;

  @NonNull
  public final LinearLayout taskHead;

  @NonNull
  public final LinearLayout taskHeadLogin;

  @NonNull
  public final TextView taskHeadLoginBtn;

  @NonNull
  public final TextView taskHeadLoginIconName;

  @NonNull
  public final LinearLayout taskHeadNotLogin;

  @NonNull
  public final TextView taskHeadTotalCount;

  @NonNull
  public final TextView taskHeadTotalMoney;

  /**
   * Not found by id. It is the root view itself, so it can never trigger the missing-view error
   * and always equals getRoot().
   */
  @NonNull
  public final ScrollView taskMain;

  @NonNull
  public final TextView taskNewContinueCount;

  @NonNull
  public final TextView taskNewContinueTip;

  @NonNull
  public final TextView taskNewSignDayBtn;

  @NonNull
  public final TextView taskNewSignDayCount;

  @NonNull
  public final TextView taskNewSignDayFirstMoney;

  @NonNull
  public final TextView taskNewSignDayFirstMoneyBtn;

  @NonNull
  public final TextView taskNewSignDayFirstMoneyTip;

  @NonNull
  public final TextView taskNewSignDayFirstMoneyTip2;

  @NonNull
  public final TextView taskNewSignDayTip;

  /**
   * The only RecyclerView in the layout; nothing here sets its adapter or layout manager, so the
   * owner of the binding must do so.
   */
  @NonNull
  public final RecyclerView taskSignDay;

  @NonNull
  public final TextView taskSignDayBtn;

  @NonNull
  public final TextView taskSignDayCount;

  @NonNull
  public final TextView taskSignDayTip;

  @NonNull
  public final TextView taskSignDayTip2;

  /**
   * Private, so every instance comes from bind with all thirty-two references already checked or
   * cast; the constructor only stores them.
   */
  private FragmentTaskBinding(@NonNull ScrollView rootView, @NonNull StepsView steps1,
      @NonNull StepsView steps2, @NonNull TextView taskButton3, @NonNull TextView taskButton5,
      @NonNull LinearLayout taskContent, @NonNull LinearLayout taskContentNewUser,
      @NonNull RelativeLayout taskContentNewUserFirstMoney,
      @NonNull View taskContentNewUserFirstMoneyView, @NonNull TextView taskContinueCount,
      @NonNull TextView taskContinueTip, @NonNull LinearLayout taskHead,
      @NonNull LinearLayout taskHeadLogin, @NonNull TextView taskHeadLoginBtn,
      @NonNull TextView taskHeadLoginIconName, @NonNull LinearLayout taskHeadNotLogin,
      @NonNull TextView taskHeadTotalCount, @NonNull TextView taskHeadTotalMoney,
      @NonNull ScrollView taskMain, @NonNull TextView taskNewContinueCount,
      @NonNull TextView taskNewContinueTip, @NonNull TextView taskNewSignDayBtn,
      @NonNull TextView taskNewSignDayCount, @NonNull TextView taskNewSignDayFirstMoney,
      @NonNull TextView taskNewSignDayFirstMoneyBtn, @NonNull TextView taskNewSignDayFirstMoneyTip,
      @NonNull TextView taskNewSignDayFirstMoneyTip2, @NonNull TextView taskNewSignDayTip,
      @NonNull RecyclerView taskSignDay, @NonNull TextView taskSignDayBtn,
      @NonNull TextView taskSignDayCount, @NonNull TextView taskSignDayTip,
      @NonNull TextView taskSignDayTip2) {
    this.rootView = rootView;
    this.steps1 = steps1;
    this.steps2 = steps2;
    this.taskButton3 = taskButton3;
    this.taskButton5 = taskButton5;
    this.taskContent = taskContent;
    this.taskContentNewUser = taskContentNewUser;
    this.taskContentNewUserFirstMoney = taskContentNewUserFirstMoney;
    this.taskContentNewUserFirstMoneyView = taskContentNewUserFirstMoneyView;
    this.taskContinueCount = taskContinueCount;
    this.taskContinueTip = taskContinueTip;
    this.taskHead = taskHead;
    this.taskHeadLogin = taskHeadLogin;
    this.taskHeadLoginBtn = taskHeadLoginBtn;
    this.taskHeadLoginIconName = taskHeadLoginIconName;
    this.taskHeadNotLogin = taskHeadNotLogin;
    this.taskHeadTotalCount = taskHeadTotalCount;
    this.taskHeadTotalMoney = taskHeadTotalMoney;
    // A separate parameter, but bind passes the same root here as for rootView, so the two fields
    // hold one reference.
    this.taskMain = taskMain;
    this.taskNewContinueCount = taskNewContinueCount;
    this.taskNewContinueTip = taskNewContinueTip;
    this.taskNewSignDayBtn = taskNewSignDayBtn;
    this.taskNewSignDayCount = taskNewSignDayCount;
    this.taskNewSignDayFirstMoney = taskNewSignDayFirstMoney;
    this.taskNewSignDayFirstMoneyBtn = taskNewSignDayFirstMoneyBtn;
    this.taskNewSignDayFirstMoneyTip = taskNewSignDayFirstMoneyTip;
    this.taskNewSignDayFirstMoneyTip2 = taskNewSignDayFirstMoneyTip2;
    this.taskNewSignDayTip = taskNewSignDayTip;
    this.taskSignDay = taskSignDay;
    this.taskSignDayBtn = taskSignDayBtn;
    this.taskSignDayCount = taskSignDayCount;
    this.taskSignDayTip = taskSignDayTip;
    this.taskSignDayTip2 = taskSignDayTip2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the same reference held in taskMain.
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself; with true it would
    // return the parent, and bind would then search the parent and cast it.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after the add, so a missing id throws after the root has already joined
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow source order, and that order picks the reported id: with task_head and
    // task_sign_day both absent, the error names task_head, the earlier of the two.
    missingId: {
      id = R.id.steps1;
      // findViewById searches rootView and all its descendants and returns null only when no view
      // carries the id; a view of the wrong class throws ClassCastException at this assignment
      // instead.
      StepsView steps1 = rootView.findViewById(id);
      if (steps1 == null) {
        break missingId;
      }

      id = R.id.steps2;
      StepsView steps2 = rootView.findViewById(id);
      if (steps2 == null) {
        break missingId;
      }

      // This id is camelCase in the resources, unlike most ids around it; the field name simply
      // matches it.
      id = R.id.taskButton3;
      TextView taskButton3 = rootView.findViewById(id);
      if (taskButton3 == null) {
        break missingId;
      }

      id = R.id.taskButton5;
      TextView taskButton5 = rootView.findViewById(id);
      if (taskButton5 == null) {
        break missingId;
      }

      id = R.id.task_content;
      LinearLayout taskContent = rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_content_new_user;
      LinearLayout taskContentNewUser = rootView.findViewById(id);
      if (taskContentNewUser == null) {
        break missingId;
      }

      id = R.id.task_content_new_user_first_money;
      RelativeLayout taskContentNewUserFirstMoney = rootView.findViewById(id);
      if (taskContentNewUserFirstMoney == null) {
        break missingId;
      }

      id = R.id.task_content_new_user_first_money_view;
      View taskContentNewUserFirstMoneyView = rootView.findViewById(id);
      if (taskContentNewUserFirstMoneyView == null) {
        break missingId;
      }

      id = R.id.task_continue_count;
      TextView taskContinueCount = rootView.findViewById(id);
      if (taskContinueCount == null) {
        break missingId;
      }

      id = R.id.task_continue_tip;
      TextView taskContinueTip = rootView.findViewById(id);
      if (taskContinueTip == null) {
        break missingId;
      }

      id = R.id.task_head;
      LinearLayout taskHead = rootView.findViewById(id);
      if (taskHead == null) {
        break missingId;
      }

      id = R.id.task_head_login;
      LinearLayout taskHeadLogin = rootView.findViewById(id);
      if (taskHeadLogin == null) {
        break missingId;
      }

      id = R.id.task_head_login_btn;
      TextView taskHeadLoginBtn = rootView.findViewById(id);
      if (taskHeadLoginBtn == null) {
        break missingId;
      }

      id = R.id.task_head_login_icon_name;
      TextView taskHeadLoginIconName = rootView.findViewById(id);
      if (taskHeadLoginIconName == null) {
        break missingId;
      }

      id = R.id.task_head_not_login;
      LinearLayout taskHeadNotLogin = rootView.findViewById(id);
      if (taskHeadNotLogin == null) {
        break missingId;
      }

      id = R.id.task_head_total_count;
      TextView taskHeadTotalCount = rootView.findViewById(id);
      if (taskHeadTotalCount == null) {
        break missingId;
      }

      id = R.id.task_head_total_money;
      TextView taskHeadTotalMoney = rootView.findViewById(id);
      if (taskHeadTotalMoney == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so this step leaves id unchanged and
      // cannot take the missing-view path. A root that is not a ScrollView throws
      // ClassCastException here, once the seventeen lookups above have passed. Any absent id later
      // in the list is then never reported, because this cast runs first.
      ScrollView taskMain = (ScrollView) rootView;

      id = R.id.task_new_continue_count;
      TextView taskNewContinueCount = rootView.findViewById(id);
      if (taskNewContinueCount == null) {
        break missingId;
      }

      id = R.id.task_new_continue_tip;
      TextView taskNewContinueTip = rootView.findViewById(id);
      if (taskNewContinueTip == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_btn;
      TextView taskNewSignDayBtn = rootView.findViewById(id);
      if (taskNewSignDayBtn == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_count;
      TextView taskNewSignDayCount = rootView.findViewById(id);
      if (taskNewSignDayCount == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money;
      TextView taskNewSignDayFirstMoney = rootView.findViewById(id);
      if (taskNewSignDayFirstMoney == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money_btn;
      TextView taskNewSignDayFirstMoneyBtn = rootView.findViewById(id);
      if (taskNewSignDayFirstMoneyBtn == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money_tip;
      TextView taskNewSignDayFirstMoneyTip = rootView.findViewById(id);
      if (taskNewSignDayFirstMoneyTip == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money_tip2;
      TextView taskNewSignDayFirstMoneyTip2 = rootView.findViewById(id);
      if (taskNewSignDayFirstMoneyTip2 == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_tip;
      TextView taskNewSignDayTip = rootView.findViewById(id);
      if (taskNewSignDayTip == null) {
        break missingId;
      }

      id = R.id.task_sign_day;
      // Declared as RecyclerView, so the task_sign_day view must be one; a view of another class
      // with this id fails with ClassCastException, not the missing-view message.
      RecyclerView taskSignDay = rootView.findViewById(id);
      if (taskSignDay == null) {
        break missingId;
      }

      id = R.id.task_sign_day_btn;
      TextView taskSignDayBtn = rootView.findViewById(id);
      if (taskSignDayBtn == null) {
        break missingId;
      }

      id = R.id.task_sign_day_count;
      TextView taskSignDayCount = rootView.findViewById(id);
      if (taskSignDayCount == null) {
        break missingId;
      }

      id = R.id.task_sign_day_tip;
      TextView taskSignDayTip = rootView.findViewById(id);
      if (taskSignDayTip == null) {
        break missingId;
      }

      id = R.id.task_sign_day_tip2;
      TextView taskSignDayTip2 = rootView.findViewById(id);
      if (taskSignDayTip2 == null) {
        break missingId;
      }

      // The root is cast again for rootView. The taskMain cast above has already succeeded on the
      // same object, so this one cannot fail.
      return new FragmentTaskBinding((ScrollView) rootView, steps1, steps2, taskButton3, taskButton5,
          taskContent, taskContentNewUser, taskContentNewUserFirstMoney,
          taskContentNewUserFirstMoneyView, taskContinueCount, taskContinueTip, taskHead,
          taskHeadLogin, taskHeadLoginBtn, taskHeadLoginIconName, taskHeadNotLogin,
          taskHeadTotalCount, taskHeadTotalMoney, taskMain, taskNewContinueCount, taskNewContinueTip,
          taskNewSignDayBtn, taskNewSignDayCount, taskNewSignDayFirstMoney,
          taskNewSignDayFirstMoneyBtn, taskNewSignDayFirstMoneyTip, taskNewSignDayFirstMoneyTip2,
          taskNewSignDayTip, taskSignDay, taskSignDayBtn, taskSignDayCount, taskSignDayTip,
          taskSignDayTip2);
    }
    // id holds the id of the lookup that returned null. The taskMain step never changes id, so it
    // cannot be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, e.g.
    // com.brirotix.app:id/task_sign_day when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
