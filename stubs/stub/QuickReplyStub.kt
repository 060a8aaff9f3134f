/*
 * Templates are kept per token in creation order, with one id counter shared by all tokens. Every
 * route needs a token. Listing keeps titles containing the title query, ignoring case, then pages
 * them: limit defaults to 10, page to 1, and both are raised to at least 1. Create compares the
 * count with SubscriptionStub.limit under the object lock and gives 403 at or past it. Update and
 * delete search only the caller's own list, so any other id gives 404.
 */
package stub

import com.google.gson.JsonObject

/**
 * Stands in for the backend's message-template endpoints (`message/v1/message/templates`): each
 * account's quick replies kept in memory, listed by title search and page, created, updated and
 * deleted, and their count reported as the usage of the `quick-reply-template-max` rule. Creating
 * past the plan's limit (from [SubscriptionStub]) is refused.
 */
object QuickReplyStub : StubArea {
    private const val RULE = "quick-reply-template-max"
    private const val PATH = "courier/message/v1/message/templates"

    private class Template(val id: Int, var name: String, var description: String)

    private val templates = mutableMapOf<String, MutableList<Template>>()
    private var nextId = 1

    override fun reset() = synchronized(this) { templates.clear() }

    override fun register(backend: StubBackend) {
        backend.route("GET", PATH) { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val limit = request.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
            val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val title = request.query["title"].orEmpty()
            val found = synchronized(this) {
                list(token).filter { it.name.contains(title, ignoreCase = true) }
                    .drop((page - 1) * limit).take(limit).map(::json)
            }
            StubResponse(200, mapOf("templates" to found))
        }
        backend.route("GET", "$PATH/usages") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            StubBackend.ok(mapOf("limit" to SubscriptionStub.limit(token, RULE), "subscription_rule" to RULE, "usage" to count(token)))
        }
        backend.route("POST", PATH) { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val body = request.json(JsonObject::class.java)
            val (name, description) = fields(body) ?: return@route StubBackend.error(400, "name and description are required")
            synchronized(this) {
                val limit = SubscriptionStub.limit(token, RULE)
                if (count(token) >= limit) {
                    StubBackend.error(403, "usage limit of $RULE reached (${count(token)} of $limit)")
                } else {
                    val template = Template(nextId++, name, description)
                    list(token) += template
                    StubBackend.ok(json(template), "created")
                }
            }
        }
        backend.route("PUT", "$PATH/{id}") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val (name, description) = fields(request.json(JsonObject::class.java))
                ?: return@route StubBackend.error(400, "name and description are required")
            synchronized(this) {
                val template = find(token, request.params["id"])
                    ?: return@route StubBackend.error(404, "template ${request.params["id"]} not found")
                template.name = name
                template.description = description
                StubBackend.ok(json(template), "updated")
            }
        }
        backend.route("DELETE", "$PATH/{id}") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            synchronized(this) {
                val template = find(token, request.params["id"])
                    ?: return@route StubBackend.error(404, "template ${request.params["id"]} not found")
                list(token) -= template
                StubBackend.ok(null, "deleted")
            }
        }
    }

    /** The titles of the account's templates, oldest first (for tests). */
    @Synchronized
    fun names(token: String): List<String> = list(token).map { it.name }

    private fun list(token: String) = templates.getOrPut(token) { mutableListOf() }

    private fun count(token: String) = synchronized(this) { list(token).size.toLong() }

    private fun find(token: String, id: String?) = list(token).firstOrNull { it.id.toString() == id }

    private fun fields(body: JsonObject?): Pair<String, String>? {
        val name = body?.get("name")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val description = body?.get("description")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        return if (name.isBlank() || description.isBlank()) null else name to description
    }

    private fun json(template: Template) =
        mapOf("id" to template.id, "name" to template.name, "description" to template.description)
}
