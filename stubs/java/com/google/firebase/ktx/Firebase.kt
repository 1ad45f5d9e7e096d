// Stand-in for firebase-common-ktx (not served at 19.x): the Firebase entry-point object.
package com.google.firebase.ktx

object Firebase
