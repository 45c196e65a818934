/*
 * Wraps a list of RbxPost in one serializable data field.
 */
package com.wellelin.medivi.remote.data

import java.io.Serializable

data class RbxPostList(val data: List<RbxPost>):Serializable
