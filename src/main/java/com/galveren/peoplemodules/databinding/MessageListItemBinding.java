/*
 * View binding of one message row: its notification text, date and badge view, each looked up once
 * by id when the row is inflated.
 */
package com.galveren.peoplemodules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galveren.peoplemodules.R;

/** View binding of message_list_item */
public final class MessageListItemBinding implements ViewBinding {
  private final View rootView;
  public final TextView notification;
  public final TextView date;
  public final View badge;

  private MessageListItemBinding(View rootView) {
    this.rootView = rootView;
    this.notification = rootView.findViewById(R.id.notification);
    this.date = rootView.findViewById(R.id.date);
    this.badge = rootView.findViewById(R.id.badge);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MessageListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent build the row's layout parameters without
    // adding the row yet.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return new MessageListItemBinding(root);
  }
}
