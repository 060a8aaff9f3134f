/*
 * Declares template storage calls that report progress through callbacks and emit results as
 * flows, plus two default wrappers that narrow them for the view model.
 */
package id.co.lanletec.features.quick_reply.domain.repositories

import app.quickreply.QuickReply
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import quickreplyparams.QuickReplyParams
import subscription2.SubscriptionRuleUsage

/**
 * The user's message templates. The view model calls the list and the usage by shorter names
 * (getQuickReplies, getUsage).
 */
interface QuickReplyRepository {

    fun updateQuickReply(
        params: QuickReplyParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
    ): Flow<Boolean>

    /**
     * getQuickReplies fills queryMap with title and page, page 1 by default, and passes no
     * onComplete.
     */
    fun getQuickReply(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<List<QuickReply>>

    fun addQuickReply(
        params: QuickReplyParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
    ): Flow<Boolean>

    /**
     * The template to delete is named by a single string, and onComplete is optional.
     */
    fun deleteQuickReply(
        params: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<Boolean>

    fun getRuleUsage(
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Flow<SubscriptionRuleUsage>

    /** One page of templates whose title holds [terms]. */
    fun getQuickReplies(terms: String, page: Int = 1, onStart: () -> Unit, onError: (Failure) -> Unit) =
        getQuickReply(mapOf("title" to terms, "page" to page.toString()), onStart, onError)

    /**
     * Passes only onStart and onError, so onComplete stays null; either callback may be omitted.
     */
    fun getUsage(onStart: (() -> Unit)? = null, onError: ((Failure) -> Unit)? = null) = getRuleUsage(onStart, onError)
}
