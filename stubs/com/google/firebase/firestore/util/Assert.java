// Stand-in for the Firestore internal util.Assert (Cloud Firestore not served): fails when a checked condition is false.
package com.google.firebase.firestore.util;

public final class Assert {
  public static void hardAssert(boolean condition, String messageFormat, Object... args) {
    if (!condition) {
      throw new AssertionError(String.format(messageFormat, args));
    }
  }
}
