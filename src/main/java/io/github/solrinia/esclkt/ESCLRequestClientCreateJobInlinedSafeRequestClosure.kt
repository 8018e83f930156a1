/*
 * Sends one HTTP POST with the given XML text and returns the reply body, wrapped with its
 * response, as a success result; the request runs each time the instance is invoked as a
 * suspending function.
 */
package io.github.solrinia.esclkt

import io.github.solrinia.safektor.ESCLHttpCallResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class ESCLRequestClientCreateJobInlinedSafeRequestClosure(
    internal val client: HttpClient,
    internal val urlString: String,
    internal val requestData: String
) : suspend () -> ESCLHttpCallResult.Success<String> {
    override suspend fun invoke(): ESCLHttpCallResult.Success<String> {
        val response = client.request {
            url(urlString)
            method = HttpMethod.Post
            // Non-2xx statuses make Ktor throw here instead of returning, so only successful
            // replies reach the return.
            expectSuccess = true
            header("Accept", "*/*")
            contentType(ContentType.Text.Xml)
            setBody(requestData)
        }
        return ESCLHttpCallResult.Success(response.body<String>(), response)
    }
}
