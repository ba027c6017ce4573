/*
 * Normalizes incoming external links by passing each one through an ordered chain of processors,
 * and answers scheme checks through a replaceable checker. The legacy processor runs first, then
 * the tencentmeet rewrite added in init, then any processors added later, and each step receives
 * the previous step's output.
 */
package externallink

/**
 * 处理外部方案url
 */
object ExternalLinkHandler {
    private val processors = mutableListOf<ExternalLinkProcessor>(LegacySchemeProcessor())
    private var schemeChecker: SchemeChecker = WemeetSchemeChecker()

    init {
        //将腾讯会议方案变为wemeet://
        addProcessor(object : ExternalLinkProcessor {
            public override fun normalizeLegacyLink(content: String): String {
                //将tencentmeet的方案变为wemeet://的方案
                if (content.startsWith("tencentmeet:")) {
                    return content.replaceFirst("tencentmeet", "wemeet")
                }
                return content
            }
        })
    }

    fun addProcessor(externalLinkProcessor: ExternalLinkProcessor) {
        processors.add(externalLinkProcessor)
    }


    fun isAllowedScheme(scheme: String?): Boolean {
        return schemeChecker.isAllowedScheme(scheme)
    }

    /**
     * 处理外部链接，将分散的"外部"方案的转化统一放到此处
     */
    fun processExternalLink(externalLink: String): String {
        var linkStr = externalLink
        // List order is the run order, so a processor added later sees links already rewritten by
        // earlier ones.
        processors.forEach {
            linkStr = it.normalizeLegacyLink(linkStr)
        }
        return linkStr
    }
}
