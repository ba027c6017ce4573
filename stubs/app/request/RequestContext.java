// Stand-in for the privacy-compliance monitor SDK (relocated package app.request): the context of
// a request that a name provider (pandoraex.api.q_2) is asked about. No member is called.
package app.request;

public class RequestContext {
}
