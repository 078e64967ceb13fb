// Stand-in for Cloud Firestore (not served): one document as read, mapped to a class with Gson.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {
  private final String id;
  private final JsonObject fields;

  DocumentSnapshot(String id, JsonObject fields) {
    this.id = id;
    this.fields = fields;
  }

  public String getId() {
    return id;
  }

  /** The document's fields as an object of the class; fields the class lacks are skipped. */
  public <T> T toObject(Class<T> valueType) {
    return FirebaseFirestore.GSON.fromJson(fields, valueType);
  }
}
