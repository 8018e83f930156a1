/*
 * Issues an HTTP DELETE to the stored URL whenever invoked and returns the response body text with
 * the response as a success result.
 */
package io.github.solrinia.esclkt

import io.github.solrinia.safektor.ESCLHttpCallResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class ESCLRequestClientDeleteJobInlinedSafeRequestClosure(
    internal val client: HttpClient,
    internal val urlString: String
) : suspend () -> ESCLHttpCallResult.Success<String> {
    override suspend fun invoke(): ESCLHttpCallResult.Success<String> {
        val response = client.request {
            url(urlString)
            method = HttpMethod.Delete
            // With expectSuccess set, a non-2xx status throws rather than producing a result.
            expectSuccess = true
        }
        return ESCLHttpCallResult.Success(response.body<String>(), response)
    }
}
