/*
 * Declares the typed handle for the banner_ad_container layout, holding its CardView on top of the
 * data-binding base class. Every inflate overload passes R.layout.banner_ad_container to
 * ViewDataBinding.inflateInternal, and the bind overloads go through the base class's bind with
 * the same layout ID. The library builds the concrete binding and the result is cast to this type.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

public abstract class BannerAdContainerBinding extends ViewDataBinding {
  @NonNull
  public final CardView adCardView;

  /**
   * Subclasses pass in the CardView already found in the inflated tree; the other arguments go
   * straight to the base class.
   */
  protected BannerAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCardView = adCardView;
  }

  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerAdContainerBinding>inflateInternal(inflater, R.layout.banner_ad_container, root, attachToRoot, component);
  }

  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attach false, so the view comes back detached.
    return ViewDataBinding.<BannerAdContainerBinding>inflateInternal(inflater, R.layout.banner_ad_container, null, false, component);
  }

  public static BannerAdContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerAdContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which concrete binding to create for the view before the
    // cast.
    return (BannerAdContainerBinding)bind(component, view, R.layout.banner_ad_container);
  }
}
