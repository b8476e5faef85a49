/*
 * Binds the activity_task_ext layout, whose RelativeLayout root is exposed twice, through
 * getRoot() and as main, along with one TextView used as a button, three ImageViews and a tip
 * TextView. Inflation always goes through bind, which looks up the five child IDs in a fixed order
 * and throws on the first one that is missing, naming it by its resource name. The private
 * constructor then stores the views once in final fields.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityTaskExtBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root itself rather than through an ID
     * lookup.
     */
    public final RelativeLayout main;

    public final TextView taskExtButton;

    public final ImageView taskExtImgBack;

    public final ImageView taskExtImgBg;

    public final ImageView taskExtImgTip;

    public final TextView taskExtMsgTip;

    private ActivityTaskExtBinding(RelativeLayout rootView, RelativeLayout main,
                                   TextView taskExtButton, ImageView taskExtImgBack, ImageView taskExtImgBg,
                                   ImageView taskExtImgTip, TextView taskExtMsgTip) {
        this.rootView = rootView;
        this.main = main;
        this.taskExtButton = taskExtButton;
        this.taskExtImgBack = taskExtImgBack;
        this.taskExtImgBg = taskExtImgBg;
        this.taskExtImgTip = taskExtImgTip;
        this.taskExtMsgTip = taskExtMsgTip;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    /**
     * Shorthand for inflating with no parent, so the root gets no layout parameters from a parent
     * and is not attached.
     */
    public static ActivityTaskExtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActivityTaskExtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout root
        // itself, and the addView below does the attaching. Passing true for attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_task_ext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActivityTaskExtBinding bind(View rootView) {

        // A root that is not a RelativeLayout throws ClassCastException here, before any child
        // lookup runs.
        RelativeLayout main = (RelativeLayout) rootView;

        // The id variable is set before each lookup, so on failure getResourceName reports the
        // exact missing ID; for example, a layout without task_ext_img_tip throws only after the
        // button, back and bg views were found.
        int id = R.id.task_ext_button;
        TextView taskExtButton = (TextView) rootView.findViewById(id);
        if (taskExtButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.task_ext_img_back;
        ImageView taskExtImgBack = (ImageView) rootView.findViewById(id);
        if (taskExtImgBack == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.task_ext_img_bg;
        ImageView taskExtImgBg = (ImageView) rootView.findViewById(id);
        if (taskExtImgBg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.task_ext_img_tip;
        ImageView taskExtImgTip = (ImageView) rootView.findViewById(id);
        if (taskExtImgTip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.task_ext_msg_tip;
        TextView taskExtMsgTip = (TextView) rootView.findViewById(id);
        if (taskExtMsgTip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ActivityTaskExtBinding((RelativeLayout) rootView, main, taskExtButton,
                taskExtImgBack, taskExtImgBg, taskExtImgTip, taskExtMsgTip);
    }
}
