/*
 * Holds an app update notice's title, message, current and minimum version numbers.
 */
package com.braviria.techiapplib.models

data class AppUpdateFirebaseModel(
    var title : String = "",
    var msg : String = "",
    var current_ver : Int = 1,
    var minimum_ver : Int = 0
)
