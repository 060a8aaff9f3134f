/*
 * Holds one tracking timeline entry with its date, description, status, code, images and a
 * PodStatus.
 */
package zj

import id.co.lanletec.consts.PodStatus

/**
 * Elements of imageUrls may be null, though the list itself may not.
 */
data class TrackingHistory(val date: String,
                           val desc: String,
                           val status: String,
                           val code: String,
                           val imageUrl: String,
                           val imageUrls: List<String?>,
                           val podStatus: PodStatus)
