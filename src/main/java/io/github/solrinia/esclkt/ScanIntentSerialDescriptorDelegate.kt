/*
 * Maps a scan-prefixed Intent XML element in the eSCL namespace to one string of text.
 */
package io.github.solrinia.esclkt

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName(
    value = "Intent",
    namespace = "http://schemas.hp.com/imaging/escl/2011/05/03",
    prefix = "scan"
)
/**
 * XmlValue makes intent the element's text content rather than an attribute or child.
 */
private class ScanIntentSerialDescriptorDelegate(@XmlValue val intent: String)
