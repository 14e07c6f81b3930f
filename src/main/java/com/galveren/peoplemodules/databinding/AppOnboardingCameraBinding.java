/*
 * Binding of the camera onboarding layout. The constructor looks each view up once by id and keeps
 * it in a public field, and inflate builds the layout through data binding. RootOnlyBinding
 * supplies the rest.
 */
package com.galveren.peoplemodules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.galveren.peoplemodules.R;

/** Data binding of app_onboarding_camera */
public abstract class AppOnboardingCameraBinding extends RootOnlyBinding {
  public final CustomToolbarBinding toolbar;
  public final ImageView logoImage;
  public final TextView subTitleText;
  public final View nextBtn;
  public final TextView nextBtnText;
  public final View reportLayout;
  public final TextView titleText;
  public final ImageView titleImage;
  public final ImageView shadowImage;

  protected AppOnboardingCameraBinding(@Nullable DataBindingComponent component, View root) {
    super(component, root);
    // The layout must hold a Toolbar with id toolbar. A missing view makes
    // CustomToolbarBinding.bind throw a NullPointerException, and any other view type fails its
    // cast.
    toolbar = CustomToolbarBinding.bind(root.findViewById(R.id.toolbar));
    // findViewById returns null for an id the layout lacks, so such a field ends up null instead
    // of failing.
    logoImage = root.findViewById(R.id.logo_image);
    subTitleText = root.findViewById(R.id.sub_title_text);
    nextBtn = root.findViewById(R.id.next_btn);
    nextBtnText = root.findViewById(R.id.next_btn_text);
    reportLayout = root.findViewById(R.id.report_layout);
    titleText = root.findViewById(R.id.title_text);
    titleImage = root.findViewById(R.id.title_image);
    shadowImage = root.findViewById(R.id.shadow_image);
  }

  /**
   * DataBindingUtil.inflate asks the data-binding mapper for this layout's binding. With
   * attachToRoot true the view is added to root, which must then not be null.
   */
  public static AppOnboardingCameraBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.app_onboarding_camera, root, attachToRoot);
  }
}
