/*
 * Wraps the inflated fragment_member_info layout in an object that holds its RelativeLayout root
 * plus typed references to 34 views found by id. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated view to bind. Both inflate paths end in
 * bind, which looks up every view by id and only then calls the private constructor. A missing id
 * stops binding at the first failed lookup with a NullPointerException naming that id, so a
 * returned instance never holds a null view. Nothing is shared beyond final fields set once at
 * construction.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * Immutable holder: every field is final and assigned exactly once in the constructor, and getRoot
 * returns the same root the views were found under.
 */
public final class FragmentMemberInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is non-null after a successful bind, because bind
   * refuses to construct the object when any lookup returns null.
   */
  @NonNull
  public final RecyclerView fragmentMemberHistory;

  @NonNull
  public final LinearLayout memberInfoBlock2;

  /**
   * Found under R.id.member_info_block2_1. Ids with underscore-separated digits map to fields
   * whose digits run together, as with the 211 to 214 and 311 to 314 text views.
   */
  @NonNull
  public final LinearLayout memberInfoBlock21;

  @NonNull
  public final TextView memberInfoBlock211;

  @NonNull
  public final TextView memberInfoBlock212;

  @NonNull
  public final TextView memberInfoBlock213;

  @NonNull
  public final TextView memberInfoBlock214;

  @NonNull
  public final LinearLayout memberInfoBlock3;

  @NonNull
  public final LinearLayout memberInfoBlock31;

  @NonNull
  public final TextView memberInfoBlock311;

  @NonNull
  public final TextView memberInfoBlock312;

  @NonNull
  public final TextView memberInfoBlock313;

  @NonNull
  public final TextView memberInfoBlock314;

  @NonNull
  public final LinearLayout memberInfoHead;

  @NonNull
  public final TextView memberInfoHeadAgentId;

  @NonNull
  public final TextView memberInfoHeadBind;

  @NonNull
  public final LinearLayout memberInfoHeadBlock1;

  /**
   * A RelativeLayout, unlike the LinearLayout block fields around it. The declared type here must
   * match the view class in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout memberInfoHeadBlock2;

  @NonNull
  public final ImageView memberInfoHeadBlock2Img;

  @NonNull
  public final TextView memberInfoHeadBlock2LevelUp;

  @NonNull
  public final TextView memberInfoHeadBlock2Title;

  @NonNull
  public final RelativeLayout memberInfoHeadBlock3;

  @NonNull
  public final ImageView memberInfoHeadImg;

  @NonNull
  public final TextView memberInfoHeadLevelName;

  @NonNull
  public final TextView memberInfoHeadLevelTip;

  @NonNull
  public final TextView memberInfoHeadNn;

  @NonNull
  public final LinearLayout memberInfoHeadPoint;

  @NonNull
  public final LinearLayout memberInfoHeadRank;

  @NonNull
  public final RelativeLayout memberInfoHeadSet;

  /**
   * An ImageView, distinct from the memberInfoHeadSet RelativeLayout above; the two come from
   * separate ids, member_info_head_set and member_info_head_setting.
   */
  @NonNull
  public final ImageView memberInfoHeadSetting;

  @NonNull
  public final LinearLayout memberInfoHeadShare;

  @NonNull
  public final LinearLayout memberInfoHeadTeam;

  @NonNull
  public final ScrollView memberInfoMain;

  @NonNull
  public final TextView memberToolSettingTip;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The parameter order must match the argument order of the call in bind, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentMemberInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentMemberHistory, @NonNull LinearLayout memberInfoBlock2,
      @NonNull LinearLayout memberInfoBlock21, @NonNull TextView memberInfoBlock211,
      @NonNull TextView memberInfoBlock212, @NonNull TextView memberInfoBlock213,
      @NonNull TextView memberInfoBlock214, @NonNull LinearLayout memberInfoBlock3,
      @NonNull LinearLayout memberInfoBlock31, @NonNull TextView memberInfoBlock311,
      @NonNull TextView memberInfoBlock312, @NonNull TextView memberInfoBlock313,
      @NonNull TextView memberInfoBlock314, @NonNull LinearLayout memberInfoHead,
      @NonNull TextView memberInfoHeadAgentId, @NonNull TextView memberInfoHeadBind,
      @NonNull LinearLayout memberInfoHeadBlock1, @NonNull RelativeLayout memberInfoHeadBlock2,
      @NonNull ImageView memberInfoHeadBlock2Img, @NonNull TextView memberInfoHeadBlock2LevelUp,
      @NonNull TextView memberInfoHeadBlock2Title, @NonNull RelativeLayout memberInfoHeadBlock3,
      @NonNull ImageView memberInfoHeadImg, @NonNull TextView memberInfoHeadLevelName,
      @NonNull TextView memberInfoHeadLevelTip, @NonNull TextView memberInfoHeadNn,
      @NonNull LinearLayout memberInfoHeadPoint, @NonNull LinearLayout memberInfoHeadRank,
      @NonNull RelativeLayout memberInfoHeadSet, @NonNull ImageView memberInfoHeadSetting,
      @NonNull LinearLayout memberInfoHeadShare, @NonNull LinearLayout memberInfoHeadTeam,
      @NonNull ScrollView memberInfoMain, @NonNull TextView memberToolSettingTip) {
    this.rootView = rootView;
    this.fragmentMemberHistory = fragmentMemberHistory;
    this.memberInfoBlock2 = memberInfoBlock2;
    this.memberInfoBlock21 = memberInfoBlock21;
    this.memberInfoBlock211 = memberInfoBlock211;
    this.memberInfoBlock212 = memberInfoBlock212;
    this.memberInfoBlock213 = memberInfoBlock213;
    this.memberInfoBlock214 = memberInfoBlock214;
    this.memberInfoBlock3 = memberInfoBlock3;
    this.memberInfoBlock31 = memberInfoBlock31;
    this.memberInfoBlock311 = memberInfoBlock311;
    this.memberInfoBlock312 = memberInfoBlock312;
    this.memberInfoBlock313 = memberInfoBlock313;
    this.memberInfoBlock314 = memberInfoBlock314;
    this.memberInfoHead = memberInfoHead;
    this.memberInfoHeadAgentId = memberInfoHeadAgentId;
    this.memberInfoHeadBind = memberInfoHeadBind;
    this.memberInfoHeadBlock1 = memberInfoHeadBlock1;
    this.memberInfoHeadBlock2 = memberInfoHeadBlock2;
    this.memberInfoHeadBlock2Img = memberInfoHeadBlock2Img;
    this.memberInfoHeadBlock2LevelUp = memberInfoHeadBlock2LevelUp;
    this.memberInfoHeadBlock2Title = memberInfoHeadBlock2Title;
    this.memberInfoHeadBlock3 = memberInfoHeadBlock3;
    this.memberInfoHeadImg = memberInfoHeadImg;
    this.memberInfoHeadLevelName = memberInfoHeadLevelName;
    this.memberInfoHeadLevelTip = memberInfoHeadLevelTip;
    this.memberInfoHeadNn = memberInfoHeadNn;
    this.memberInfoHeadPoint = memberInfoHeadPoint;
    this.memberInfoHeadRank = memberInfoHeadRank;
    this.memberInfoHeadSet = memberInfoHeadSet;
    this.memberInfoHeadSetting = memberInfoHeadSetting;
    this.memberInfoHeadShare = memberInfoHeadShare;
    this.memberInfoHeadTeam = memberInfoHeadTeam;
    this.memberInfoMain = memberInfoMain;
    this.memberToolSettingTip = memberToolSettingTip;
  }

  /**
   * Satisfies ViewBinding; the covariant RelativeLayout return lets callers use the root's type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to that container, then attaches
   * only if asked. Passing attachToParent true requires a non-null parent, since addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted, because attaching inside inflate would
    // make it return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_member_info, parent, false);
    if (attachToParent) {
      // Added before bind runs; bind's lookups search only the root's own subtree, so this order
      // does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 34 ids, not only one from inflate. Lookups run in a
   * fixed order, and the first one returning null ends the search. A view found with the right id
   * but an incompatible class fails differently: findViewById's result is cast to the declared
   * local type, so it throws a ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block used as a forward jump. Each break skips the return and lands on the error
    // path with id still holding the id that failed, so no flag or per-view throw is needed.
    missingId: {
      // id is reassigned before each lookup so that it names the current view when a break
      // happens. A lookup added without this assignment would report the previous view's id.
      id = R.id.fragment_member_history;
      RecyclerView fragmentMemberHistory = rootView.findViewById(id);
      if (fragmentMemberHistory == null) {
        break missingId;
      }

      id = R.id.member_info_block2;
      LinearLayout memberInfoBlock2 = rootView.findViewById(id);
      if (memberInfoBlock2 == null) {
        break missingId;
      }

      id = R.id.member_info_block2_1;
      LinearLayout memberInfoBlock21 = rootView.findViewById(id);
      if (memberInfoBlock21 == null) {
        break missingId;
      }

      id = R.id.member_info_block2_1_1;
      TextView memberInfoBlock211 = rootView.findViewById(id);
      if (memberInfoBlock211 == null) {
        break missingId;
      }

      id = R.id.member_info_block2_1_2;
      TextView memberInfoBlock212 = rootView.findViewById(id);
      if (memberInfoBlock212 == null) {
        break missingId;
      }

      id = R.id.member_info_block2_1_3;
      TextView memberInfoBlock213 = rootView.findViewById(id);
      if (memberInfoBlock213 == null) {
        break missingId;
      }

      id = R.id.member_info_block2_1_4;
      TextView memberInfoBlock214 = rootView.findViewById(id);
      if (memberInfoBlock214 == null) {
        break missingId;
      }

      id = R.id.member_info_block3;
      LinearLayout memberInfoBlock3 = rootView.findViewById(id);
      if (memberInfoBlock3 == null) {
        break missingId;
      }

      id = R.id.member_info_block3_1;
      LinearLayout memberInfoBlock31 = rootView.findViewById(id);
      if (memberInfoBlock31 == null) {
        break missingId;
      }

      id = R.id.member_info_block3_1_1;
      TextView memberInfoBlock311 = rootView.findViewById(id);
      if (memberInfoBlock311 == null) {
        break missingId;
      }

      id = R.id.member_info_block3_1_2;
      TextView memberInfoBlock312 = rootView.findViewById(id);
      if (memberInfoBlock312 == null) {
        break missingId;
      }

      id = R.id.member_info_block3_1_3;
      TextView memberInfoBlock313 = rootView.findViewById(id);
      if (memberInfoBlock313 == null) {
        break missingId;
      }

      id = R.id.member_info_block3_1_4;
      TextView memberInfoBlock314 = rootView.findViewById(id);
      if (memberInfoBlock314 == null) {
        break missingId;
      }

      id = R.id.member_info_head;
      LinearLayout memberInfoHead = rootView.findViewById(id);
      if (memberInfoHead == null) {
        break missingId;
      }

      id = R.id.member_info_head_agentId;
      TextView memberInfoHeadAgentId = rootView.findViewById(id);
      if (memberInfoHeadAgentId == null) {
        break missingId;
      }

      id = R.id.member_info_head_bind;
      TextView memberInfoHeadBind = rootView.findViewById(id);
      if (memberInfoHeadBind == null) {
        break missingId;
      }

      id = R.id.member_info_head_block1;
      LinearLayout memberInfoHeadBlock1 = rootView.findViewById(id);
      if (memberInfoHeadBlock1 == null) {
        break missingId;
      }

      id = R.id.member_info_head_block2;
      RelativeLayout memberInfoHeadBlock2 = rootView.findViewById(id);
      if (memberInfoHeadBlock2 == null) {
        break missingId;
      }

      id = R.id.member_info_head_block2_img;
      ImageView memberInfoHeadBlock2Img = rootView.findViewById(id);
      if (memberInfoHeadBlock2Img == null) {
        break missingId;
      }

      id = R.id.member_info_head_block2_level_up;
      TextView memberInfoHeadBlock2LevelUp = rootView.findViewById(id);
      if (memberInfoHeadBlock2LevelUp == null) {
        break missingId;
      }

      id = R.id.member_info_head_block2_title;
      TextView memberInfoHeadBlock2Title = rootView.findViewById(id);
      if (memberInfoHeadBlock2Title == null) {
        break missingId;
      }

      id = R.id.member_info_head_block3;
      RelativeLayout memberInfoHeadBlock3 = rootView.findViewById(id);
      if (memberInfoHeadBlock3 == null) {
        break missingId;
      }

      id = R.id.member_info_head_img;
      ImageView memberInfoHeadImg = rootView.findViewById(id);
      if (memberInfoHeadImg == null) {
        break missingId;
      }

      id = R.id.member_info_head_level_name;
      TextView memberInfoHeadLevelName = rootView.findViewById(id);
      if (memberInfoHeadLevelName == null) {
        break missingId;
      }

      id = R.id.member_info_head_level_tip;
      TextView memberInfoHeadLevelTip = rootView.findViewById(id);
      if (memberInfoHeadLevelTip == null) {
        break missingId;
      }

      id = R.id.member_info_head_nn;
      TextView memberInfoHeadNn = rootView.findViewById(id);
      if (memberInfoHeadNn == null) {
        break missingId;
      }

      id = R.id.member_info_head_point;
      LinearLayout memberInfoHeadPoint = rootView.findViewById(id);
      if (memberInfoHeadPoint == null) {
        break missingId;
      }

      id = R.id.member_info_head_rank;
      LinearLayout memberInfoHeadRank = rootView.findViewById(id);
      if (memberInfoHeadRank == null) {
        break missingId;
      }

      id = R.id.member_info_head_set;
      RelativeLayout memberInfoHeadSet = rootView.findViewById(id);
      if (memberInfoHeadSet == null) {
        break missingId;
      }

      id = R.id.member_info_head_setting;
      ImageView memberInfoHeadSetting = rootView.findViewById(id);
      if (memberInfoHeadSetting == null) {
        break missingId;
      }

      id = R.id.member_info_head_share;
      LinearLayout memberInfoHeadShare = rootView.findViewById(id);
      if (memberInfoHeadShare == null) {
        break missingId;
      }

      id = R.id.member_info_head_team;
      LinearLayout memberInfoHeadTeam = rootView.findViewById(id);
      if (memberInfoHeadTeam == null) {
        break missingId;
      }

      id = R.id.member_info_main;
      ScrollView memberInfoMain = rootView.findViewById(id);
      if (memberInfoMain == null) {
        break missingId;
      }

      // Last of the 34 checks; reaching the return below means every lookup succeeded.
      id = R.id.member_tool_setting_tip;
      TextView memberToolSettingTip = rootView.findViewById(id);
      if (memberToolSettingTip == null) {
        break missingId;
      }

      // The cast is checked only at runtime and throws ClassCastException if the root is not a
      // RelativeLayout, even when all 34 children were found.
      return new FragmentMemberInfoBinding((RelativeLayout) rootView, fragmentMemberHistory,
          memberInfoBlock2, memberInfoBlock21, memberInfoBlock211, memberInfoBlock212,
          memberInfoBlock213, memberInfoBlock214, memberInfoBlock3, memberInfoBlock31,
          memberInfoBlock311, memberInfoBlock312, memberInfoBlock313, memberInfoBlock314,
          memberInfoHead, memberInfoHeadAgentId, memberInfoHeadBind, memberInfoHeadBlock1,
          memberInfoHeadBlock2, memberInfoHeadBlock2Img, memberInfoHeadBlock2LevelUp,
          memberInfoHeadBlock2Title, memberInfoHeadBlock3, memberInfoHeadImg, memberInfoHeadLevelName,
          memberInfoHeadLevelTip, memberInfoHeadNn, memberInfoHeadPoint, memberInfoHeadRank,
          memberInfoHeadSet, memberInfoHeadSetting, memberInfoHeadShare, memberInfoHeadTeam,
          memberInfoMain, memberToolSettingTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view. For example, if
    // member_info_head_rank alone were absent, the first 27 lookups succeed, the 28th breaks, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
