/*
 * Handles four kinds of click, chosen by the mode given at construction. Modes 0 and 1 serve an
 * about-libraries screen: mode 0 shows the header's second special description, and mode 1 shows a
 * library's license. Mode 2 handles a click on a balloon popup's body, and every other mode
 * handles a click on its overlay. The required types of target and context change with the mode,
 * and they are cast only when a click arrives, so a wrong pairing fails then with a
 * ClassCastException. Exceptions in the dialog and activity paths are caught and dropped, so those
 * clicks then show nothing.
 */
package app.libs.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import com.mikepenz.aboutlibraries.ui.item.SimpleLibraryItem;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonOverlayClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.util.LibraryExtensionsKt;
import androidx.core.text.HtmlCompat;

@SuppressWarnings("all")
public final class BalloonClickListener implements View.OnClickListener {
  public final int mode;
  /**
   * A HeaderItem for mode 0, a SimpleLibraryItem for mode 1, an OnBalloonClickListener for mode 2
   * and an OnBalloonOverlayClickListener otherwise. It may be null only in the two balloon modes.
   */
  public final Object target;
  /**
   * A Context for modes 0 and 1, which builds the dialog or starts the activity. In the other
   * modes it is the Balloon that may be dismissed.
   */
  public final Object context;

  public BalloonClickListener(Object target, Object context, int mode) {
    this.mode = mode;
    this.target = target;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    String htmlText = "";
    switch (mode) {
      case 0: {
        HeaderItem headerItem = (HeaderItem) this.target;
        Context ctx = (Context) this.context;
        // TextUtils.isEmpty treats null and "" alike, so a header without a second description
        // makes the click do nothing.
        if (!TextUtils.isEmpty(headerItem.getLibsBuilder().getAboutAppSpecial2Description())) {
          try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ctx, 0);
            String description = headerItem.getLibsBuilder().getAboutAppSpecial2Description();
            if (description != null) {
              htmlText = description;
            }
            Spanned htmlSpan = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY);
            dialogBuilder.setMessage(htmlSpan);
            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // The message view is looked up on the dialog after show(). Links in the HTML only
            // respond to taps once LinkMovementMethod is set on that view.
            TextView messageText = dialog.findViewById(android.R.id.message);
            if (messageText != null) {
              messageText.setMovementMethod(LinkMovementMethod.getInstance());
            }
          } catch (Exception e) {
          }
        }
        break;
      }
      case 1: {
        SimpleLibraryItem libraryItem = (SimpleLibraryItem) this.target;
        Context ctx = (Context) this.context;
        LibsBuilder libsBuilder = (LibsBuilder) LibraryInternals.field(libraryItem, "libsBuilder");
        Library library = libraryItem.getLibrary$aboutlibraries();
        try {
          // A dialog is shown only when the builder asks for license dialogs and the license text
          // is non-empty. Otherwise control falls through to open the license URL with an
          // ACTION_VIEW intent.
          if (libsBuilder.getShowLicenseDialog()) {
            License licenseData = LibraryExtensionsKt.getLicense(library);
            boolean hasContent = licenseData != null && licenseData.getLicenseContent() != null
                && licenseData.getLicenseContent().length() > 0;
            if (hasContent) {
              MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ctx, 0);
              License licenseData2 = LibraryExtensionsKt.getLicense(library);
              if (licenseData2 != null) {
                String licenseHtml = LibraryExtensionsKt.getHtmlReadyLicenseContent(licenseData2);
                if (licenseHtml != null) {
                  htmlText = licenseHtml;
                }
              }
              Spanned htmlSpan = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY);
              dialogBuilder.setMessage(htmlSpan);
              androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
              dialog.show();
              // Returning here skips the URL fallback below, so one click never both shows a
              // dialog and opens a URL.
              return;
            }
          }
          License license = LibraryExtensionsKt.getLicense(library);
          // Any exception from parsing the URL or starting the activity, such as when no app can
          // handle it, is swallowed by the catch below.
          ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(license != null ? license.getUrl() : null)));
        } catch (Exception e) {
        }
        break;
      }
      case 2: {
        OnBalloonClickListener clickHandler = (OnBalloonClickListener) this.target;
        Balloon balloon = (Balloon) this.context;
        // The handler is optional and runs before the flag check, so it fires whether or not
        // balloon.dismiss() follows.
        if (clickHandler != null) {
          clickHandler.onBalloonClick(view);
        }
        // The dismiss flag is read from the balloon's builder at click time, not when this
        // listener was created.
        if (LibraryInternals.balloonBuilder(balloon).getDismissWhenClicked()) {
          balloon.dismiss();
        }
        break;
      }
      // Every mode other than 0, 1 and 2 lands here, so an unexpected mode value is treated as an
      // overlay click.
      default: {
        OnBalloonOverlayClickListener overlayClickHandler = (OnBalloonOverlayClickListener) this.target;
        Balloon balloon = (Balloon) this.context;
        if (overlayClickHandler != null) {
          overlayClickHandler.onBalloonOverlayClick();
        }
        if (LibraryInternals.balloonBuilder(balloon).getDismissWhenOverlayClicked()) {
          balloon.dismiss();
        }
        break;
      }
    }
  }
}
