package app.libs.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import balloon.BalloonClickHandler;
import balloon.OverlayClickHandler;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import com.mikepenz.aboutlibraries.ui.item.SimpleLibraryItem;
import com.skydoves.balloon.Balloon;
import dialogs.MessageDialogBuilder;
import entities.LibraryInfo;
import entities.LicenseInfo;
import libraries.LibraryExtensions;
import text.HtmlText;

/**
 * Click handler keyed by mode. Target and context are cast per mode: to header or library items
 * with a Context, or to balloon handlers with a Balloon.
 */
@SuppressWarnings("all")
public final class BalloonClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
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
        // Same as the header dialogs: empty text shows nothing, and failures are ignored.
        if (!TextUtils.isEmpty(headerItem.b.K)) {
          try {
            MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(ctx, 0);
            String str = headerItem.b.K;
            if (str != null) {
              htmlText = str;
            }
            Spanned htmlSpan = HtmlText.fromHtml(htmlText, 0);
            dialogBuilder.params.message = htmlSpan;
            androidx.appcompat.app.d_2 dialog = dialogBuilder.create();
            dialog.show();
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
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
        LibsBuilder builderOrNull = libraryItem.c;
        LibraryInfo libary = libraryItem.b;
        try {
          // With the flag set and a first license that has non-empty content, its HTML is shown in
          // a dialog and no link is opened. Otherwise the first license URL is opened.
          if (builderOrNull.s) {
            LicenseInfo licenseData = LibraryExtensions.firstLicense(libary);
            boolean hasContent = licenseData != null && licenseData.content != null
                && licenseData.content.length() > 0;
            if (hasContent) {
              MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(ctx, 0);
              LicenseInfo licenseData2 = LibraryExtensions.firstLicense(libary);
              if (licenseData2 != null) {
                String licenseHtml = LibraryExtensions.licenseHtml(licenseData2);
                if (licenseHtml != null) {
                  htmlText = licenseHtml;
                }
              }
              Spanned htmlSpan = HtmlText.fromHtml(htmlText, 0);
              dialogBuilder.params.message = htmlSpan;
              androidx.appcompat.app.d_2 dialog = dialogBuilder.create();
              dialog.show();
              return;
            }
          }
          // Without a license, Uri.parse receives null. Any exception from that, or from starting
          // the activity, is caught below and the click does nothing.
          LicenseInfo license = LibraryExtensions.firstLicense(libary);
          ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(license != null ? license.url : null)));
        } catch (Exception e) {
        }
        break;
      }
      case 2: {
        BalloonClickHandler clickHandler = (BalloonClickHandler) this.target;
        Balloon balloon = (Balloon) this.context;
        // The handler is optional and runs before the flag check, so it fires whether or not
        // balloon.j() follows.
        if (clickHandler != null) {
          clickHandler.onBalloonClick();
        }
        if (balloon.r.J) {
          balloon.j();
        }
        break;
      }
      default: {
        OverlayClickHandler overlayClickHandler = (OverlayClickHandler) this.target;
        Balloon balloon = (Balloon) this.context;
        // Overlay clicks follow the same order, gated by a separate flag.
        if (overlayClickHandler != null) {
          overlayClickHandler.onOverlayClick();
        }
        if (balloon.r.K) {
          balloon.j();
        }
        break;
      }
    }
  }
}
