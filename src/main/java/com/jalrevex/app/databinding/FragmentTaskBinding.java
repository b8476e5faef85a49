/*
 * Binds the views of the fragment_task layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * every required id under the root in a fixed order, casts each view to its field type, and builds
 * the instance only when all of them are present. The first absent id ends the search with a
 * NullPointerException that names that id. The resulting object holds only final references, so it
 * returns the same views for its whole lifetime, and getRoot gives back the ScrollView root.
 */
package com.jalrevex.app.databinding;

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

import com.jalrevex.app.R;

import wking.views.steps.StepsView;

/**
 * Every field is final and set once in the private constructor, and instances come only from bind,
 * so each non-null annotation holds for every instance that exists.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the view it was given to ScrollView, so a root of
   * any other type fails with a ClassCastException, but only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared with the StepsView type from an outside views library. bind casts the found view to
   * it, so the layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final StepsView steps2;

  @NonNull
  public final LinearLayout taskBottom;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final RelativeLayout taskContentContinueBlock1;

  @NonNull
  public final RelativeLayout taskContentContinueBlock2;

  @NonNull
  public final TextView taskContentContinueButton;

  @NonNull
  public final TextView taskContentContinueCurrency;

  @NonNull
  public final TextView taskContentContinueTotalPoint;

  /**
   * Typed as plain View, so bind performs no cast for it and accepts any widget class under this
   * id. Callers that need a specific subtype must cast it themselves.
   */
  @NonNull
  public final View taskContentContinueView;

  @NonNull
  public final TextView taskContentEatButton;

  @NonNull
  public final TextView taskContentEatCurrency;

  @NonNull
  public final TextView taskContentEatPoint;

  @NonNull
  public final LinearLayout taskContentMain1;

  @NonNull
  public final RelativeLayout taskContentNewUserFirstMoney;

  @NonNull
  public final RelativeLayout taskContentShareBlock;

  /**
   * Like taskContentContinueView, this stays a plain View with no cast in bind.
   */
  @NonNull
  public final View taskContentShareBlockView;

  @NonNull
  public final TextView taskContentShareButton;

  @NonNull
  public final TextView taskContentShareCurrency;

  @NonNull
  public final TextView taskContentSharePoint;

  @NonNull
  public final TextView taskContentShareTitle;

  @NonNull
  public final LinearLayout taskContentSign;

  @NonNull
  public final TextView taskContentSignDayCurrency;

  @NonNull
  public final TextView taskContentSignDayTotalCount;

  @NonNull
  public final TextView taskContentSleepButton;

  @NonNull
  public final TextView taskContentSleepPoint;

  @NonNull
  public final TextView taskContentSleepTitle;

  @NonNull
  public final RelativeLayout taskContentUpBlock;

  @NonNull
  public final TextView taskContentUpButton;

  @NonNull
  public final TextView taskContentUpCount;

  @NonNull
  public final TextView taskContentUpCurrency;

  @NonNull
  public final TextView taskContentUpPoint;

  @NonNull
  public final TextView taskContentUpTitle;

  @NonNull
  public final RelativeLayout taskContentWatchAdBlock;

  @NonNull
  public final TextView taskContentWatchAdButton;

  @NonNull
  public final TextView taskContentWatchAdCount;

  @NonNull
  public final TextView taskContentWatchAdCurrency;

  @NonNull
  public final TextView taskContentWatchAdPoint;

  @NonNull
  public final TextView taskContentWatchAdTitle;

  @NonNull
  public final TextView taskContentWatchVideoButton;

  @NonNull
  public final TextView taskContentWatchVideoMinutes;

  @NonNull
  public final TextView taskContentWatchVideoMinutes2;

  @NonNull
  public final TextView taskContentWatchVideoPoint;

  @NonNull
  public final TextView taskContentWatchVideoTitle;

  @NonNull
  public final LinearLayout taskHead;

  @NonNull
  public final LinearLayout taskHeadLogin;

  @NonNull
  public final TextView taskHeadLoginBtn;

  @NonNull
  public final TextView taskHeadLoginIconName;

  @NonNull
  public final TextView taskHeadLoginIconName2;

  @NonNull
  public final RelativeLayout taskHeadLoginTip;

  @NonNull
  public final TextView taskHeadLoginTipText1;

  @NonNull
  public final TextView taskHeadLoginTipText2;

  @NonNull
  public final TextView taskHeadLoginTipText3;

  @NonNull
  public final TextView taskHeadLoginTipText4;

  @NonNull
  public final LinearLayout taskHeadNotLogin;

  @NonNull
  public final TextView taskHeadTotalCount;

  @NonNull
  public final TextView taskHeadTotalMoney;

  @NonNull
  public final TextView taskNewSignDayFirstMoney;

  @NonNull
  public final TextView taskNewSignDayFirstMoneyBtn;

  @NonNull
  public final TextView taskNewSignDayFirstMoneyTip;

  @NonNull
  public final TextView taskRole;

  /**
   * The only list widget in the binding. bind just locates it, so the caller must still attach an
   * adapter and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView taskSignDay;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The constructor performs no checks of its own and stores each reference in the matching
   * field.
   */
  private FragmentTaskBinding(@NonNull ScrollView rootView, @NonNull StepsView steps2,
      @NonNull LinearLayout taskBottom, @NonNull LinearLayout taskContent,
      @NonNull RelativeLayout taskContentContinueBlock1,
      @NonNull RelativeLayout taskContentContinueBlock2,
      @NonNull TextView taskContentContinueButton,
      @NonNull TextView taskContentContinueCurrency,
      @NonNull TextView taskContentContinueTotalPoint, @NonNull View taskContentContinueView,
      @NonNull TextView taskContentEatButton, @NonNull TextView taskContentEatCurrency,
      @NonNull TextView taskContentEatPoint, @NonNull LinearLayout taskContentMain1,
      @NonNull RelativeLayout taskContentNewUserFirstMoney,
      @NonNull RelativeLayout taskContentShareBlock, @NonNull View taskContentShareBlockView,
      @NonNull TextView taskContentShareButton, @NonNull TextView taskContentShareCurrency,
      @NonNull TextView taskContentSharePoint, @NonNull TextView taskContentShareTitle,
      @NonNull LinearLayout taskContentSign, @NonNull TextView taskContentSignDayCurrency,
      @NonNull TextView taskContentSignDayTotalCount, @NonNull TextView taskContentSleepButton,
      @NonNull TextView taskContentSleepPoint, @NonNull TextView taskContentSleepTitle,
      @NonNull RelativeLayout taskContentUpBlock, @NonNull TextView taskContentUpButton,
      @NonNull TextView taskContentUpCount, @NonNull TextView taskContentUpCurrency,
      @NonNull TextView taskContentUpPoint, @NonNull TextView taskContentUpTitle,
      @NonNull RelativeLayout taskContentWatchAdBlock,
      @NonNull TextView taskContentWatchAdButton, @NonNull TextView taskContentWatchAdCount,
      @NonNull TextView taskContentWatchAdCurrency, @NonNull TextView taskContentWatchAdPoint,
      @NonNull TextView taskContentWatchAdTitle,
      @NonNull TextView taskContentWatchVideoButton,
      @NonNull TextView taskContentWatchVideoMinutes,
      @NonNull TextView taskContentWatchVideoMinutes2,
      @NonNull TextView taskContentWatchVideoPoint,
      @NonNull TextView taskContentWatchVideoTitle, @NonNull LinearLayout taskHead,
      @NonNull LinearLayout taskHeadLogin, @NonNull TextView taskHeadLoginBtn,
      @NonNull TextView taskHeadLoginIconName, @NonNull TextView taskHeadLoginIconName2,
      @NonNull RelativeLayout taskHeadLoginTip, @NonNull TextView taskHeadLoginTipText1,
      @NonNull TextView taskHeadLoginTipText2, @NonNull TextView taskHeadLoginTipText3,
      @NonNull TextView taskHeadLoginTipText4, @NonNull LinearLayout taskHeadNotLogin,
      @NonNull TextView taskHeadTotalCount, @NonNull TextView taskHeadTotalMoney,
      @NonNull TextView taskNewSignDayFirstMoney, @NonNull TextView taskNewSignDayFirstMoneyBtn,
      @NonNull TextView taskNewSignDayFirstMoneyTip, @NonNull TextView taskRole,
      @NonNull RecyclerView taskSignDay) {
    // The assignments follow the parameter order, which is also the order bind passes arguments
    // in. When adding a view, update the field, the parameter, the lookup in bind and the
    // constructor call together, because swapping two parameters of the same type compiles without
    // error.
    this.rootView = rootView;
    this.steps2 = steps2;
    this.taskBottom = taskBottom;
    this.taskContent = taskContent;
    this.taskContentContinueBlock1 = taskContentContinueBlock1;
    this.taskContentContinueBlock2 = taskContentContinueBlock2;
    this.taskContentContinueButton = taskContentContinueButton;
    this.taskContentContinueCurrency = taskContentContinueCurrency;
    this.taskContentContinueTotalPoint = taskContentContinueTotalPoint;
    this.taskContentContinueView = taskContentContinueView;
    this.taskContentEatButton = taskContentEatButton;
    this.taskContentEatCurrency = taskContentEatCurrency;
    this.taskContentEatPoint = taskContentEatPoint;
    this.taskContentMain1 = taskContentMain1;
    this.taskContentNewUserFirstMoney = taskContentNewUserFirstMoney;
    this.taskContentShareBlock = taskContentShareBlock;
    this.taskContentShareBlockView = taskContentShareBlockView;
    this.taskContentShareButton = taskContentShareButton;
    this.taskContentShareCurrency = taskContentShareCurrency;
    this.taskContentSharePoint = taskContentSharePoint;
    this.taskContentShareTitle = taskContentShareTitle;
    this.taskContentSign = taskContentSign;
    this.taskContentSignDayCurrency = taskContentSignDayCurrency;
    this.taskContentSignDayTotalCount = taskContentSignDayTotalCount;
    this.taskContentSleepButton = taskContentSleepButton;
    this.taskContentSleepPoint = taskContentSleepPoint;
    this.taskContentSleepTitle = taskContentSleepTitle;
    this.taskContentUpBlock = taskContentUpBlock;
    this.taskContentUpButton = taskContentUpButton;
    this.taskContentUpCount = taskContentUpCount;
    this.taskContentUpCurrency = taskContentUpCurrency;
    this.taskContentUpPoint = taskContentUpPoint;
    this.taskContentUpTitle = taskContentUpTitle;
    this.taskContentWatchAdBlock = taskContentWatchAdBlock;
    this.taskContentWatchAdButton = taskContentWatchAdButton;
    this.taskContentWatchAdCount = taskContentWatchAdCount;
    this.taskContentWatchAdCurrency = taskContentWatchAdCurrency;
    this.taskContentWatchAdPoint = taskContentWatchAdPoint;
    this.taskContentWatchAdTitle = taskContentWatchAdTitle;
    this.taskContentWatchVideoButton = taskContentWatchVideoButton;
    this.taskContentWatchVideoMinutes = taskContentWatchVideoMinutes;
    this.taskContentWatchVideoMinutes2 = taskContentWatchVideoMinutes2;
    this.taskContentWatchVideoPoint = taskContentWatchVideoPoint;
    this.taskContentWatchVideoTitle = taskContentWatchVideoTitle;
    this.taskHead = taskHead;
    this.taskHeadLogin = taskHeadLogin;
    this.taskHeadLoginBtn = taskHeadLoginBtn;
    this.taskHeadLoginIconName = taskHeadLoginIconName;
    this.taskHeadLoginIconName2 = taskHeadLoginIconName2;
    this.taskHeadLoginTip = taskHeadLoginTip;
    this.taskHeadLoginTipText1 = taskHeadLoginTipText1;
    this.taskHeadLoginTipText2 = taskHeadLoginTipText2;
    this.taskHeadLoginTipText3 = taskHeadLoginTipText3;
    this.taskHeadLoginTipText4 = taskHeadLoginTipText4;
    this.taskHeadNotLogin = taskHeadNotLogin;
    this.taskHeadTotalCount = taskHeadTotalCount;
    this.taskHeadTotalMoney = taskHeadTotalMoney;
    this.taskNewSignDayFirstMoney = taskNewSignDayFirstMoney;
    this.taskNewSignDayFirstMoneyBtn = taskNewSignDayFirstMoneyBtn;
    this.taskNewSignDayFirstMoneyTip = taskNewSignDayFirstMoneyTip;
    this.taskRole = taskRole;
    this.taskSignDay = taskSignDay;
  }

  /**
   * Meets the ViewBinding contract by returning the stored ScrollView, the same instance on every
   * call, rather than looking it up again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For a caller with no parent at hand. It passes a null parent and false, so the root gets no
   * parent-derived layout parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_task and binds it. When a parent is given, it supplies the layout parameters
   * for the root even if attachToParent is false.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here and done by hand below. LayoutInflater.inflate with
    // attach set to true returns the parent rather than the new root, and bind must receive the
    // layout's own root to find the ScrollView.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it before bind
    // runs. The single-argument inflate always passes false, so that path never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, but the lookups search only the inflated root's
    // subtree, so attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView, although the final cast also requires rootView
   * itself to be a ScrollView. findViewById checks the view and then its descendants and returns
   * the first match, so if an id appears more than once, only the first one found is bound.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id. It is assigned before each lookup, so after a break it
    // still names the view that was not found, and the error message below relies on that.
    int id;
    // This labeled block serves as an early exit. Every null check breaks out of it, skipping the
    // return and falling through to the throw, so one error path serves all lookups without nested
    // ifs.
    missingId: {
      // Lookups run in field order, so the reported id is the first missing one in this sequence,
      // not necessarily the only one. For example, if both task_bottom and task_role are absent,
      // steps2 is found, id becomes R.id.task_bottom, the check breaks, and only task_bottom is
      // named.
      id = R.id.steps2;
      // The cast runs before the null check. A null result casts without error, but a view of the
      // wrong class under this id throws ClassCastException instead of reaching the missing-id
      // path.
      StepsView steps2 = (StepsView) rootView.findViewById(id);
      if (steps2 == null) {
        break missingId;
      }

      // Each following block repeats the same three steps: set id, find and cast, then break on
      // null. A new view needs its own block in this pattern for the error message to name it
      // correctly.
      id = R.id.task_bottom;
      LinearLayout taskBottom = (LinearLayout) rootView.findViewById(id);
      if (taskBottom == null) {
        break missingId;
      }

      id = R.id.task_content;
      LinearLayout taskContent = (LinearLayout) rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      // The id is spelled block1 with no underscore before the digit, while task_content_main_1
      // below has one. Each lookup must match the id string in the layout exactly, whatever the
      // field is called.
      id = R.id.task_content_continue_block1;
      RelativeLayout taskContentContinueBlock1 = (RelativeLayout) rootView.findViewById(id);
      if (taskContentContinueBlock1 == null) {
        break missingId;
      }

      id = R.id.task_content_continue_block2;
      RelativeLayout taskContentContinueBlock2 = (RelativeLayout) rootView.findViewById(id);
      if (taskContentContinueBlock2 == null) {
        break missingId;
      }

      id = R.id.task_content_continue_button;
      TextView taskContentContinueButton = (TextView) rootView.findViewById(id);
      if (taskContentContinueButton == null) {
        break missingId;
      }

      id = R.id.task_content_continue_currency;
      TextView taskContentContinueCurrency = (TextView) rootView.findViewById(id);
      if (taskContentContinueCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_continue_total_point;
      TextView taskContentContinueTotalPoint = (TextView) rootView.findViewById(id);
      if (taskContentContinueTotalPoint == null) {
        break missingId;
      }

      id = R.id.task_content_continue_view;
      // No cast here, because the field is a plain View, so this lookup can fail only by the view
      // being absent.
      View taskContentContinueView = rootView.findViewById(id);
      if (taskContentContinueView == null) {
        break missingId;
      }

      id = R.id.task_content_eat_button;
      TextView taskContentEatButton = (TextView) rootView.findViewById(id);
      if (taskContentEatButton == null) {
        break missingId;
      }

      id = R.id.task_content_eat_currency;
      TextView taskContentEatCurrency = (TextView) rootView.findViewById(id);
      if (taskContentEatCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_eat_point;
      TextView taskContentEatPoint = (TextView) rootView.findViewById(id);
      if (taskContentEatPoint == null) {
        break missingId;
      }

      // Here the id has an underscore before the digit, unlike the field name taskContentMain1.
      // Only the id must match the layout.
      id = R.id.task_content_main_1;
      LinearLayout taskContentMain1 = (LinearLayout) rootView.findViewById(id);
      if (taskContentMain1 == null) {
        break missingId;
      }

      id = R.id.task_content_new_user_first_money;
      RelativeLayout taskContentNewUserFirstMoney = (RelativeLayout) rootView.findViewById(id);
      if (taskContentNewUserFirstMoney == null) {
        break missingId;
      }

      id = R.id.task_content_share_block;
      RelativeLayout taskContentShareBlock = (RelativeLayout) rootView.findViewById(id);
      if (taskContentShareBlock == null) {
        break missingId;
      }

      id = R.id.task_content_share_block_view;
      // This is the same uncast lookup as for taskContentContinueView.
      View taskContentShareBlockView = rootView.findViewById(id);
      if (taskContentShareBlockView == null) {
        break missingId;
      }

      id = R.id.task_content_share_button;
      TextView taskContentShareButton = (TextView) rootView.findViewById(id);
      if (taskContentShareButton == null) {
        break missingId;
      }

      id = R.id.task_content_share_currency;
      TextView taskContentShareCurrency = (TextView) rootView.findViewById(id);
      if (taskContentShareCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_share_point;
      TextView taskContentSharePoint = (TextView) rootView.findViewById(id);
      if (taskContentSharePoint == null) {
        break missingId;
      }

      id = R.id.task_content_share_title;
      TextView taskContentShareTitle = (TextView) rootView.findViewById(id);
      if (taskContentShareTitle == null) {
        break missingId;
      }

      id = R.id.task_content_sign;
      LinearLayout taskContentSign = (LinearLayout) rootView.findViewById(id);
      if (taskContentSign == null) {
        break missingId;
      }

      id = R.id.task_content_sign_day_currency;
      TextView taskContentSignDayCurrency = (TextView) rootView.findViewById(id);
      if (taskContentSignDayCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_sign_day_total_count;
      TextView taskContentSignDayTotalCount = (TextView) rootView.findViewById(id);
      if (taskContentSignDayTotalCount == null) {
        break missingId;
      }

      id = R.id.task_content_sleep_button;
      TextView taskContentSleepButton = (TextView) rootView.findViewById(id);
      if (taskContentSleepButton == null) {
        break missingId;
      }

      id = R.id.task_content_sleep_point;
      TextView taskContentSleepPoint = (TextView) rootView.findViewById(id);
      if (taskContentSleepPoint == null) {
        break missingId;
      }

      id = R.id.task_content_sleep_title;
      TextView taskContentSleepTitle = (TextView) rootView.findViewById(id);
      if (taskContentSleepTitle == null) {
        break missingId;
      }

      id = R.id.task_content_up_block;
      RelativeLayout taskContentUpBlock = (RelativeLayout) rootView.findViewById(id);
      if (taskContentUpBlock == null) {
        break missingId;
      }

      id = R.id.task_content_up_button;
      TextView taskContentUpButton = (TextView) rootView.findViewById(id);
      if (taskContentUpButton == null) {
        break missingId;
      }

      id = R.id.task_content_up_count;
      TextView taskContentUpCount = (TextView) rootView.findViewById(id);
      if (taskContentUpCount == null) {
        break missingId;
      }

      id = R.id.task_content_up_currency;
      TextView taskContentUpCurrency = (TextView) rootView.findViewById(id);
      if (taskContentUpCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_up_point;
      TextView taskContentUpPoint = (TextView) rootView.findViewById(id);
      if (taskContentUpPoint == null) {
        break missingId;
      }

      id = R.id.task_content_up_title;
      TextView taskContentUpTitle = (TextView) rootView.findViewById(id);
      if (taskContentUpTitle == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_block;
      RelativeLayout taskContentWatchAdBlock = (RelativeLayout) rootView.findViewById(id);
      if (taskContentWatchAdBlock == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_button;
      TextView taskContentWatchAdButton = (TextView) rootView.findViewById(id);
      if (taskContentWatchAdButton == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_count;
      TextView taskContentWatchAdCount = (TextView) rootView.findViewById(id);
      if (taskContentWatchAdCount == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_currency;
      TextView taskContentWatchAdCurrency = (TextView) rootView.findViewById(id);
      if (taskContentWatchAdCurrency == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_point;
      TextView taskContentWatchAdPoint = (TextView) rootView.findViewById(id);
      if (taskContentWatchAdPoint == null) {
        break missingId;
      }

      id = R.id.task_content_watch_ad_title;
      TextView taskContentWatchAdTitle = (TextView) rootView.findViewById(id);
      if (taskContentWatchAdTitle == null) {
        break missingId;
      }

      id = R.id.task_content_watch_video_button;
      TextView taskContentWatchVideoButton = (TextView) rootView.findViewById(id);
      if (taskContentWatchVideoButton == null) {
        break missingId;
      }

      id = R.id.task_content_watch_video_minutes;
      TextView taskContentWatchVideoMinutes = (TextView) rootView.findViewById(id);
      if (taskContentWatchVideoMinutes == null) {
        break missingId;
      }

      id = R.id.task_content_watch_video_minutes2;
      TextView taskContentWatchVideoMinutes2 = (TextView) rootView.findViewById(id);
      if (taskContentWatchVideoMinutes2 == null) {
        break missingId;
      }

      id = R.id.task_content_watch_video_point;
      TextView taskContentWatchVideoPoint = (TextView) rootView.findViewById(id);
      if (taskContentWatchVideoPoint == null) {
        break missingId;
      }

      id = R.id.task_content_watch_video_title;
      TextView taskContentWatchVideoTitle = (TextView) rootView.findViewById(id);
      if (taskContentWatchVideoTitle == null) {
        break missingId;
      }

      // The head container and both task_head_login and task_head_not_login are all required, so
      // both children must be present in the layout for bind to succeed. A view hidden through
      // visibility is still found by findViewById, but a view removed from the layout makes bind
      // throw.
      id = R.id.task_head;
      LinearLayout taskHead = (LinearLayout) rootView.findViewById(id);
      if (taskHead == null) {
        break missingId;
      }

      id = R.id.task_head_login;
      LinearLayout taskHeadLogin = (LinearLayout) rootView.findViewById(id);
      if (taskHeadLogin == null) {
        break missingId;
      }

      id = R.id.task_head_login_btn;
      TextView taskHeadLoginBtn = (TextView) rootView.findViewById(id);
      if (taskHeadLoginBtn == null) {
        break missingId;
      }

      id = R.id.task_head_login_icon_name;
      TextView taskHeadLoginIconName = (TextView) rootView.findViewById(id);
      if (taskHeadLoginIconName == null) {
        break missingId;
      }

      id = R.id.task_head_login_icon_name2;
      TextView taskHeadLoginIconName2 = (TextView) rootView.findViewById(id);
      if (taskHeadLoginIconName2 == null) {
        break missingId;
      }

      id = R.id.task_head_login_tip;
      RelativeLayout taskHeadLoginTip = (RelativeLayout) rootView.findViewById(id);
      if (taskHeadLoginTip == null) {
        break missingId;
      }

      id = R.id.task_head_login_tip_text1;
      TextView taskHeadLoginTipText1 = (TextView) rootView.findViewById(id);
      if (taskHeadLoginTipText1 == null) {
        break missingId;
      }

      id = R.id.task_head_login_tip_text2;
      TextView taskHeadLoginTipText2 = (TextView) rootView.findViewById(id);
      if (taskHeadLoginTipText2 == null) {
        break missingId;
      }

      id = R.id.task_head_login_tip_text3;
      TextView taskHeadLoginTipText3 = (TextView) rootView.findViewById(id);
      if (taskHeadLoginTipText3 == null) {
        break missingId;
      }

      id = R.id.task_head_login_tip_text4;
      TextView taskHeadLoginTipText4 = (TextView) rootView.findViewById(id);
      if (taskHeadLoginTipText4 == null) {
        break missingId;
      }

      id = R.id.task_head_not_login;
      LinearLayout taskHeadNotLogin = (LinearLayout) rootView.findViewById(id);
      if (taskHeadNotLogin == null) {
        break missingId;
      }

      id = R.id.task_head_total_count;
      TextView taskHeadTotalCount = (TextView) rootView.findViewById(id);
      if (taskHeadTotalCount == null) {
        break missingId;
      }

      id = R.id.task_head_total_money;
      TextView taskHeadTotalMoney = (TextView) rootView.findViewById(id);
      if (taskHeadTotalMoney == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money;
      TextView taskNewSignDayFirstMoney = (TextView) rootView.findViewById(id);
      if (taskNewSignDayFirstMoney == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money_btn;
      TextView taskNewSignDayFirstMoneyBtn = (TextView) rootView.findViewById(id);
      if (taskNewSignDayFirstMoneyBtn == null) {
        break missingId;
      }

      id = R.id.task_new_sign_day_first_money_tip;
      TextView taskNewSignDayFirstMoneyTip = (TextView) rootView.findViewById(id);
      if (taskNewSignDayFirstMoneyTip == null) {
        break missingId;
      }

      id = R.id.task_role;
      TextView taskRole = (TextView) rootView.findViewById(id);
      if (taskRole == null) {
        break missingId;
      }

      id = R.id.task_sign_day;
      // This is the last lookup. Once it passes, every local is non-null and the constructor call
      // below can proceed.
      RecyclerView taskSignDay = (RecyclerView) rootView.findViewById(id);
      if (taskSignDay == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every child was found, so a missing child is
      // reported ahead of a wrong root type. The argument list must stay in the constructor's
      // parameter order.
      return new FragmentTaskBinding((ScrollView) rootView, steps2, taskBottom, taskContent,
          taskContentContinueBlock1, taskContentContinueBlock2, taskContentContinueButton,
          taskContentContinueCurrency, taskContentContinueTotalPoint, taskContentContinueView,
          taskContentEatButton, taskContentEatCurrency, taskContentEatPoint, taskContentMain1,
          taskContentNewUserFirstMoney, taskContentShareBlock, taskContentShareBlockView,
          taskContentShareButton, taskContentShareCurrency, taskContentSharePoint,
          taskContentShareTitle, taskContentSign, taskContentSignDayCurrency,
          taskContentSignDayTotalCount, taskContentSleepButton, taskContentSleepPoint,
          taskContentSleepTitle, taskContentUpBlock, taskContentUpButton, taskContentUpCount,
          taskContentUpCurrency, taskContentUpPoint, taskContentUpTitle, taskContentWatchAdBlock,
          taskContentWatchAdButton, taskContentWatchAdCount, taskContentWatchAdCurrency,
          taskContentWatchAdPoint, taskContentWatchAdTitle, taskContentWatchVideoButton,
          taskContentWatchVideoMinutes, taskContentWatchVideoMinutes2, taskContentWatchVideoPoint,
          taskContentWatchVideoTitle, taskHead, taskHeadLogin, taskHeadLoginBtn,
          taskHeadLoginIconName, taskHeadLoginIconName2, taskHeadLoginTip, taskHeadLoginTipText1,
          taskHeadLoginTipText2, taskHeadLoginTipText3, taskHeadLoginTipText4, taskHeadNotLogin,
          taskHeadTotalCount, taskHeadTotalMoney, taskNewSignDayFirstMoney, taskNewSignDayFirstMoneyBtn,
          taskNewSignDayFirstMoneyTip, taskRole, taskSignDay);
    }
    // Reached only through a break, with id still holding the missing view's id. getResourceName
    // turns it into the full package:type/entry name, so the message is readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name; for example, a missing task_head yields a message
    // ending in id/task_head. No binding object is created on this path because the return above
    // was skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
