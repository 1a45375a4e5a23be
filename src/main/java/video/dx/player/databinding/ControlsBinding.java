/*
 * Wraps the controls layout, whose HorizontalScrollView root holds a LinearLayout with ID
 * controls. inflate inflates detached, optionally adds the view to the parent, then calls bind,
 * which finds the LinearLayout and either builds the binding or throws an exception naming the
 * missing ID.
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.dx.player.R;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final HorizontalScrollView controlsScrollView;

  private ControlsBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout controls,
      @NonNull HorizontalScrollView controlsScrollView) {
    this.rootView = rootView;
    this.controls = controls;
    this.controlsScrollView = controlsScrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups, id is set only on failure, just before the break, so the
      // exception names R.id.controls.
      LinearLayout controls = ViewBindings.findChildViewById(rootView, R.id.controls);
      if (controls == null) {
        id = R.id.controls;
        break missingId;
      }

      // controlsScrollView is the root itself, so it and getRoot return the same object; a root of
      // another type throws ClassCastException.
      HorizontalScrollView controlsScrollView = (HorizontalScrollView) rootView;

      return new ControlsBinding((HorizontalScrollView) rootView, controls, controlsScrollView);
    }
    // getResourceName converts the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
