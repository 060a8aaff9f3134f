/*
 * shipping.json is parsed once, but locations and couriers are rebuilt from it on every read.
 * Rates need both sub-districts found by id and a weight above 0, or give 400. They keep couriers
 * of the requested rate types (all by default), COD ones only for COD, and those within max_km of
 * the road distance (great-circle times 1.3). They are then grouped by rate type name in file
 * order. Price uses ceil(weight), at least min_kg: base plus per-kg plus per-kg-per-100-km,
 * rounded up to 500. Example: base 8000, 2 kg, per_kg 2000, per_kg_100km 100, 100 km gives 12200,
 * then 12500. Pick-up days keep only days having a slot that starts over an hour from now, at
 * UTC+7 unless time_zone_hour is given.
 */
package stub

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stands in for the backend's shipping endpoints (`ShipmentService`): location search over the
 * sub-districts in `shipping.json`, regular and COD rates computed from the weight and the distance
 * between the two sub-districts with the couriers' tariffs in the same file, and pick-up times
 * computed from the current time in the caller's time zone.
 */
object ShippingRatesStub : StubArea {
    private val data by lazy { StubBackend.gson.fromJson(StubBackend.dataFile("shipping.json"), JsonObject::class.java) }
    private val locations get() = data.getAsJsonArray("locations").map { it.asJsonObject }
    private val couriers get() = data.getAsJsonArray("couriers").map { it.asJsonObject }

    override fun reset() = Unit

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/shipping/v1/locations") { request ->
            val keyword = request.query["keyword"].orEmpty().trim()
            val found = locations.filter { keyword.isNotEmpty() && it["name"].asString.contains(keyword, ignoreCase = true) }
                .take(10).map { location -> location.deepCopy().apply { remove("lat"); remove("lng") } }
            StubBackend.ok(mapOf("locations" to found))
        }
        backend.route("GET", "courier/shipping/v1/rates") { request ->
            rates(request.query, cod = false) { group, list ->
                mapOf("data" to list, "summary_duration" to summary(list, "duration"), "summary_price" to summary(list, "total_price"))
            }
        }
        backend.route("GET", "courier/shipping/v1/rates/cod") { request ->
            val response = rates(request.query, cod = true) { _, list -> mapOf("data" to list) }
            if (response.status != 200) return@route response
            // The COD rates come wrapped once more, in an envelope of their own.
            StubBackend.ok(StubBackend.ok((response.body as Map<*, *>)["data"]).body)
        }
        backend.route("GET", "courier/shipping/v1/pickup-times") { request ->
            val logisticId = request.query["logistic_id"]?.toIntOrNull()
            if (couriers.none { it["logistic_id"].asInt == logisticId }) {
                return@route StubBackend.error(400, "unknown logistic_id ${request.query["logistic_id"]}")
            }
            StubBackend.ok(pickUpDays(request.query["time_zone_hour"]?.toIntOrNull() ?: 7))
        }
    }

    private fun rates(
        query: Map<String, String>,
        cod: Boolean,
        group: (String, List<Map<String, Any>>) -> Map<String, Any?>,
    ): StubResponse {
        val origin = location(query["origin_sub_district_id"] ?: query["origin_sub_district"])
        val destination = location(query["destination_sub_district_id"] ?: query["destination_sub_district"])
        if (origin == null || destination == null) {
            return StubBackend.error(400, "origin and destination sub-districts are required")
        }
        val weight = query["weight"]?.toDoubleOrNull() ?: 0.0
        if (weight <= 0) return StubBackend.error(400, "weight must be above 0")
        val itemPrice = (query["cod_price"] ?: query["item_price"])?.toIntOrNull() ?: 0
        val insured = query["is_use_insurance"] == "true"
        val km = distanceKm(origin, destination)
        val rateTypes = data.getAsJsonObject("rate_types")
        val wanted = (query["rate_type_ids"] ?: query["rate_type_id"] ?: rateTypes.keySet().joinToString(","))
            .split(',').map { it.trim() }
        val couriers = couriers.filter { it["rate_type_id"].asString in wanted && (!cod || it["cod"].asBoolean) }
            .filter { km <= (it["max_km"]?.asDouble ?: Double.MAX_VALUE) }
        val groups = couriers.groupBy { rateTypes[it["rate_type_id"].asString].asString }
            .mapValues { (_, list) -> list.map { courier(it, origin, destination, km, weight, itemPrice, insured, cod) } }
        return StubBackend.ok(rateTypes.entrySet().map { it.value.asString }.filter { it in groups }
            .associateWith { group(it, groups.getValue(it)) })
    }

    private fun courier(
        courier: JsonObject, origin: JsonObject, destination: JsonObject, km: Double,
        weight: Double, itemPrice: Int, insured: Boolean, cod: Boolean,
    ): Map<String, Any> {
        val kg = maxOf(ceil(weight), courier["min_kg"].asDouble)
        val shipment = roundUp(courier["base"].asInt + kg * courier["per_kg"].asInt + kg * courier["per_kg_100km"].asInt * km / 100)
        val insurance = if (insured) ceil(itemPrice * 0.002).toInt() else 0
        val sameDay = courier.has("max_km")
        val minDays = if (sameDay) 0 else 1 + (km / courier["km_per_day"].asDouble).toInt()
        val maxDays = if (sameDay) 0 else minDays + 1
        val rate = mutableMapOf<String, Any>(
            "logistic_id" to courier["logistic_id"].asInt, "logistic_name" to courier["logistic_name"].asString,
            "logistic_logo_url" to "", "rate_id" to courier["rate_id"].asInt, "rate_code" to courier["rate_code"].asString,
            "rate_name" to courier["rate_name"].asString, "rate_type_name" to courier["rate_name"].asString,
            "min_duration" to minDays, "max_duration" to maxDays,
            "duration" to if (sameDay) "Today" else "$minDays-$maxDays days",
            "weight" to kg.toInt(), "item_price" to itemPrice, "shipment_price" to shipment,
            "insurance_price" to insurance, "total_price" to shipment + insurance,
            "performance_rate" to courier["performance"].asInt, "success_rate" to courier["success"].asInt,
            "origin_sub_district" to origin["sub_district_id"].asInt,
            "destination_sub_district" to destination["sub_district_id"].asInt,
        )
        if (cod) {
            val settings = data.getAsJsonObject("cod")
            val feeWithoutTax = ceil((itemPrice + shipment) * settings["fee_percent"].asDouble / 100).toInt()
            val tax = ceil(feeWithoutTax * settings["tax_percent"].asDouble / 100).toInt()
            rate += mapOf(
                "rate_type_id" to courier["rate_type_id"].asInt, "cod_price" to itemPrice,
                "cod_fee_without_tax" to feeWithoutTax, "cod_tax" to tax, "cod_fee" to feeWithoutTax + tax,
                "shipment_price_before_discount" to shipment,
                "is_valid_max_cod_amount" to (itemPrice <= settings["max_amount"].asInt),
                // What the seller gets: the COD amount less the insurance, the COD fee and its tax.
                "disbursement" to itemPrice - feeWithoutTax - tax - insurance,
                // Whether a slot is still open today (before its cut-off), in the pick-up times' default zone.
                "is_available_for_pickup_today" to (pickUpDays(7).firstOrNull()?.get("date") == LocalDate.now(ZoneOffset.ofHours(7)).toString()),
            )
        } else {
            rate["rate_type"] = courier["rate_type_id"].asString
        }
        return rate
    }

    /** The lowest and highest value of [key] among the group's rates, e.g. "1-2 days - 3-4 days". */
    private fun summary(list: List<Map<String, Any>>, key: String): String {
        val values = list.map { it.getValue(key) }
        val sorted = if (values.first() is Int) values.sortedBy { it as Int } else values.sortedBy { it.toString() }
        return if (sorted.first() == sorted.last()) "${sorted.first()}" else "${sorted.first()} - ${sorted.last()}"
    }

    /** The next days with a slot still open; a slot closes an hour before it starts. */
    private fun pickUpDays(zoneHour: Int): List<Map<String, Any>> {
        val offset = ZoneOffset.ofHours(zoneHour)
        val now = OffsetDateTime.now(offset)
        val hours = data.getAsJsonArray("pickup_slots").map { LocalTime.parse(it.asString) }
        val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
        return (0L until data["pickup_days"].asLong).map { now.toLocalDate().plusDays(it) }.map { day: LocalDate ->
            val slots = hours.zipWithNext().map { (start, end) ->
                val startAt = day.atTime(start).atOffset(offset)
                val open = startAt.minusHours(1).isAfter(now)
                mapOf(
                    "condition" to open, "cut_off" to !open,
                    "start_at" to startAt.format(timestamp), "end_at" to day.atTime(end).atOffset(offset).format(timestamp),
                    "time_range" to "$start - $end", "cut_off_time" to start.minusHours(1).toString(),
                    "max_pickup_time" to day.atTime(end).atOffset(offset).format(timestamp),
                )
            }
            mapOf("date" to day.toString(), "day_name" to day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale("id")), "pickup_times" to slots)
        }.filter { day -> (day["pickup_times"] as List<*>).any { (it as Map<*, *>)["condition"] == true } }
    }

    private fun location(id: String?) = locations.firstOrNull { it["sub_district_id"].asString == id }

    /** Great-circle distance times 1.3 for the road. */
    private fun distanceKm(a: JsonObject, b: JsonObject): Double {
        val (lat1, lng1) = Math.toRadians(a["lat"].asDouble) to Math.toRadians(a["lng"].asDouble)
        val (lat2, lng2) = Math.toRadians(b["lat"].asDouble) to Math.toRadians(b["lng"].asDouble)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h)) * 1.3
    }

    private fun roundUp(price: Double) = (ceil(price / 500) * 500).toInt()
}
