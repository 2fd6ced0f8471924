package com.brirenor.mw.backend;

/**
 * What an endpoint is: a Handler turns a request into the reply's {@code data} (Map/List/String/bean, written by
 * fastjson), or throws Reply for an error reply, whose message the app shows as a toast.
 */
public final class Api {
    private Api() {
    }

    public interface Handler {
        Object handle(Req r) throws Reply;
    }

    /** An error reply: {"status": status, "message": message}. */
    public static class Reply extends Exception {
        public final String status;

        public Reply(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }

        /** 10001: the content no longer exists (detail screens then show their "gone" page). */
        public static Reply gone(String message) {
            return new Reply("10001", message);
        }

        /** 10002: missing or wrong input. */
        public static Reply bad(String message) {
            return new Reply("10002", message);
        }
    }
}
