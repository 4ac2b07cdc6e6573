package com.opera.android.oauth2;

import java.util.Date;

/** An access token of the signed-in account and when it runs out. */
public final class OperaAccessToken {
    public final String accessToken;
    public final Date expiresAt;

    public OperaAccessToken(String accessToken, Date expiresAt) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public boolean isExpired() {
        return expiresAt != null && !expiresAt.after(new Date());
    }
}
