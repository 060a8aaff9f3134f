/*
 * Holds the quick reply screen's state as StateFlows: search text, paging parameters, the paged
 * list, selection, sheet and busy flags, mutation results and template usage against the plan
 * limit. Setters only change state; reload sets the page to 1 and calls fetchQuickReplies, which
 * appends each accepted page and moves the stored page forward when a full page arrives. Add,
 * update and delete call the repository and then reload, and add and delete also refresh usage.
 * Set the search or query parameters before calling reload, because the fetch reads them when it
 * is called.
 */
package id.co.lanletec.features.quick_reply.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quickreply.QuickReply
import quickreplyparams.QueryParams
import quickreplyparams.QuickReplyParams
import id.co.lanletec.features.quick_reply.domain.repositories.QuickReplyRepository
import id.co.lanletec.consts.ListState
import id.co.lanletec.consts.SubscriptionStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import preferences.Preferences
import subscription2.SubscriptionRuleUsage
import subscription2.SubscriptionUser
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository

class QuickReplyViewModel(
    private val prefs: Preferences,
    private val subscriptionRepository: SubscriptionRepository,
    private val quickReplyRepository: QuickReplyRepository,
) : ViewModel() {
    private val _processing = MutableStateFlow(false)
    val processingFlow = _processing.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQueryFlow = _searchQuery.asStateFlow()

    private val _sheetVisible = MutableStateFlow(false)
    val sheetVisibleFlow = _sheetVisible.asStateFlow()

    private val _templateActive = MutableStateFlow(false)
    val templateActiveFlow = _templateActive.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshingFlow = _refreshing.asStateFlow()

    private val _busy = MutableStateFlow(false)
    val busyFlow = _busy.asStateFlow()

    private val _selectedTemplate = MutableStateFlow<QuickReply?>(null)
    val selectedTemplateFlow = _selectedTemplate.asStateFlow()

    /**
     * StateFlow skips a value equal to the current one, so passing back an equal list does not
     * emit.
     */
    private val _selectedIds = MutableStateFlow(mutableListOf<Int>())
    val selectedIdsFlow = _selectedIds.asStateFlow()

    /**
     * Stays Loading until fetchUsage runs.
     */
    private val _usage = MutableStateFlow<ApiResult<SubscriptionRuleUsage>>(ApiResult.Loading())
    val usageFlow = _usage.asStateFlow()

    /**
     * Not exposed; fetchQuickReplies advances its page after each full page, so the next fetch
     * requests the following page.
     */
    private val _queryParams = MutableStateFlow(QueryParams())

    private val _hasMore = MutableStateFlow(false)
    val hasMoreFlow = _hasMore.asStateFlow()

    private val _listState = MutableStateFlow(ListState.IDLE)
    val listStateFlow = _listState.asStateFlow()

    private val _quickReplies = MutableStateFlow<ApiResult<MutableList<QuickReply>>>(
        ApiResult.Loading()
    )
    val quickRepliesFlow = _quickReplies.asStateFlow()

    private val _mutation = MutableStateFlow<ApiResult<Boolean>>(ApiResult.Loading())
    val mutationFlow = _mutation.asStateFlow()

    // The names the screens use for the flows and setters above.
    val sheetVisible = sheetVisibleFlow
    val searchQuery = searchQueryFlow
    val hasMore = hasMoreFlow
    val templateActive = templateActiveFlow
    /**
     * This follows templateActive, which selectTemplate sets, not sheetVisible.
     */
    val isShowingBottomSheet = templateActiveFlow
    val refreshing = refreshingFlow
    val locked = busyFlow
    val selectedTemplate = selectedTemplateFlow
    val selectedIds = selectedIdsFlow
    val mutationState = mutationFlow
    fun setKeywordTextFieldFocused(value: Boolean) = setSheetVisible(value)
    /**
     * This sets the refreshing flag.
     */
    fun toggleIsDeleting(value: Boolean) = setRefreshing(value)
    fun setQuickReplyQuery(value: QueryParams) = setQueryParams(value)
    fun updateFilter(value: QueryParams) = setQueryParams(value)
    fun searchQuickReply() = reload()
    fun getQuickReplies() = fetchQuickReplies()
    fun getRuleUsage() = fetchUsage()

    private fun resolveSubscriptionStatus(user: SubscriptionUser): SubscriptionStatus {
        // Prefer the parent account's subscriptions when it has any
        val subs = if (user.parent?.services != null) user.parent else user

        // A null account or null services gives false, so the status is FREEMIUM.
        val hasFunnel = subs?.services?.any { it.serviceKey == "funnel" } ?: false

        return if (hasFunnel) SubscriptionStatus.PREMIUM else SubscriptionStatus.FREEMIUM
    }

    /**
     * Leaves search, selected ids, busy, the list and usage as they are.
     */
    fun resetState() {
        _processing.value = false
        _sheetVisible.value = false
        _templateActive.value = false
        _refreshing.value = false
        _selectedTemplate.value = null
        _mutation.value = ApiResult.Loading()
    }

    fun clearMutationState() {
        _mutation.value = ApiResult.Loading()
    }

    fun resetFilters() {
        _processing.value = false
        _sheetVisible.value = false
        _selectedIds.value = mutableListOf()

        // Clearing the search also clears search in the query parameters, so the reload below
        // fetches the unfiltered first page.
        setSearchQuery("")
        reload()
    }

    fun selectTemplate(value: Boolean, qr: QuickReply?) {
        _templateActive.value = value
        _selectedTemplate.value = qr
    }

    fun setQueryParams(value: QueryParams) {
        _queryParams.value = value
    }

    fun setBusy(value: Boolean) {
        _busy.value = value
    }

    fun setRefreshing(value: Boolean) {
        _refreshing.value = value
    }

    fun setProcessing(value: Boolean) {
        _processing.value = value
    }

    fun setSearchQuery(value: String) {
        _searchQuery.value = value
        // Keeps the exposed query and the request's search term equal; it does not fetch.
        setQueryParams(_queryParams.value.copy(search = value))
    }

    fun setSheetVisible(value: Boolean) {
        _sheetVisible.value = value
    }

    fun setSelectedIds(value: MutableList<Int>) {
        _selectedIds.value = value
    }

    fun reload() {
        // Page 1 makes fetchQuickReplies treat the result as a fresh list: its onStart sets Empty,
        // so the merge starts from nothing, and errors are shown.
        setQueryParams(_queryParams.value.copy(page = 1))
        fetchQuickReplies()
    }

    fun updateQuickReply(params: QuickReplyParams) {
        viewModelScope.launch {
            // runCatching handles exceptions thrown while collecting; errors the repository
            // reports go through onError.
            runCatching {
                quickReplyRepository.updateQuickReply(params, onStart = {
                    _mutation.value = ApiResult.Empty()
                }, onError = {
                    _mutation.value = ApiResult.Error(it)
                    Log.d("Error", it.toString())
                }).collect {
                    _mutation.value = ApiResult.Success(it)

                    // Refetches from page 1 so the edited item shows in the list.
                    reload()
                }
            }.onFailure {
                _mutation.value = ApiResult.Error(it.toFailure())
            }
        }
    }

    fun addQuickReply(params: QuickReplyParams) {
        viewModelScope.launch {
            runCatching {
                quickReplyRepository.addQuickReply(params, onStart = {
                    _mutation.value = ApiResult.Empty()
                }, onError = {
                    _mutation.value = ApiResult.Error(it)
                    Log.d("Error", it.toString())
                }).collect {
                    _mutation.value = ApiResult.Success(it)

                    // Adding changes the template count, so usage is reloaded as well as the list.
                    fetchUsage()

                    reload()
                }
            }.onFailure {
                _mutation.value = ApiResult.Error(it.toFailure())
            }
        }
    }

    fun deleteQuickReply(params: String) {
        viewModelScope.launch {
            runCatching {
                // Delete publishes nothing to mutationFlow; on each emission it refreshes usage
                // and the list.
                quickReplyRepository.deleteQuickReply(params, onStart = {}, onError = {
                    Log.d("Error", it.toString())
                }).collect {
                    fetchUsage()

                    reload()
                }
            }
        }
    }


    fun fetchQuickReplies() {
        // A snapshot taken before launch, so the page checks below use the page requested even if
        // the parameters change meanwhile.
        val params = _queryParams.value

        viewModelScope.launch {
            runCatching {
                quickReplyRepository.getQuickReplies(
                    terms = params.search,
                    page = params.page,
                    onStart = {
                        if (params.page == 1) {
                            // Only a first-page load clears the list; loading a later page keeps
                            // the items already shown.
                            _quickReplies.value = ApiResult.Empty()
                        }
                    },
                    onError = {
                        if (params.page == 1) {
                            // Errors on later pages leave the current list in place.
                            _quickReplies.value = ApiResult.Error(it)
                        }
                    }
                ).collect { data ->
                    if (params.page == 1 || (params.page > 1 && _hasMore.value && _listState.value == ListState.IDLE)) {
                        _listState.value =
                            if (params.page == 1) ListState.LOADING else ListState.PAGINATING
                        // A full page means more may follow: with a limit of 20, 20 items gives
                        // true and 7 gives false.
                        _hasMore.value = data.count() == params.limit

                        // A copy of the list held by the current Success, so the new Success
                        // differs from it.
                        val cur = (_quickReplies.value as? ApiResult.Success)?.data?.toMutableList()
                            ?: mutableListOf()

                        // Duplicates are found with equals, so an item already held from an
                        // earlier page is not added again.
                        data.forEach { if (!cur.contains(it)) cur.add(it) }

                        _listState.value = ListState.IDLE

                        // After a full page 2 the stored page becomes 3; otherwise the list is
                        // marked exhausted and the page stays where it is.
                        if (_hasMore.value) {
                            _queryParams.value = params.copy(page = params.page + 1)
                        } else {
                            _listState.value = ListState.PAGINATION_EXHAUST
                        }

                        _quickReplies.value = ApiResult.Success(cur)
                    }
                }
            }.onFailure { err ->
                if (params.page == 1) {
                    // As with onError, only a failing first page replaces the list with an error.
                    _quickReplies.value = ApiResult.Error(err.toFailure())
                }
            }
        }
    }

    fun fetchUsage() {
        viewModelScope.launch {
            runCatching {
                // combine emits only after both sources have emitted once, then again on each new
                // value from either, paired with the latest value of the other.
                combine(
                    subscriptionRepository.getSubscription(onStart = {
                        _usage.value = ApiResult.Empty()
                    }, onError = {
                        _usage.value = ApiResult.Error(it)
                    }),
                    quickReplyRepository.getUsage(onStart = {
                        _usage.value = ApiResult.Empty()
                    }, onError = {
                        _usage.value = ApiResult.Error(it)
                    })
                ) { first, second -> Pair(first, second) }.collect { (subscription, usage) ->
                    val subscriptionStatus = resolveSubscriptionStatus(subscription)
                    // FREEMIUM takes its cap from the funnel service rule, falling back to 0 when
                    // the rule or its limit is missing; PREMIUM uses the limit the usage endpoint
                    // returns.
                    val limit = if (subscriptionStatus == SubscriptionStatus.FREEMIUM) {
                        val rule = subscription.serviceRules
                            .find { it.serviceKey == "funnel" }
                            ?.rulesData
                            ?.find { it.ruleKey == "quick-reply-template-max" }

                        rule?.maxLimit ?: 0L
                    } else {
                        usage.limit
                    }

                    val data = SubscriptionRuleUsage(
                        limit = limit,
                        usage = usage.usage,
                        subscriptionRule = "quick-reply-template-max",
                        status = subscriptionStatus,
                    )

                    _usage.value = ApiResult.Success(data)

                    // Stores the plan flag under this preference key so other code can read it
                    // without calling the API again.
                    prefs.putBoolean("quick_reply_is_subs_active", data.isPremium)
                }
            }.onFailure {
                // Thrown exceptions are turned into a failure and shown as the usage error.
                _usage.value = ApiResult.Error(it.toFailure())
            }
        }
    }
}
