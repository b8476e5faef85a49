/*
 * Collects the views of the member info layout, rooted at a RelativeLayout, into public final
 * typed fields so a screen can reach each one without its own lookups. Either inflate overload
 * builds the layout and hands its root to bind, or a caller passes an inflated root straight to
 * bind; bind is the only caller of the private constructor. bind looks up all 53 ids in one fixed
 * sequence and either returns a binding with every field set or throws, naming the first id it
 * could not find. The fields refer to the views in the inflated tree, so changes made through them
 * show in that tree.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class FragmentMemberInfoBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, typed as RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and set once by the constructor, so callers can change a
     * view's state but cannot swap in another view.
     */
    @NonNull
    public final LinearLayout memberContentBlock1;

    /**
     * Bound from member_content_block1_1: the underscore between digits vanishes in the field
     * name, so block1_1 becomes 11 and block2_10 becomes 210. Read the digits against the ids in
     * bind before renaming or adding fields.
     */
    @NonNull
    public final RelativeLayout memberContentBlock11;

    @NonNull
    public final RelativeLayout memberContentBlock12;

    @NonNull
    public final ImageView memberContentBlock1Img;

    /**
     * Typed as plain View, so bind accepts any view class carrying this id; only its absence can
     * fail.
     */
    @NonNull
    public final View memberContentBlock1Line;

    @NonNull
    public final ImageView memberContentBlock1TransactionImg;

    @NonNull
    public final LinearLayout memberContentBlock2;

    /**
     * Bound from member_content_block2_10, not from a block21 followed by a 0.
     */
    @NonNull
    public final RelativeLayout memberContentBlock210;

    @NonNull
    public final ImageView memberContentBlock210Img;

    /**
     * Another plain View field, like the block1 line, so no type check is applied to it in bind.
     */
    @NonNull
    public final View memberContentBlock210View;

    @NonNull
    public final RelativeLayout memberContentBlock211;

    @NonNull
    public final ImageView memberContentBlock211Img;

    /**
     * Bound from member_content_block2_2; despite the shorter name it is checked after
     * memberContentBlock210 and memberContentBlock211 in bind.
     */
    @NonNull
    public final RelativeLayout memberContentBlock22;

    @NonNull
    public final ImageView memberContentBlock22Img;

    @NonNull
    public final RelativeLayout memberContentBlock23;

    @NonNull
    public final ImageView memberContentBlock23Img;

    @NonNull
    public final RelativeLayout memberContentBlock24;

    @NonNull
    public final ImageView memberContentBlock24Img;

    @NonNull
    public final RelativeLayout memberContentBlock25;

    @NonNull
    public final ImageView memberContentBlock25Img;

    @NonNull
    public final RelativeLayout memberContentBlock26;

    @NonNull
    public final ImageView memberContentBlock26Img;

    @NonNull
    public final RelativeLayout memberContentBlock27;

    @NonNull
    public final ImageView memberContentBlock27Img;

    @NonNull
    public final RelativeLayout memberContentBlock28;

    @NonNull
    public final ImageView memberContentBlock28Img;

    /**
     * Like the other View fields, any widget with the member_content_block2_8_view id satisfies
     * this.
     */
    @NonNull
    public final View memberContentBlock28View;

    @NonNull
    public final RelativeLayout memberContentBlock29;

    @NonNull
    public final ImageView memberContentBlock29Img;

    @NonNull
    public final View memberContentBlock29View;

    @NonNull
    public final LinearLayout memberContentBlock3;

    @NonNull
    public final RelativeLayout memberContentBlock31;

    @NonNull
    public final RelativeLayout memberContentBlock32;

    @NonNull
    public final ImageView memberContentBlock32Img;

    @NonNull
    public final RelativeLayout memberContentBlock33;

    @NonNull
    public final ImageView memberContentBlock33Img;

    @NonNull
    public final ImageView memberContentBlock3Img;

    /**
     * The type is the androidx appcompat Toolbar, so the layout must use that class or a subclass;
     * a framework Toolbar with this id makes bind throw ClassCastException rather than the missing
     * view error.
     */
    @NonNull
    public final Toolbar memberHeadToolbar;

    @NonNull
    public final RelativeLayout memberInfoHead;

    @NonNull
    public final LinearLayout memberInfoHead2;

    /**
     * Bound from member_info_head_agentId; the capital letter in the id is kept, so the field
     * simply camel-cases the underscore parts.
     */
    @NonNull
    public final TextView memberInfoHeadAgentId;

    @NonNull
    public final TextView memberInfoHeadBind;

    @NonNull
    public final TextView memberInfoHeadGoldAmount;

    @NonNull
    public final ImageView memberInfoHeadImg;

    @NonNull
    public final TextView memberInfoHeadLevelName;

    @NonNull
    public final TextView memberInfoHeadNn;

    @NonNull
    public final TextView memberInfoHeadPayMoney;

    @NonNull
    public final TextView memberInfoHeadPayMoneyName;

    /**
     * A RelativeLayout bound from member_info_head_set; it is distinct from memberInfoHeadSetting,
     * an ImageView bound from member_info_head_setting.
     */
    @NonNull
    public final RelativeLayout memberInfoHeadSet;

    @NonNull
    public final ImageView memberInfoHeadSetting;

    @NonNull
    public final ImageView memberToolMessage;

    /**
     * A TextView from member_tool_setting, separate from the ImageView memberInfoHeadSetting in
     * the head area.
     */
    @NonNull
    public final TextView memberToolSetting;

    @NonNull
    public final TextView memberToolSettingTip;

    /**
     * Parameters must arrive in exactly the order bind passes them. Many share a type, such as the
     * RelativeLayout and ImageView pairs, so swapping two arguments still compiles and silently
     * binds the wrong view to a field.
     */
    private FragmentMemberInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout memberContentBlock1,
            @NonNull RelativeLayout memberContentBlock11,
            @NonNull RelativeLayout memberContentBlock12,
            @NonNull ImageView memberContentBlock1Img, @NonNull View memberContentBlock1Line,
            @NonNull ImageView memberContentBlock1TransactionImg,
            @NonNull LinearLayout memberContentBlock2,
            @NonNull RelativeLayout memberContentBlock210,
            @NonNull ImageView memberContentBlock210Img, @NonNull View memberContentBlock210View,
            @NonNull RelativeLayout memberContentBlock211,
            @NonNull ImageView memberContentBlock211Img,
            @NonNull RelativeLayout memberContentBlock22,
            @NonNull ImageView memberContentBlock22Img,
            @NonNull RelativeLayout memberContentBlock23,
            @NonNull ImageView memberContentBlock23Img,
            @NonNull RelativeLayout memberContentBlock24,
            @NonNull ImageView memberContentBlock24Img,
            @NonNull RelativeLayout memberContentBlock25,
            @NonNull ImageView memberContentBlock25Img,
            @NonNull RelativeLayout memberContentBlock26,
            @NonNull ImageView memberContentBlock26Img,
            @NonNull RelativeLayout memberContentBlock27,
            @NonNull ImageView memberContentBlock27Img,
            @NonNull RelativeLayout memberContentBlock28,
            @NonNull ImageView memberContentBlock28Img, @NonNull View memberContentBlock28View,
            @NonNull RelativeLayout memberContentBlock29,
            @NonNull ImageView memberContentBlock29Img, @NonNull View memberContentBlock29View,
            @NonNull LinearLayout memberContentBlock3,
            @NonNull RelativeLayout memberContentBlock31,
            @NonNull RelativeLayout memberContentBlock32,
            @NonNull ImageView memberContentBlock32Img,
            @NonNull RelativeLayout memberContentBlock33,
            @NonNull ImageView memberContentBlock33Img,
            @NonNull ImageView memberContentBlock3Img, @NonNull Toolbar memberHeadToolbar,
            @NonNull RelativeLayout memberInfoHead, @NonNull LinearLayout memberInfoHead2,
            @NonNull TextView memberInfoHeadAgentId, @NonNull TextView memberInfoHeadBind,
            @NonNull TextView memberInfoHeadGoldAmount, @NonNull ImageView memberInfoHeadImg,
            @NonNull TextView memberInfoHeadLevelName, @NonNull TextView memberInfoHeadNn,
            @NonNull TextView memberInfoHeadPayMoney,
            @NonNull TextView memberInfoHeadPayMoneyName,
            @NonNull RelativeLayout memberInfoHeadSet,
            @NonNull ImageView memberInfoHeadSetting, @NonNull ImageView memberToolMessage,
            @NonNull TextView memberToolSetting, @NonNull TextView memberToolSettingTip) {
        this.rootView = rootView;
        this.memberContentBlock1 = memberContentBlock1;
        this.memberContentBlock11 = memberContentBlock11;
        this.memberContentBlock12 = memberContentBlock12;
        this.memberContentBlock1Img = memberContentBlock1Img;
        this.memberContentBlock1Line = memberContentBlock1Line;
        this.memberContentBlock1TransactionImg = memberContentBlock1TransactionImg;
        this.memberContentBlock2 = memberContentBlock2;
        this.memberContentBlock210 = memberContentBlock210;
        this.memberContentBlock210Img = memberContentBlock210Img;
        this.memberContentBlock210View = memberContentBlock210View;
        this.memberContentBlock211 = memberContentBlock211;
        this.memberContentBlock211Img = memberContentBlock211Img;
        this.memberContentBlock22 = memberContentBlock22;
        this.memberContentBlock22Img = memberContentBlock22Img;
        this.memberContentBlock23 = memberContentBlock23;
        this.memberContentBlock23Img = memberContentBlock23Img;
        this.memberContentBlock24 = memberContentBlock24;
        this.memberContentBlock24Img = memberContentBlock24Img;
        this.memberContentBlock25 = memberContentBlock25;
        this.memberContentBlock25Img = memberContentBlock25Img;
        this.memberContentBlock26 = memberContentBlock26;
        this.memberContentBlock26Img = memberContentBlock26Img;
        this.memberContentBlock27 = memberContentBlock27;
        this.memberContentBlock27Img = memberContentBlock27Img;
        this.memberContentBlock28 = memberContentBlock28;
        this.memberContentBlock28Img = memberContentBlock28Img;
        this.memberContentBlock28View = memberContentBlock28View;
        this.memberContentBlock29 = memberContentBlock29;
        this.memberContentBlock29Img = memberContentBlock29Img;
        this.memberContentBlock29View = memberContentBlock29View;
        this.memberContentBlock3 = memberContentBlock3;
        this.memberContentBlock31 = memberContentBlock31;
        this.memberContentBlock32 = memberContentBlock32;
        this.memberContentBlock32Img = memberContentBlock32Img;
        this.memberContentBlock33 = memberContentBlock33;
        this.memberContentBlock33Img = memberContentBlock33Img;
        this.memberContentBlock3Img = memberContentBlock3Img;
        this.memberHeadToolbar = memberHeadToolbar;
        this.memberInfoHead = memberInfoHead;
        this.memberInfoHead2 = memberInfoHead2;
        this.memberInfoHeadAgentId = memberInfoHeadAgentId;
        this.memberInfoHeadBind = memberInfoHeadBind;
        this.memberInfoHeadGoldAmount = memberInfoHeadGoldAmount;
        this.memberInfoHeadImg = memberInfoHeadImg;
        this.memberInfoHeadLevelName = memberInfoHeadLevelName;
        this.memberInfoHeadNn = memberInfoHeadNn;
        this.memberInfoHeadPayMoney = memberInfoHeadPayMoney;
        this.memberInfoHeadPayMoneyName = memberInfoHeadPayMoneyName;
        this.memberInfoHeadSet = memberInfoHeadSet;
        this.memberInfoHeadSetting = memberInfoHeadSetting;
        this.memberToolMessage = memberToolMessage;
        this.memberToolSetting = memberToolSetting;
        this.memberToolSettingTip = memberToolSettingTip;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers can use layout specific methods on the
     * root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout attributes in the XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root itself, not the
        // parent; that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_member_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root is attached
            // before bind runs, but bind searches only from the root, so other children of parent
            // never match.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves 53 ids beneath rootView. The result is never null: either every lookup succeeds or
     * the method throws. Changing the lookup order changes only which id a failure reports, not
     * the binding built on success.
     */
    @NonNull
    public static FragmentMemberInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in ascending string order of their names, which is why
            // member_content_block2_10 comes before member_content_block2_2. If both of those were
            // missing, the error would name block2_10.
            id = R.id.member_content_block1;
            LinearLayout memberContentBlock1 = rootView.findViewById(id);
            if (memberContentBlock1 == null) {
                break missingId;
            }

            id = R.id.member_content_block1_1;
            RelativeLayout memberContentBlock11 = rootView.findViewById(id);
            if (memberContentBlock11 == null) {
                break missingId;
            }

            id = R.id.member_content_block1_2;
            RelativeLayout memberContentBlock12 = rootView.findViewById(id);
            if (memberContentBlock12 == null) {
                break missingId;
            }

            id = R.id.member_content_block1_img;
            ImageView memberContentBlock1Img = rootView.findViewById(id);
            if (memberContentBlock1Img == null) {
                break missingId;
            }

            id = R.id.member_content_block1_line;
            // findViewById searches the whole subtree from rootView, so nesting depth does not
            // matter; if two views share an id, only one of them is bound.
            View memberContentBlock1Line = rootView.findViewById(id);
            if (memberContentBlock1Line == null) {
                break missingId;
            }

            id = R.id.member_content_block1_transaction_img;
            ImageView memberContentBlock1TransactionImg = rootView.findViewById(id);
            if (memberContentBlock1TransactionImg == null) {
                break missingId;
            }

            id = R.id.member_content_block2;
            LinearLayout memberContentBlock2 = rootView.findViewById(id);
            if (memberContentBlock2 == null) {
                break missingId;
            }

            // The typed assignments throw ClassCastException when a view with this id is of
            // another class, for example a LinearLayout where a RelativeLayout is expected; that
            // path bypasses the missing view message.
            id = R.id.member_content_block2_10;
            RelativeLayout memberContentBlock210 = rootView.findViewById(id);
            if (memberContentBlock210 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_10_img;
            ImageView memberContentBlock210Img = rootView.findViewById(id);
            if (memberContentBlock210Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_10_view;
            View memberContentBlock210View = rootView.findViewById(id);
            if (memberContentBlock210View == null) {
                break missingId;
            }

            id = R.id.member_content_block2_11;
            RelativeLayout memberContentBlock211 = rootView.findViewById(id);
            if (memberContentBlock211 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_11_img;
            ImageView memberContentBlock211Img = rootView.findViewById(id);
            if (memberContentBlock211Img == null) {
                break missingId;
            }

            // Placed after every block2_1x id because the character 2 sorts after 1 in the id
            // names.
            id = R.id.member_content_block2_2;
            RelativeLayout memberContentBlock22 = rootView.findViewById(id);
            if (memberContentBlock22 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_2_img;
            ImageView memberContentBlock22Img = rootView.findViewById(id);
            if (memberContentBlock22Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_3;
            RelativeLayout memberContentBlock23 = rootView.findViewById(id);
            if (memberContentBlock23 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_3_img;
            ImageView memberContentBlock23Img = rootView.findViewById(id);
            if (memberContentBlock23Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_4;
            RelativeLayout memberContentBlock24 = rootView.findViewById(id);
            if (memberContentBlock24 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_4_img;
            ImageView memberContentBlock24Img = rootView.findViewById(id);
            if (memberContentBlock24Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_5;
            RelativeLayout memberContentBlock25 = rootView.findViewById(id);
            if (memberContentBlock25 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_5_img;
            ImageView memberContentBlock25Img = rootView.findViewById(id);
            if (memberContentBlock25Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_6;
            RelativeLayout memberContentBlock26 = rootView.findViewById(id);
            if (memberContentBlock26 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_6_img;
            ImageView memberContentBlock26Img = rootView.findViewById(id);
            if (memberContentBlock26Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_7;
            RelativeLayout memberContentBlock27 = rootView.findViewById(id);
            if (memberContentBlock27 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_7_img;
            ImageView memberContentBlock27Img = rootView.findViewById(id);
            if (memberContentBlock27Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_8;
            RelativeLayout memberContentBlock28 = rootView.findViewById(id);
            if (memberContentBlock28 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_8_img;
            ImageView memberContentBlock28Img = rootView.findViewById(id);
            if (memberContentBlock28Img == null) {
                break missingId;
            }

            // No class is required for this view, since the result is stored as a plain View.
            id = R.id.member_content_block2_8_view;
            View memberContentBlock28View = rootView.findViewById(id);
            if (memberContentBlock28View == null) {
                break missingId;
            }

            id = R.id.member_content_block2_9;
            RelativeLayout memberContentBlock29 = rootView.findViewById(id);
            if (memberContentBlock29 == null) {
                break missingId;
            }

            id = R.id.member_content_block2_9_img;
            ImageView memberContentBlock29Img = rootView.findViewById(id);
            if (memberContentBlock29Img == null) {
                break missingId;
            }

            id = R.id.member_content_block2_9_view;
            View memberContentBlock29View = rootView.findViewById(id);
            if (memberContentBlock29View == null) {
                break missingId;
            }

            // block3 ids follow all block2 ids; member_content_block3_img is checked last in this
            // group because the digit 3 sorts before the letter i.
            id = R.id.member_content_block3;
            LinearLayout memberContentBlock3 = rootView.findViewById(id);
            if (memberContentBlock3 == null) {
                break missingId;
            }

            id = R.id.member_content_block3_1;
            RelativeLayout memberContentBlock31 = rootView.findViewById(id);
            if (memberContentBlock31 == null) {
                break missingId;
            }

            id = R.id.member_content_block3_2;
            RelativeLayout memberContentBlock32 = rootView.findViewById(id);
            if (memberContentBlock32 == null) {
                break missingId;
            }

            id = R.id.member_content_block3_2_img;
            ImageView memberContentBlock32Img = rootView.findViewById(id);
            if (memberContentBlock32Img == null) {
                break missingId;
            }

            id = R.id.member_content_block3_3;
            RelativeLayout memberContentBlock33 = rootView.findViewById(id);
            if (memberContentBlock33 == null) {
                break missingId;
            }

            id = R.id.member_content_block3_3_img;
            ImageView memberContentBlock33Img = rootView.findViewById(id);
            if (memberContentBlock33Img == null) {
                break missingId;
            }

            id = R.id.member_content_block3_img;
            ImageView memberContentBlock3Img = rootView.findViewById(id);
            if (memberContentBlock3Img == null) {
                break missingId;
            }

            // The member_head id sorts before every member_info id, so the toolbar is checked
            // between the content blocks and the head views.
            id = R.id.member_head_toolbar;
            Toolbar memberHeadToolbar = rootView.findViewById(id);
            if (memberHeadToolbar == null) {
                break missingId;
            }

            id = R.id.member_info_head;
            RelativeLayout memberInfoHead = rootView.findViewById(id);
            if (memberInfoHead == null) {
                break missingId;
            }

            // member_info_head2 precedes the member_info_head_ ids because the digit 2 sorts
            // before the underscore character.
            id = R.id.member_info_head2;
            LinearLayout memberInfoHead2 = rootView.findViewById(id);
            if (memberInfoHead2 == null) {
                break missingId;
            }

            // A view with this id that is not a TextView fails with ClassCastException here
            // instead of reaching the missing view path.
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

            id = R.id.member_info_head_goldAmount;
            TextView memberInfoHeadGoldAmount = rootView.findViewById(id);
            if (memberInfoHeadGoldAmount == null) {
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

            id = R.id.member_info_head_nn;
            TextView memberInfoHeadNn = rootView.findViewById(id);
            if (memberInfoHeadNn == null) {
                break missingId;
            }

            id = R.id.member_info_head_payMoney;
            TextView memberInfoHeadPayMoney = rootView.findViewById(id);
            if (memberInfoHeadPayMoney == null) {
                break missingId;
            }

            // member_info_head_payMoney is a prefix of this id and so was checked just before it;
            // the same holds for head_set before head_setting.
            id = R.id.member_info_head_payMoney_name;
            TextView memberInfoHeadPayMoneyName = rootView.findViewById(id);
            if (memberInfoHeadPayMoneyName == null) {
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

            // The member_tool ids sort after all member_info ids and close the sequence, so
            // member_tool_setting_tip is the last view that can be reported missing.
            id = R.id.member_tool_message;
            ImageView memberToolMessage = rootView.findViewById(id);
            if (memberToolMessage == null) {
                break missingId;
            }

            id = R.id.member_tool_setting;
            TextView memberToolSetting = rootView.findViewById(id);
            if (memberToolSetting == null) {
                break missingId;
            }

            id = R.id.member_tool_setting_tip;
            TextView memberToolSettingTip = rootView.findViewById(id);
            if (memberToolSettingTip == null) {
                break missingId;
            }

            // Reached only when all 53 lookups found a view. The root must be a RelativeLayout, or
            // this cast throws ClassCastException. The argument list mirrors the constructor's
            // order, which also matches the field declarations.
            return new FragmentMemberInfoBinding((RelativeLayout) rootView, memberContentBlock1,
                    memberContentBlock11, memberContentBlock12, memberContentBlock1Img,
                    memberContentBlock1Line, memberContentBlock1TransactionImg, memberContentBlock2,
                    memberContentBlock210, memberContentBlock210Img, memberContentBlock210View,
                    memberContentBlock211, memberContentBlock211Img, memberContentBlock22,
                    memberContentBlock22Img, memberContentBlock23, memberContentBlock23Img,
                    memberContentBlock24, memberContentBlock24Img, memberContentBlock25,
                    memberContentBlock25Img, memberContentBlock26, memberContentBlock26Img,
                    memberContentBlock27, memberContentBlock27Img, memberContentBlock28,
                    memberContentBlock28Img, memberContentBlock28View, memberContentBlock29,
                    memberContentBlock29Img, memberContentBlock29View, memberContentBlock3,
                    memberContentBlock31, memberContentBlock32, memberContentBlock32Img,
                    memberContentBlock33, memberContentBlock33Img, memberContentBlock3Img,
                    memberHeadToolbar, memberInfoHead, memberInfoHead2, memberInfoHeadAgentId,
                    memberInfoHeadBind, memberInfoHeadGoldAmount, memberInfoHeadImg,
                    memberInfoHeadLevelName, memberInfoHeadNn, memberInfoHeadPayMoney,
                    memberInfoHeadPayMoneyName, memberInfoHeadSet, memberInfoHeadSetting,
                    memberToolMessage, memberToolSetting, memberToolSettingTip);
        }
        // id still holds the value from the lookup that broke out. getResourceName turns it into a
        // package:type/entry name, so a missing tip view yields a message ending in
        // id/member_tool_setting_tip.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled as a NullPointerException; callers wanting to recover from a layout
        // without these views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
