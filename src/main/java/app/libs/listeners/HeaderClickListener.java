/*
 * Handles clicks in three ways, chosen by mode. Modes 0 and 1 show the header's first or third
 * special description as an HTML dialog with tappable links. Any other mode forwards a list-row
 * click to an item listener. The target and companion fields hold different types per mode and are
 * cast only when the click arrives. The row path reads the adapter and the item stored as tags on
 * the row's itemView, so those tags must be set before clicks are delivered.
 */
package app.libs.listeners;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.listeners.ItemClickListener;
import adapter.listeners.ViewHolderListener;
import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.zalvoto.telnetec.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.text.HtmlCompat;

@SuppressWarnings("all")
public final class HeaderClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final Object companion;

  public HeaderClickListener(Object target, Object companion, int mode) {
    this.mode = mode;
    this.target = target;
    this.companion = companion;
  }

  @Override
  public final void onClick(View view) {
    String htmlText = "";
    switch (mode) {
      case 0: {
        HeaderItem headerItem = (HeaderItem) this.target;
        Context ctx = (Context) this.companion;
        // A null or empty first description makes the click do nothing. Exceptions while building
        // or showing the dialog are dropped by the catch.
        if (!TextUtils.isEmpty(headerItem.getLibsBuilder().getAboutAppSpecial1Description())) {
          try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ctx, 0);
            String description = headerItem.getLibsBuilder().getAboutAppSpecial1Description();
            if (description != null) {
              htmlText = description;
            }
            Spanned htmlSpan = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY);
            dialogBuilder.setMessage(htmlSpan);
            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // The message view is looked up after show(). Setting LinkMovementMethod on it makes
            // anchors in the HTML respond to taps.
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
        HeaderItem headerItem = (HeaderItem) this.target;
        Context ctx = (Context) this.companion;
        // Same flow as mode 0, but it reads the third special description.
        if (!TextUtils.isEmpty(headerItem.getLibsBuilder().getAboutAppSpecial3Description())) {
          try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ctx, 0);
            String description = headerItem.getLibsBuilder().getAboutAppSpecial3Description();
            if (description != null) {
              htmlText = description;
            }
            Spanned htmlSpan = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY);
            dialogBuilder.setMessage(htmlSpan);
            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            TextView messageText = dialog.findViewById(android.R.id.message);
            if (messageText != null) {
              messageText.setMovementMethod(LinkMovementMethod.getInstance());
            }
          } catch (Exception e) {
          }
        }
        break;
      }
      default: {
        // In this mode target is the row's ViewHolder. The companion must also be an
        // ItemClickListener, because it is cast to that type before the call.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
        ViewHolderListener listener = (ViewHolderListener) this.companion;
        // The click is forwarded only when both view tags hold the expected types and the position
        // is not NO_POSITION.
        Object tag = holder.itemView.getTag(R.id.fastadapter_item_adapter);
        FastAdapter fastAdapter = tag instanceof FastAdapter ? (FastAdapter) tag : null;
        if (fastAdapter != null) {
          // The position is resolved through the FastAdapter. A holder with no current position
          // returns NO_POSITION and the click is dropped.
          int adapterPosition = fastAdapter.getHolderAdapterPosition(holder);
          if (adapterPosition != RecyclerView.NO_POSITION) {
            Object viewTag = holder.itemView.getTag(R.id.fastadapter_item);
            IItem item = viewTag instanceof IItem ? (IItem) viewTag : null;
            if (item != null) {
              ((ItemClickListener) listener).onItemClick(view, adapterPosition, fastAdapter, item);
            }
          }
        }
        break;
      }
    }
  }
}
