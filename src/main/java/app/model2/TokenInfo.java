/*
 * Holds token, expire and tokenOneAp values, all as plain strings.
 */
package app.model2;

/**
 * 토큰 정보
 */
public final class TokenInfo {

    public String token;

    public String expire;

    public String tokenOneAp;

}
