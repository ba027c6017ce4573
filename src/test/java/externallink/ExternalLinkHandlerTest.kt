/*
 * Checks the external link rewrite and the scheme allow-list. The tencentmeet scheme is rewritten
 * to wemeet with the rest of the link unchanged, and other links come back as given. Only five
 * exact lowercase schemes are allowed.
 */
package externallink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExternalLinkHandlerTest {
    @Test
    fun tencentmeetLinksBecomeWemeetAndOtherLinksKeepTheirText() {
        assertEquals("wemeet://page/join?code=123",
            ExternalLinkHandler.processExternalLink("tencentmeet://page/join?code=123"))
        // no legacy WeWork scheme ships in this build, so nothing else is rewritten
        assertEquals("https://meeting.example/j/123",
            ExternalLinkHandler.processExternalLink("https://meeting.example/j/123"))
    }

    @Test
    fun onlyTheAppsOwnSchemesAreAllowed() {
        listOf("wemeet", "tencentmeet", "wemeet2", "wemeet3", "voov").forEach {
            assertTrue(it, ExternalLinkHandler.isAllowedScheme(it))
        }
        // The check is case-sensitive: "Wemeet" is refused even though "wemeet" passes.
        assertFalse(ExternalLinkHandler.isAllowedScheme("Wemeet"))
        assertFalse(ExternalLinkHandler.isAllowedScheme("https"))
        assertFalse(ExternalLinkHandler.isAllowedScheme(""))
        // Null is taken without throwing and is refused, like the empty string.
        assertFalse(ExternalLinkHandler.isAllowedScheme(null))
    }
}
