/*
 * Exposes the views of the activity_nick_name layout, whose root is a LinearLayout: two
 * RelativeLayout blocks, two TextViews, a toolbar, three TextInputEditText fields and a Button.
 * inflate builds the tree and passes it to bind, which resolves the nine child ids in a fixed
 * order. A binding is returned only if every id is found. The first absent id ends the search and
 * is reported in a NullPointerException.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrevex.app.R;

public final class ActivityNickNameBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, and both bind and getRoot use that type; a tree whose root is of
     * another class fails bind with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout nickNameBlock2;

    @NonNull
    public final RelativeLayout nickNameBlock3;

    @NonNull
    public final TextView nickNameTitle;

    @NonNull
    public final TextView nnHeadSave;

    @NonNull
    public final Toolbar nnHeadToolbar;

    /**
     * The three TextInputEditText fields are assigned from lookups typed to that class, so a view
     * of a different class under one of those ids makes bind fail with ClassCastException.
     */
    @NonNull
    public final TextInputEditText txtNickName;

    @NonNull
    public final Button userinfoBtnSendSms;

    @NonNull
    public final TextInputEditText userinfoPopCode;

    @NonNull
    public final TextInputEditText userinfoTxtResetVerifyCode;

    private ActivityNickNameBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout nickNameBlock2,
            @NonNull RelativeLayout nickNameBlock3, @NonNull TextView nickNameTitle, @NonNull TextView nnHeadSave,
            @NonNull Toolbar nnHeadToolbar, @NonNull TextInputEditText txtNickName,
            @NonNull Button userinfoBtnSendSms, @NonNull TextInputEditText userinfoPopCode,
            @NonNull TextInputEditText userinfoTxtResetVerifyCode) {
        this.rootView = rootView;
        this.nickNameBlock2 = nickNameBlock2;
        this.nickNameBlock3 = nickNameBlock3;
        this.nickNameTitle = nickNameTitle;
        this.nnHeadSave = nnHeadSave;
        this.nnHeadToolbar = nnHeadToolbar;
        this.txtNickName = txtNickName;
        this.userinfoBtnSendSms = userinfoBtnSendSms;
        this.userinfoPopCode = userinfoPopCode;
        this.userinfoTxtResetVerifyCode = userinfoTxtResetVerifyCode;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Set attachToParent to true only with a non-null parent, because the root is then added
     * through parent.addView.
     */
    @NonNull
    public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNickNameBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run from nick_name_block_2 through userinfo_txtResetVerifyCode; each failure
            // breaks out of the labeled block at once, so the ids after it are never looked up.
            id = R.id.nick_name_block_2;
            RelativeLayout nickNameBlock2 = rootView.findViewById(id);
            if (nickNameBlock2 == null) {
                break missingId;
            }

            id = R.id.nick_name_block_3;
            RelativeLayout nickNameBlock3 = rootView.findViewById(id);
            if (nickNameBlock3 == null) {
                break missingId;
            }

            id = R.id.nick_name_title;
            TextView nickNameTitle = rootView.findViewById(id);
            if (nickNameTitle == null) {
                break missingId;
            }

            id = R.id.nn_head_save;
            TextView nnHeadSave = rootView.findViewById(id);
            if (nnHeadSave == null) {
                break missingId;
            }

            id = R.id.nn_head_toolbar;
            Toolbar nnHeadToolbar = rootView.findViewById(id);
            if (nnHeadToolbar == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextInputEditText txtNickName = rootView.findViewById(id);
            if (txtNickName == null) {
                break missingId;
            }

            id = R.id.userinfo_btnSendSms;
            Button userinfoBtnSendSms = rootView.findViewById(id);
            if (userinfoBtnSendSms == null) {
                break missingId;
            }

            id = R.id.userinfo_PopCode;
            TextInputEditText userinfoPopCode = rootView.findViewById(id);
            if (userinfoPopCode == null) {
                break missingId;
            }

            id = R.id.userinfo_txtResetVerifyCode;
            TextInputEditText userinfoTxtResetVerifyCode = rootView.findViewById(id);
            if (userinfoTxtResetVerifyCode == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null views; the cast of the root to
            // LinearLayout happens here.
            return new ActivityNickNameBinding((LinearLayout) rootView, nickNameBlock2, nickNameBlock3, nickNameTitle,
                    nnHeadSave, nnHeadToolbar, txtNickName, userinfoBtnSendSms, userinfoPopCode,
                    userinfoTxtResetVerifyCode);
        }
        // Turns the int id left by the failed lookup into its resource name; for example, a layout
        // that holds every view before the send button but lacks the button reports
        // R.id.userinfo_btnSendSms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
