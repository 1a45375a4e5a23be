/*
 * The app's mapper, which DataBindingUtil creates by this name (the data-binding compiler would write
 * it): a layout ID and a view whose root tag names that layout give the layout's concrete binding.
 * No layout binds variables, so BR holds only _all.
 */
package androidx.databinding;

import android.view.View;

import video.dx.player.R;
import video.dx.player.databinding.BannerAdContainerBindingImpl;
import video.dx.player.databinding.DialogAddNewMediaBindingImpl;
import video.dx.player.databinding.DialogDeleteMediaBindingImpl;
import video.dx.player.databinding.DialogRenameMediaBindingImpl;
import video.dx.player.databinding.EmptyViewBindingImpl;
import video.dx.player.databinding.FragmentExportedFromOnlineBindingImpl;
import video.dx.player.databinding.FragmentExportedFromPhoneBindingImpl;
import video.dx.player.databinding.FragmentHomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String layout = view.getResources().getResourceEntryName(layoutId);
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.banner_ad_container) {
      return new BannerAdContainerBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_add_new_media) {
      return new DialogAddNewMediaBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_delete_media) {
      return new DialogDeleteMediaBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_rename_media) {
      return new DialogRenameMediaBindingImpl(component, view);
    } else if (layoutId == R.layout.empty_view) {
      return new EmptyViewBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_exported_from_online) {
      return new FragmentExportedFromOnlineBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_exported_from_phone) {
      return new FragmentExportedFromPhoneBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_home) {
      return new FragmentHomeBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, the only kind that binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the tag-based bind(View) asks this; the app always names the layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
