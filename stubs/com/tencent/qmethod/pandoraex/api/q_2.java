// Stand-in for the privacy-compliance monitor SDK: a name provider for a request.
package com.tencent.qmethod.pandoraex.api;

import app.request.RequestContext;

public interface q_2 {
    String a(RequestContext requestContext);
}
