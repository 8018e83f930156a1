// Stand-in for the maker's safektor library, which isn't here.
package io.github.solrinia.safektor

import io.ktor.client.statement.HttpResponse

/**
 * Success pairs the decoded body with the raw response so callers can read status and headers.
 */
sealed class ESCLHttpCallResult {
    class Success<T>(val body: T, val response: HttpResponse) : ESCLHttpCallResult()
}
