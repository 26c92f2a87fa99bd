/*
 * Wraps one token string; BillingCallable reads it when consuming a purchase.
 */
package app.billing;

/**
 * Container for a token value.
 */

public class TokenHolder {

    public final String token;

    /**
     * @param token The token value for container.
     */
    public TokenHolder(String token) {
        this.token = token;
    }
}
