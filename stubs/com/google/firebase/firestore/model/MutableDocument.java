// Stand-in for the Firestore internal model.MutableDocument (Cloud Firestore not served): a document as held while changes are gathered.
package com.google.firebase.firestore.model;

public final class MutableDocument {}
