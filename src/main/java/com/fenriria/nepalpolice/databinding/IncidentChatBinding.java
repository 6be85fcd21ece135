/*
 * Gives typed access to the incident chat screen's views: a toolbar, a chat RecyclerView, and a
 * bottom bar with a message field, a send button and a progress image. inflate builds
 * R.layout.incident_chat, adds it to a parent if asked, then calls bind. bind finds each child by
 * ID in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names that ID. Only the private constructor sets the fields, and only bind calls it, so every
 * field of a returned instance is non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;

public final class IncidentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnSend;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final Toolbar toolbar;

  private IncidentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnSend, @NonNull AppCompatEditText etMessage,
      @NonNull AppCompatImageView ivProgress, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvChat, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivProgress = ivProgress;
    this.rlBottom = rlBottom;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container, and the root stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so bind
    // always sees the same standalone root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.incident_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentChatBinding bind(@NonNull View rootView) {
    // Lookups run in field order. If both btnSend and toolbar were missing, only btnSend would be
    // reported, because the first break ends the search.
    int id;
    missingId: {
      id = R.id.btnSend;
      // findViewById takes its return type from the variable. A view that exists under this ID but
      // has another class throws ClassCastException here instead of taking the missing-ID path.
      FloatingActionButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // The search covers the whole subtree of the root, so rlBottom's own children, such as
      // etMessage, are found the same way as direct children.
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrong root class would be.
      return new IncidentChatBinding((RelativeLayout) rootView, btnSend, etMessage, ivProgress,
          rlBottom, rvChat, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
