package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.model.MutableDocument;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.google.firebase.firestore.local.TargetData;

import com.google.firebase.firestore.util.Assert;

/**
 * Tracks the state of the targets being listened to and the documents that changed for them.
 */
public final class f_2 {

  /** Source of the target data and the known document keys (Firestore's TargetMetadataProvider). */
  public interface a_2 {
    TargetData getTargetDataForTarget(int targetId);

    Set<DocumentKey> getRemoteKeysForTarget(int targetId);
  }

  public final HashMap b = new HashMap<>(); // Integer -> TargetState
  public final a_2 a;

  public HashMap c_3 = new HashMap<>(); // <DocumentKey, MutableDocument>
  // map<Document key, mutable target set>
  public HashMap d = new HashMap<>(); // <DocumentKey, Set<Integer>>
  public HashSet e = new HashSet<>();

  public f_2(a_2 metadataProvider) {
    this.a = metadataProvider;
  }

  /**
   * Never returns null; the new empty set is stored first, so caller additions persist in d.
   */
  public final Set<Integer> a(DocumentKey key) {
    Set<Integer> targets = (Set<Integer>) d.get(key);
    if (targets == null) {
      targets = new HashSet<>();
      d.put(key, targets);
    }
    return targets;
  }

  /**
   * Returns the existing tracking state for the targetId, or a new one if no tracking state for the
   * targetId existed before.
   */
  public final TargetState b(int targetId) {
    TargetState targetState = (TargetState) b.get(Integer.valueOf(targetId));
    if (targetState == null) {
      targetState = new TargetState();
      b.put(targetId, targetState);
    }
    return targetState;
  }

  /** Checks whether the given target ID is actively being tracked by this tracker. */
  public final boolean c(int targetId) {
    return d(targetId) != null;
  }

  /**
   * Returns the existing target data if the target ID is active, or null if the target ID is not
   * currently active.
   */
  public final TargetData d(int targetId) {
    TargetState targetState = (TargetState) b.get(Integer.valueOf(targetId));
    if (targetState != null && targetState.isPending()) {
      return null;
    }
    return (TargetData) a.getTargetDataForTarget(targetId);
  }

  /**
   * Updates tracking status for the given document and target: a document the target contains is
   * recorded as removed, otherwise its pending change is dropped.
   */
  public final void e(int targetId, DocumentKey key, MutableDocument newDoc) {
    // Inactive targets leave b, d and c_3 untouched.
    if (!c(targetId)) {
      return;
    }

    TargetState targetState = b(targetId);

    if (g(targetId, key)) {
      DocumentViewChange.Type type = DocumentViewChange.Type.REMOVED;
      targetState.addDocumentChange(key, type);
    } else {
      targetState.removeDocumentChange(key);
    }

    // Runs in both branches, so d lists every target that touched the key.
    a(key).add(targetId);
    // Null during reset, which keeps any document already stored in c_3 for key.
    if (newDoc != null) {
      c_3.put(key, newDoc);
    }
  }

  /**
   * Returns whether or not the given document is in the given target.
   */
  public final boolean g(int targetId, DocumentKey key) {
    return a.getRemoteKeysForTarget(targetId).contains(key);
  }

  /**
   * Replaces the state of an active target with a fresh one and updates every document the target
   * is known to contain.
   */
  public final void f(int targetId) {
    // Only a state already created for targetId with a() false passes; a target never seen by b()
    // fails here even when d() would return data.
    Assert.hardAssert(
        b.get(targetId) != null && !((TargetState) b.get(targetId)).isPending(),
        "Should only reset active targets");
    // Installed before the loop so the e() calls below write into the fresh state, not the
    // discarded one.
    b.put(targetId, new TargetState());

    // Keys come from the same collection g() checks, so each one that passes the c() check is
    // recorded as REMOVED.
    for (DocumentKey key : a.getRemoteKeysForTarget(targetId)) {
      e(targetId, key, null);
    }
  }
}
