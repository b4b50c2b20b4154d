// Stand-in for the Aliyun one-click carrier sign-in SDK (com.mobile.auth.gatewayauth): a view the
// app adds to the authorisation page. There is no carrier here and so no page: nothing is shown.
package com.mobile.auth.gatewayauth;

public class AuthRegisterViewConfig {

    public static class Builder {
        public Builder setRootViewId(int rootViewId) { return this; }
        public Builder setCustomInterface(CustomInterface customInterface) { return this; }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
