// Stand-in for the billing SDK: an in-app purchase request.
package com.tencent.midas.api.request;

public class APMidasGameRequest extends APMidasBaseRequest {
}
