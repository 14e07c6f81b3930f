/*
 * View binding of one survey row, holding its name and date texts; inflate creates the row and
 * keeps both views.
 */
package com.galveren.peoplemodules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galveren.peoplemodules.R;

/** View binding of enquete_overview_item */
public final class EnqueteOverviewItemBinding implements ViewBinding {
  private final View rootView;
  public final TextView name;
  public final TextView date;

  private EnqueteOverviewItemBinding(View rootView) {
    this.rootView = rootView;
    this.name = rootView.findViewById(R.id.name);
    this.date = rootView.findViewById(R.id.date);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EnqueteOverviewItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout
    // parameters. The row is added by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.enquete_overview_item, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) parent.addView(root);
    return new EnqueteOverviewItemBinding(root);
  }
}
