// Stand-in for the Firestore internal core.DocumentViewChange (Cloud Firestore not served): the kinds of change to a document in a view.
package com.google.firebase.firestore.core;

public final class DocumentViewChange {
  public enum Type {
    REMOVED
  }
}
