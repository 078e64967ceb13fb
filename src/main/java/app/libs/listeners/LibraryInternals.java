package app.libs.listeners;

import android.content.Context;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.ui.item.LibraryItem;
import com.skydoves.balloon.Balloon;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private members of AboutLibraries' items and Balloon that these listeners (lambdas taken
 * from inside those libraries) read: the items' libsBuilder, LibraryItem.openLicense and Balloon's builder.
 */
final class LibraryInternals {
  private LibraryInternals() {
  }

  static Object field(Object target, String name) {
    try {
      Field field = target.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static Balloon.Builder balloonBuilder(Balloon balloon) {
    return (Balloon.Builder) field(balloon, "builder");
  }

  static void openLicense(LibraryItem item, Context ctx, LibsBuilder libsBuilder, Library library) {
    try {
      Method method = LibraryItem.class.getDeclaredMethod("openLicense", Context.class, LibsBuilder.class, Library.class);
      method.setAccessible(true);
      method.invoke(item, ctx, libsBuilder, library);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
