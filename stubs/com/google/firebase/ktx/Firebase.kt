// Stand-in for Firebase's Kotlin entry object (com.google.firebase:firebase-common-ktx), which the
// dynamic-links stand-in extends. Maven Central serves no Kotlin API for dynamic links.
package com.google.firebase.ktx

object Firebase
