// Stand-in for the Firestore internal model.DocumentKey (Cloud Firestore not served): a document's key, its path.
package com.google.firebase.firestore.model;

public final class DocumentKey {
  private final String path;

  public DocumentKey(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
