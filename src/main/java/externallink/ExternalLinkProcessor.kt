/*
 * Contract for one step that rewrites a link string into another.
 */
package externallink

/**
 * 外部链接transformer
 */
interface ExternalLinkProcessor {
    fun normalizeLegacyLink(content: String): String
}
