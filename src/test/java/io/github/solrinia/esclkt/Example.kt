/*
 * Takes one scan job from start to end: prints the scanner capabilities, creates a job from
 * SCAN_SETTINGS, prints the returned Location, deletes that job and prints the status, then closes
 * the client.
 */
package io.github.solrinia.esclkt

import io.ktor.client.HttpClient
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.runBlocking

const val SCAN_SETTINGS = """<scan:ScanSettings xmlns:scan="http://schemas.hp.com/imaging/escl/2011/05/03"><scan:Intent>Document</scan:Intent></scan:ScanSettings>"""

fun main() = runBlocking {
    val root = "http://localhost:8080/eSCL"
    val client = HttpClient()
    println(ESCLRequestClientGetScannerCapabilitiesInlinedSafeRequestClosure(client, "$root/ScannerCapabilities")().body)
    // The !! throws if the server sends no Location header.
    val job = ESCLRequestClientCreateJobInlinedSafeRequestClosure(client, "$root/ScanJobs", SCAN_SETTINGS)().response.headers["Location"]!!
    println(job)
    println(ESCLRequestClientDeleteJobInlinedSafeRequestClosure(client, URLBuilder(root).takeFrom(job).buildString())().response.status)
    client.close()
}
