/*
 * Builds a QuickReply from a ModelInput, using -1 and empty strings wherever its getters return
 * null.
 */
package app.mapper

import app.quickreply.QuickReply
import remote.ModelInput

object ModelMapper {

    fun toDomain(model: ModelInput): QuickReply {
        return QuickReply(
            model.b() ?: -1,
            model.c() ?: "",
            model.a() ?: ""
        )
    }
}
