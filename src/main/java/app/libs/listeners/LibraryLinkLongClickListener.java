/*
 * Long-press counterpart of the link click listener. The same three modes open the website, open
 * the website or organization URL, or open the license through LibraryInternals.openLicense. Every
 * branch returns true, so the long press counts as consumed and the view does not also deliver a
 * normal click for it.
 */
package app.libs.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.ui.item.LibraryItem;
import com.mikepenz.aboutlibraries.entity.Organization;

@SuppressWarnings("all")
public final class LibraryLinkLongClickListener implements View.OnLongClickListener {
  public final int mode;
  public final LibraryItem item;
  public final Context context;

  public LibraryLinkLongClickListener(LibraryItem libraryItem, Context ctx, int mode) {
    this.mode = mode;
    this.item = libraryItem;
    this.context = ctx;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (mode) {
      case 0: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        String website = libraryItem.getLibrary$aboutlibraries().getWebsite();
        // A null website falls back to an empty string. Launch errors are swallowed, and the press
        // still counts as handled.
        String siteUrl = website != null ? website : "";
        try {
          ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
        } catch (Exception e) {
        }
        return true;
      }
      case 1: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        String website = libraryItem.getLibrary$aboutlibraries().getWebsite();
        String ownerUrl;
        String siteUrl = "";
        // An empty website counts as missing, so website "" falls through to the organization URL.
        if (website != null && website.length() > 0) {
          siteUrl = website;
        } else {
          Organization owner = libraryItem.getLibrary$aboutlibraries().getOrganization();
          if (owner != null && (ownerUrl = owner.getUrl()) != null) {
            siteUrl = ownerUrl;
          }
        }
        try {
          ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
        } catch (Exception e) {
        }
        return true;
      }
      default: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        // Unlike the URL branches, openLicense runs outside any try, so its exceptions escape
        // onLongClick.
        LibraryInternals.openLicense(libraryItem, ctx, (com.mikepenz.aboutlibraries.LibsBuilder) LibraryInternals.field(libraryItem, "libsBuilder"), libraryItem.getLibrary$aboutlibraries());
        return true;
      }
    }
  }
}
