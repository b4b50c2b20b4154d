// Stand-in for the Aliyun one-click carrier sign-in SDK (com.mobile.auth.gatewayauth): the click
// callback of a view added to the authorisation page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
