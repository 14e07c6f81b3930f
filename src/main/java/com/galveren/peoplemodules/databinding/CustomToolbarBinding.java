/*
 * Plain view binding of the toolbar layout. It is built only through bind on an existing view,
 * which it casts to Toolbar before looking up the title, logo and plus button.
 */
package com.galveren.peoplemodules.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.galveren.peoplemodules.R;

/** View binding of custom_toolbar, the toolbar the screens include */
public final class CustomToolbarBinding implements ViewBinding {
  private final Toolbar rootView;
  public final TextView customTitle;
  public final ImageView logo;
  public final TextView plusBtn;

  private CustomToolbarBinding(Toolbar rootView) {
    this.rootView = rootView;
    this.customTitle = rootView.findViewById(R.id.custom_title);
    this.logo = rootView.findViewById(R.id.logo);
    this.plusBtn = rootView.findViewById(R.id.plus_btn);
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * A view that is not a Toolbar throws ClassCastException here. A null view passes the cast but
   * fails at the first findViewById in the constructor.
   */
  public static CustomToolbarBinding bind(View rootView) {
    return new CustomToolbarBinding((Toolbar) rootView);
  }
}
