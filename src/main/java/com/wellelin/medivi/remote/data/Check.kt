/*
 * Holds a mutable status flag and an optional URL.
 */
package com.wellelin.medivi.remote.data

data class Check(var status: Boolean, var url: String?)
