// Stand-in for Cloud Firestore (not served): a document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String collection;
  private final String id;

  DocumentReference(FirebaseFirestore firestore, String collection, String id) {
    this.firestore = firestore;
    this.collection = collection;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /** Stores the object's fields (a map or a class's properties) as this document. */
  public Task<Void> set(Object data) {
    firestore.store(collection, id, FirebaseFirestore.GSON.toJsonTree(data).getAsJsonObject());
    return Tasks.forResult(null);
  }
}
