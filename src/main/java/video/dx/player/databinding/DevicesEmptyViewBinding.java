/*
 * Wraps the devices_empty_view layout, exposing only its RelativeLayout root. inflate inflates
 * detached, attaches to the parent if asked, and passes the root to bind, which casts and stores
 * it.
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import video.dx.player.R;

public final class DevicesEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DevicesEmptyViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, as addView is invoked on it.
    View root = inflater.inflate(R.layout.devices_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesEmptyViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DevicesEmptyViewBinding((RelativeLayout) rootView);
  }
}
