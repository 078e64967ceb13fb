/*
 * Each click reads the library from the LibraryItem passed at construction and acts through the
 * Context stored with it. That context must be able to start activities. Exceptions from starting
 * activities are caught in the two URL modes but not in the license mode.
 */
package app.libs.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.ui.item.LibraryItem;
import com.mikepenz.aboutlibraries.entity.Organization;

/**
 * Mode 0 opens the website, mode 1 the website or owner URL, and other modes open the license (LibraryItem.openLicense).
 */
@SuppressWarnings("all")
public final class LibraryLinkClickListener implements View.OnClickListener {
  public final int mode;
  public final LibraryItem item;
  public final Context context;

  public LibraryLinkClickListener(LibraryItem libraryItem, Context ctx, int mode) {
    this.mode = mode;
    this.item = libraryItem;
    this.context = ctx;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        String website = libraryItem.getLibrary$aboutlibraries().getWebsite();
        // A null website becomes an empty URL string, so the intent is still sent. A failure to
        // resolve it is swallowed by the catch.
        String siteUrl = website != null ? website : "";
        try {
          ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl)));
        } catch (Exception e) {
        }
        break;
      }
      case 1: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        String website = libraryItem.getLibrary$aboutlibraries().getWebsite();
        String ownerUrl;
        String siteUrl = "";
        // The organization URL is used only when the website is null or empty. For example,
        // website "" with an organization URL set opens the organization URL; with neither, the
        // empty string is sent.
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
        break;
      }
      default: {
        LibraryItem libraryItem = this.item;
        Context ctx = this.context;
        // There is no try block here, so exceptions from openLicense or from the LibsBuilder cast
        // reach the caller.
        LibraryInternals.openLicense(libraryItem, ctx, (com.mikepenz.aboutlibraries.LibsBuilder) LibraryInternals.field(libraryItem, "libsBuilder"), libraryItem.getLibrary$aboutlibraries());
        break;
      }
    }
  }
}
