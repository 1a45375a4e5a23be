/*
 * Wraps the inflated activity_player_textureview layout so callers reach its CoordinatorLayout
 * root and DoubleTapPlayerView child through typed fields. Both inflate overloads end in bind,
 * which looks the child up by ID and builds the instance through the private constructor.
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.dx.player.R;
import video.dx.player.dtpv.DoubleTapPlayerView;

public final class ActivityPlayerTextureviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DoubleTapPlayerView videoView;

  private ActivityPlayerTextureviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DoubleTapPlayerView videoView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, not the parent,
    // and bind always receives that root. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_player_textureview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTextureviewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the shared error path, with id still
    // naming the view that was missing.
    missingId: {
      // coordinatorLayout and the root are one object; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.video_view;
      DoubleTapPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPlayerTextureviewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          videoView);
    }
    // Turns the numeric ID into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
