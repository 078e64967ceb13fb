// Stand-in for Cloud Firestore (not served): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
  private final FirebaseFirestore firestore;
  private final String path;

  CollectionReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  /** A completed task with the collection's current documents. */
  public Task<QuerySnapshot> get() {
    return Tasks.forResult(new QuerySnapshot(firestore.documents(path)));
  }

  /** A reference to a new document with a generated id. */
  public DocumentReference document() {
    return new DocumentReference(firestore, path, FirebaseFirestore.newId());
  }
}
