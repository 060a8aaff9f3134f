/*
 * OkHttp interceptor built from an Android Context; the public constructor wraps that Context in a
 * ContextHolder before the private constructor receives it.
 */
package app.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ContextInterceptor private constructor(context: ContextHolder) : Interceptor {

    constructor(context: Context) : this(ContextHolder(context))

    // Passes every request through unchanged.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return chain.proceed(request)
    }

    class ContextHolder(private val context: Context)
}
