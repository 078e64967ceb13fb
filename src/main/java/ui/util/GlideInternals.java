/*
 * Wraps Java reflection around Glide's RequestManagerRetriever so callers can run its private
 * static lookups, read its private fields and reach its frame waiter and lifecycle retriever. Two
 * helpers, field and invoke, do all the reflective work. Every other static method except
 * findAllFragmentsWithViews is built from these two helpers, with a member name and exact
 * parameter types. Any lookup or call failure surfaces as IllegalStateException. The map from
 * tempViewToSupportFragment is the retriever's own instance, so changing it changes the
 * retriever's state. findAllFragmentsWithViews walks platform fragments directly, without
 * reflection.
 */
package ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * Reaches the private members of Glide's RequestManagerRetriever that ImageLoader's copy of its
 * view lookup uses: findActivity, tempViewToSupportFragment, findAllSupportFragmentsWithViews, the
 * frameWaiter and the lifecycle retriever that gives a fragment's request manager. Glide 4.16 has no
 * lookup for platform fragments; findAllFragmentsWithViews does it here as Glide's did.
 */
final class GlideInternals {
  private GlideInternals() {
  }

  /**
   * Searches only the fields declared on RequestManagerRetriever itself, not its superclasses, and
   * reads the field on target. A missing name or refused access becomes an unchecked
   * IllegalStateException with the reflective error as its cause.
   */
  private static Object field(Object target, String name) {
    try {
      Field field = RequestManagerRetriever.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Takes the owning class as a parameter because the frame waiter and lifecycle retriever are
   * other classes. The types must match the declared parameter list exactly, and target is null
   * for static methods. An exception thrown inside the called method arrives as
   * InvocationTargetException and so also becomes IllegalStateException.
   */
  private static Object invoke(Class<?> owner, Object target, String name, Class<?>[] types, Object... args) {
    try {
      Method method = owner.getDeclaredMethod(name, types);
      method.setAccessible(true);
      return method.invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static Activity findActivity(Context context) {
    // The target is null because findActivity is static on the retriever.
    return (Activity) invoke(RequestManagerRetriever.class, null, "findActivity", new Class<?>[] {Context.class}, context);
  }

  @SuppressWarnings("unchecked")
  static Map<View, Fragment> tempViewToSupportFragment(RequestManagerRetriever retriever) {
    return (Map<View, Fragment>) field(retriever, "tempViewToSupportFragment");
  }

  static void findAllSupportFragmentsWithViews(Collection<Fragment> topLevelFragments, Map<View, Fragment> result) {
    invoke(RequestManagerRetriever.class, null, "findAllSupportFragmentsWithViews",
        new Class<?>[] {Collection.class, Map.class}, topLevelFragments, result);
  }

  static void registerFrameWaiter(RequestManagerRetriever retriever, Activity activity) {
    // FrameWaiter is resolved by its class name, and registerSelf is called on the retriever's own
    // frame waiter instance.
    Object frameWaiter = field(retriever, "frameWaiter");
    try {
      invoke(Class.forName("com.bumptech.glide.manager.FrameWaiter"), frameWaiter, "registerSelf",
          new Class<?>[] {Activity.class}, activity);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  static RequestManager supportFragmentGet(
      RequestManagerRetriever retriever, Context context, FragmentManager fm, Fragment fragment, boolean isParentVisible) {
    // getOrCreate is looked up on the runtime class of the stored lifecycle retriever. The Glide
    // instance comes from the application context, and the fragment's Lifecycle is passed as the
    // lifecycle argument.
    Object lifecycleRetriever = field(retriever, "lifecycleRequestManagerRetriever");
    Glide glide = Glide.get(context.getApplicationContext());
    return (RequestManager) invoke(lifecycleRetriever.getClass(), lifecycleRetriever, "getOrCreate",
        new Class<?>[] {Context.class, Glide.class, androidx.lifecycle.Lifecycle.class, FragmentManager.class, boolean.class},
        context, glide, fragment.getLifecycle(), fm, isParentVisible);
  }

  /**
   * Below API 26 nothing is added, since android.app.FragmentManager.getFragments only exists from
   * that level. Otherwise the walk is depth first: each fragment with a view is stored under that
   * view, then its child fragments are visited. A fragment with no view is skipped together with
   * all its children, and a later fragment with the same view replaces the earlier entry.
   */
  @SuppressWarnings("deprecation")
  static void findAllFragmentsWithViews(android.app.FragmentManager fragmentManager, Map<View, android.app.Fragment> result) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    for (android.app.Fragment fragment : fragmentManager.getFragments()) {
      if (fragment.getView() != null) {
        result.put(fragment.getView(), fragment);
        findAllFragmentsWithViews(fragment.getChildFragmentManager(), result);
      }
    }
  }
}
