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
public final class WatchChangeAggregator {

  /** Source of the target data and the known document keys (Firestore's TargetMetadataProvider). */
  public interface TargetMetadataProvider {
    TargetData getTargetDataForTarget(int targetId);

    Set<DocumentKey> getRemoteKeysForTarget(int targetId);
  }

  public final HashMap<Integer, TargetState> targetStates = new HashMap<>();
  public final TargetMetadataProvider targetMetadataProvider;

  public HashMap<DocumentKey, MutableDocument> pendingDocumentUpdates = new HashMap<>();
  // map<Document key, mutable target set>
  public HashMap<DocumentKey, Set<Integer>> pendingDocumentTargetMapping = new HashMap<>();
  public HashSet<Integer> pendingTargetResets = new HashSet<>();

  public WatchChangeAggregator(TargetMetadataProvider metadataProvider) {
    this.targetMetadataProvider = metadataProvider;
  }

  /**
   * Never returns null; the new empty set is stored first, so caller additions persist in
   * pendingDocumentTargetMapping.
   */
  public final Set<Integer> ensureDocumentTargetMapping(DocumentKey key) {
    Set<Integer> targets = pendingDocumentTargetMapping.get(key);
    if (targets == null) {
      targets = new HashSet<>();
      pendingDocumentTargetMapping.put(key, targets);
    }
    return targets;
  }

  /**
   * Returns the existing tracking state for the targetId, or a new one if no tracking state for the
   * targetId existed before.
   */
  public final TargetState ensureTargetState(int targetId) {
    TargetState targetState = targetStates.get(targetId);
    if (targetState == null) {
      targetState = new TargetState();
      targetStates.put(targetId, targetState);
    }
    return targetState;
  }

  /** Checks whether the given target ID is actively being tracked by this tracker. */
  public final boolean isActiveTarget(int targetId) {
    return queryDataForActiveTarget(targetId) != null;
  }

  /**
   * Returns the existing target data if the target ID is active, or null if the target ID is not
   * currently active.
   */
  public final TargetData queryDataForActiveTarget(int targetId) {
    TargetState targetState = targetStates.get(targetId);
    if (targetState != null && targetState.isPending()) {
      return null;
    }
    return targetMetadataProvider.getTargetDataForTarget(targetId);
  }

  /**
   * Updates tracking status for the given document and target: a document the target contains is
   * recorded as removed, otherwise its pending change is dropped.
   */
  public final void removeDocumentFromTarget(int targetId, DocumentKey key, MutableDocument newDoc) {
    // Inactive targets leave targetStates, pendingDocumentTargetMapping and pendingDocumentUpdates
    // untouched.
    if (!isActiveTarget(targetId)) {
      return;
    }

    TargetState targetState = ensureTargetState(targetId);

    if (targetContainsDocument(targetId, key)) {
      targetState.addDocumentChange(key, DocumentViewChange.Type.REMOVED);
    } else {
      targetState.removeDocumentChange(key);
    }

    // Runs in both branches, so pendingDocumentTargetMapping lists every target that touched the
    // key.
    ensureDocumentTargetMapping(key).add(targetId);
    // Null during reset, which keeps any document already stored in pendingDocumentUpdates for key.
    if (newDoc != null) {
      pendingDocumentUpdates.put(key, newDoc);
    }
  }

  /**
   * Returns whether or not the given document is in the given target.
   */
  public final boolean targetContainsDocument(int targetId, DocumentKey key) {
    return targetMetadataProvider.getRemoteKeysForTarget(targetId).contains(key);
  }

  /**
   * Replaces the state of an active target with a fresh one and updates every document the target
   * is known to contain.
   */
  public final void resetTarget(int targetId) {
    // Only a state already created for targetId with isPending() false passes; a target never seen
    // by ensureTargetState() fails here even when queryDataForActiveTarget() would return data.
    Assert.hardAssert(
        targetStates.get(targetId) != null && !targetStates.get(targetId).isPending(),
        "Should only reset active targets");
    // Installed before the loop so the removeDocumentFromTarget() calls below write into the fresh
    // state, not the discarded one.
    targetStates.put(targetId, new TargetState());

    // Keys come from the same collection targetContainsDocument() checks, so each one that passes
    // the isActiveTarget() check is recorded as REMOVED.
    for (DocumentKey key : targetMetadataProvider.getRemoteKeysForTarget(targetId)) {
      removeDocumentFromTarget(targetId, key, null);
    }
  }
}
