// Stand-in for the Aliyun one-click carrier sign-in SDK (com.mobile.auth.gatewayauth): the result
// listener. Both methods receive a JSON TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
