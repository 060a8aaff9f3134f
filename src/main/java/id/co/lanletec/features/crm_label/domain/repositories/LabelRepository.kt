/*
 * The reads return flows of devices or labels, link and unlink emit a Boolean, and each call
 * reports through onStart and onError. The defaults only rename: assignLabel reaches linkLabel,
 * while unassignLabel and unlinkLabel both reach unLinkLabel, so each behaviour lives in one
 * member.
 */
package id.co.lanletec.features.crm_label.domain.repositories

import di.Device
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import model.Label

/**
 * The user's WhatsApp devices and CRM labels. params of link and unlink is a
 * LabelCustomerLinkParams' toMap(). The view models call them under the names below.
 */
interface LabelRepository {

    fun getDevices(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<List<Device>>

    fun getLabelsByCustomer(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<List<Label>>

    fun linkLabel(params: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit): Flow<Boolean>

    fun unLinkLabel(params: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit): Flow<Boolean>

    /**
     * onLoading is passed as onStart, and onComplete is left null.
     */
    fun fetchDevices(onLoading: () -> Unit, onError: (Failure) -> Unit) = getDevices(onLoading, onError)

    fun assignLabel(params: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit) =
        linkLabel(params, onStart, onError)

    fun unassignLabel(params: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit) =
        unLinkLabel(params, onStart, onError)

    /**
     * Differs from unLinkLabel only by letter case, and forwards to it.
     */
    fun unlinkLabel(params: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit) =
        unLinkLabel(params, onStart, onError)
}
