/*
 * Declares the typed handle for the fragment_exported_from_online layout: the list inside its
 * SwipeRefreshLayout, the empty view and the add button. Every inflate overload passes
 * R.layout.fragment_exported_from_online to ViewDataBinding.inflateInternal, and the bind overloads go
 * through the base class's bind with that ID, so DataBinderMapperImpl builds the concrete binding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import video.dx.player.R;

/**
 * The concrete subclass is FragmentExportedFromOnlineBindingImpl, which the static methods get
 * back from the data-binding runtime and return under this type.
 */
public abstract class FragmentExportedFromOnlineBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once by the constructor, from the slots the subclass
   * mapped.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshRecyclerList;

  /**
   * _localFieldCount sizes the base's table of observed fields; the subclass passes 0 because
   * nothing observable is bound.
   */
  protected FragmentExportedFromOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.swipeRefreshRecyclerList = swipeRefreshRecyclerList;
  }

  @NonNull
  public static FragmentExportedFromOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportedFromOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentExportedFromOnlineBinding>inflateInternal(inflater, R.layout.fragment_exported_from_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExportedFromOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the returned root carries no parent layout params until the caller
    // adds it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportedFromOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExportedFromOnlineBinding>inflateInternal(inflater, R.layout.fragment_exported_from_online, null, false, component);
  }

  /**
   * The view must be the layout's root, still tagged layout/fragment_exported_from_online_0; a
   * missing tag makes the mapper throw RuntimeException, a different tag IllegalArgumentException.
   */
  public static FragmentExportedFromOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportedFromOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a root a second time fails, as the first binding's constructor cleared that tag.
    return (FragmentExportedFromOnlineBinding)bind(component, view, R.layout.fragment_exported_from_online);
  }
}
