/*
 * Implements q_2 with a method a that ignores its RequestContext and always returns an empty
 * string.
 */
package app.policy;

import app.request.RequestContext;

import com.tencent.qmethod.pandoraex.api.q_2;

public class EmptyNameProvider implements q_2 {
    @Override
    public String a(RequestContext requestContext) {
        return "";
    }
}
