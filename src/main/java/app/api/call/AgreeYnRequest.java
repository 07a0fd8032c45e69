/*
 * Converts two consent flags into request fields, where true becomes "Y" and false becomes "N".
 */
package app.api.call;

public final class AgreeYnRequest {
        public String pushAgreeYn;
        public String mktgAgreeYn;

    public AgreeYnRequest(boolean push, boolean mktg) {
            this.pushAgreeYn = push ? "Y" : "N";
            this.mktgAgreeYn = mktg ? "Y" : "N";
        }
    }
