/*
 * Holds the state of a quick reply form in five flows: the selected reply, a name, a message, the
 * current form step and the raw text input. Each flow is written only through its own setter and
 * read through a read-only StateFlow view, so collectors see every change. clear returns all five
 * flows to their starting values.
 */
package id.co.lanletec.features.quick_reply.presentation.viewmodels

import androidx.lifecycle.ViewModel
import app.quickreply.QuickReply
import id.co.lanletec.consts.QuickReplyFormType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuickReplyAddViewModel : ViewModel() {
    private val selectedReplyState = MutableStateFlow<QuickReply?>(null)
    private val nameState          = MutableStateFlow<String?>(null)
    private val messageState       = MutableStateFlow<String?>(null)
    /**
     * The form starts at the NAME step, both on creation and after clear.
     */
    private val formTypeState      = MutableStateFlow(QuickReplyFormType.NAME)
    private val inputState         = MutableStateFlow("")

    val selectedReply = selectedReplyState.asStateFlow()
    val name          = nameState.asStateFlow()
    val message       = messageState.asStateFlow()
    val formType      = formTypeState.asStateFlow()
    val input         = inputState.asStateFlow()

    /**
     * Resets every field, including the selected reply, so one instance can be reused for a fresh
     * entry without leftover values.
     */
    fun clear() {
        selectedReplyState.value = null
        nameState.value          = null
        messageState.value       = null
        inputState.value         = ""
        formTypeState.value      = QuickReplyFormType.NAME
    }

    fun setSelectedReply(value: QuickReply?) {
        selectedReplyState.value = value
    }

    fun setMessage(s: String?) {
        messageState.value = s
    }

    fun setInput(value: String) {
        inputState.value = value
    }

    fun setName(s: String?) {
        nameState.value = s
    }

    fun setFormType(value: QuickReplyFormType) {
        formTypeState.value = value
    }
}
