/*
 * Binds the two TextViews, the RecyclerView and the SwipeRefreshLayout of
 * R.layout.activity_message, under a LinearLayout root. The inflate overloads create the view tree
 * and hand it to bind, which finds each id in turn and throws on the first one missing, so every
 * field of an instance is non-null.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the root to that type only after all four lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageBtnGg;

  @NonNull
  public final TextView messageBtnMsg;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout messageRef;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageBtnGg,
      @NonNull TextView messageBtnMsg, @NonNull RecyclerView messageList,
      @NonNull SwipeRefreshLayout messageRef) {
    this.rootView = rootView;
    this.messageBtnGg = messageBtnGg;
    this.messageBtnMsg = messageBtnMsg;
    this.messageList = messageList;
    this.messageRef = messageRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately so bind always
    // receives the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up message_btn_gg, message_btn_msg, message_list and message_ref in that order; if both
   * message_list and message_ref are absent, only message_list is reported.
   */
  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.message_btn_gg;
      TextView messageBtnGg = rootView.findViewById(id);
      if (messageBtnGg == null) {
        break missingId;
      }

      id = R.id.message_btn_msg;
      TextView messageBtnMsg = rootView.findViewById(id);
      if (messageBtnMsg == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_ref;
      SwipeRefreshLayout messageRef = rootView.findViewById(id);
      if (messageRef == null) {
        break missingId;
      }

      return new ActivityMessageBinding((LinearLayout) rootView, messageBtnGg, messageBtnMsg,
          messageList, messageRef);
    }
    // Only reached after a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
