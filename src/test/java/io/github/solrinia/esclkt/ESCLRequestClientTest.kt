/*
 * Runs integration tests against an eSCL server expected at localhost:8080, with one CIO client
 * shared by every test. Each call builds a request object from the client and a URL, then invokes
 * it inside runBlocking, and a 4xx response is expected to surface as ClientRequestException.
 */
package io.github.solrinia.esclkt

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ESCLRequestClientTest {
    private val root = "http://localhost:8080/eSCL"
    private val client = HttpClient(CIO)

    /**
     * Posts SCAN_SETTINGS from Example.kt, so createJob and deleteJob each create a job of their
     * own.
     */
    private suspend fun postJob() = ESCLRequestClientCreateJobInlinedSafeRequestClosure(client, "$root/ScanJobs", SCAN_SETTINGS)()

    @Test
    fun getScannerCapabilities() = runBlocking<Unit> {
        assertContains(ESCLRequestClientGetScannerCapabilitiesInlinedSafeRequestClosure(client, "$root/ScannerCapabilities")().body, "ScannerCapabilities")
        assertFailsWith<ClientRequestException> { ESCLRequestClientGetScannerCapabilitiesInlinedSafeRequestClosure(client, "$root/Nothing")() }
    }

    @Test
    fun createJob() = runBlocking<Unit> {
        val created = postJob()
        assertEquals(HttpStatusCode.Created, created.response.status)
        assertContains(created.response.headers["Location"]!!, "/eSCL/ScanJobs/")
    }

    @Test
    fun deleteJob() = runBlocking<Unit> {
        val job = URLBuilder(root).takeFrom(postJob().response.headers["Location"]!!).buildString()
        assertEquals(HttpStatusCode.OK, ESCLRequestClientDeleteJobInlinedSafeRequestClosure(client, job)().response.status)
        // The first delete removes the job, so deleting it again must fail.
        assertFailsWith<ClientRequestException> { ESCLRequestClientDeleteJobInlinedSafeRequestClosure(client, job)() }
    }
}
