/*
 * Declares the typed handle for the empty_view layout: a NestedScrollView container and two
 * CardViews for the local and online fetch actions. Every inflate overload passes
 * R.layout.empty_view to ViewDataBinding.inflateInternal, and the bind overloads call the base
 * class's bind with that ID, casting the library's result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView emptyViewContainer;

  @NonNull
  public final CardView fetchLocalAction;

  @NonNull
  public final CardView fetchOnlineAction;

  /**
   * Only subclasses call this, passing the container and both CardViews located in the inflated
   * tree.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView emptyViewContainer, CardView fetchLocalAction, CardView fetchOnlineAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewContainer = emptyViewContainer;
    this.fetchLocalAction = fetchLocalAction;
    this.fetchOnlineAction = fetchOnlineAction;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so attachment follows LayoutInflater's rules for
    // that parent.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attach false, returning a detached view.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the concrete binding the library builds before the cast.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
