// Stand-in for Firebase (its servers can't be reached here): the Firebase entry object that the
// Remote Config extension property hangs on.
package com.google.firebase.ktx

object Firebase
