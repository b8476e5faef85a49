/*
 * Maps the activity_search layout onto typed fields: a back image, a message RecyclerView, a
 * result container with its count text, and an AndroidX SearchView. inflate creates the tree, and
 * bind resolves the five children in order, throwing a NullPointerException with the resource name
 * of the first absent one.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final TextView searchResultCount;

  /**
   * The AndroidX SearchView is imported, so a framework android.widget.SearchView with this ID
   * would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchview;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView messageList, @NonNull LinearLayout searchResult,
      @NonNull TextView searchResultCount, @NonNull SearchView searchview) {
    this.rootView = rootView;
    this.back = back;
    this.messageList = messageList;
    this.searchResult = searchResult;
    this.searchResultCount = searchResultCount;
    this.searchview = searchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because the flag is false; only a true attachToParent adds it,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported when several are missing: with both
    // search_result and searchview absent, the break happens at search_result, and that name
    // appears in the message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.search_result;
      LinearLayout searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_count;
      TextView searchResultCount = rootView.findViewById(id);
      if (searchResultCount == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, back, messageList, searchResult,
          searchResultCount, searchview);
    }
    // Reached only by a break, since the block otherwise returns; the ID stored last is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
