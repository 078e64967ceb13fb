/*
 * Firebase messaging service that adds nothing to the inherited FirebaseMessagingService
 * behaviour.
 */
package com.zalvoto.telnetec

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService()
