/*
 * Stand-in for the China Telecom login SDK: the layout its login page shows and the ids of the
 * views it binds there, in this order: nav back, masked number, brand, login button, loading,
 * login text, other login way, privacy check box, privacy text.
 */
package cn.com.chinatelecom.account.sdk;

public class AuthPageConfig {
    private final int layoutId;
    private final int[] viewIds;

    private AuthPageConfig(Builder builder) {
        layoutId = builder.layoutId;
        viewIds = builder.viewIds;
    }

    public int getAuthActivityLayoutId() {
        return layoutId;
    }

    public int[] getAuthActivityViewIds() {
        return viewIds;
    }

    public static class Builder {
        private int layoutId;
        private int[] viewIds;

        public Builder setAuthActivityLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int navGoBackId, int desensPhoneId, int brandViewId, int loginButtonId,
                                              int loadingId, int loginTextId, int otherLoginWayId,
                                              int privacyCheckBoxId, int privacyTextId) {
            this.viewIds = new int[]{navGoBackId, desensPhoneId, brandViewId, loginButtonId, loadingId, loginTextId,
                    otherLoginWayId, privacyCheckBoxId, privacyTextId};
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
