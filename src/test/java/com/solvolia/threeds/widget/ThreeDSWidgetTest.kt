/*
 * Checks that ThreeDSRequest builds its body map from JSON and re-encodes it on each read until a
 * raw encoded body is assigned. It also checks that ThreeDSResponse decodes its JSON body into a
 * map, and that an EMVDirectoryServer's key counts as valid only with both a key and a
 * certificate.
 */
package com.solvolia.threeds.widget

import com.solvolia.threeds.core.EMVDirectoryServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreeDSWidgetTest {
  @Test
  fun requestBodyComesFromJsonAndAnAssignedEncodedBodyWins() {
    val request = ThreeDSRequest("""{"messageType":"CReq","count":2}""")
    // JSON numbers are read as doubles, so the integer 2 becomes 2.0 in the map and in the
    // re-encoded body.
    assertEquals(mapOf("messageType" to "CReq", "count" to 2.0), request.bodyMap)
    assertEquals("""{"messageType":"CReq","count":2.0}""", request.encodedBody)
    // encodedBody follows the map, so a key added here appears after the existing keys in the next
    // encoding.
    request.bodyMap["acsTransID"] = "a1"
    assertEquals("""{"messageType":"CReq","count":2.0,"acsTransID":"a1"}""", request.encodedBody)
    // Once a string is assigned, it is returned as is, in place of the map's encoding.
    request.encodedBody = "raw"
    assertEquals("raw", request.encodedBody)
    // With no JSON given, the body is an empty map, encoded as {}.
    assertEquals("{}", ThreeDSRequest().encodedBody)
  }

  @Test
  fun responseBodyIsDecodedFromJson() {
    val response = ThreeDSResponse("""{"transStatus":"Y","ids":["a"]}""", emptyMap())
    assertEquals(mapOf("transStatus" to "Y", "ids" to listOf("a")), response.decodedBody)
  }

  @Test
  fun directoryServerKeyIsValidOnlyWithKeyAndCertificate() {
    val config = DsConfig(listOf(EMVDirectoryServer("A000000003", "public-key", "ca-cert")))
    assertTrue(config.directoryServers!!.single().isDsKeyValid())
    // A null key or an empty certificate each makes the key invalid.
    assertFalse(EMVDirectoryServer("A000000003", null, "ca-cert").isDsKeyValid())
    assertFalse(EMVDirectoryServer("A000000003", "public-key", "").isDsKeyValid())
  }
}
