// Stand-in for the Firestore internal local.TargetData (Cloud Firestore not served): the data kept for a listened-to target.
package com.google.firebase.firestore.local;

public final class TargetData {}
