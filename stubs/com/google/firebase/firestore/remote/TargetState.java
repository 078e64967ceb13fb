// Stand-in for the Firestore internal remote.TargetState (Cloud Firestore not served): a target's pending responses and document changes.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.model.DocumentKey;
import java.util.HashMap;

final class TargetState {
  private int outstandingResponses = 0;
  private boolean hasChanges = false;
  private final HashMap<DocumentKey, DocumentViewChange.Type> documentChanges = new HashMap<>();

  TargetState() {}

  boolean isPending() {
    return outstandingResponses != 0;
  }

  void addDocumentChange(DocumentKey key, DocumentViewChange.Type changeType) {
    hasChanges = true;
    documentChanges.put(key, changeType);
  }

  void removeDocumentChange(DocumentKey key) {
    hasChanges = true;
    documentChanges.remove(key);
  }
}
