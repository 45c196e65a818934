/*
 * One post with its votes, thumbnail strings and texts. It is Java-Serializable. rating and
 * favorite are mutable and default to 0 and false.
 */
package com.wellelin.medivi.remote.data

import java.io.Serializable

data class RbxPost(
    val id: Long,
    val item_id: Long,
    val type: String?,
    val subType: String?,
    val name: String?,
    val description: String?,
    val url: String?,
    val creator_name: String?,
    val creator_url: String?,
    val total_up_votes: Int,
    val total_down_votes: Int,
    val thumbnails: List<String> = ArrayList(),
    var rating: Float = 0f,
    var favorite: Boolean = false
):Serializable
