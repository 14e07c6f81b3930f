/*
 * Binding of the dynamic module overview layout: a toolbar, a swipe-to-refresh container, a
 * placeholder text and a RecyclerView list. Each is looked up once by id in the constructor, and
 * inflate builds the layout through data binding.
 */
package com.galveren.peoplemodules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.galveren.peoplemodules.R;

/** Data binding of dynamic_module_overview */
public abstract class DynamicModuleOverviewBinding extends RootOnlyBinding {
  public final CustomToolbarBinding toolbar;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView placeholder;
  public final RecyclerView list;

  protected DynamicModuleOverviewBinding(@Nullable DataBindingComponent component, View root) {
    super(component, root);
    // A layout without a Toolbar of id toolbar makes this line throw, through the cast or a null
    // view in bind.
    toolbar = CustomToolbarBinding.bind(root.findViewById(R.id.toolbar));
    swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    placeholder = root.findViewById(R.id.placeholder);
    list = root.findViewById(R.id.list);
  }

  /**
   * With attachToRoot true the inflated view is added to root, which must then not be null.
   */
  public static DynamicModuleOverviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dynamic_module_overview, root, attachToRoot);
  }
}
