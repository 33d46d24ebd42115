package com.facebook.share;

/**
 * Stand-in for the Facebook SDK share module (com.facebook.share: not on the build's class path, and the
 * served 16.x no longer has the link-content members SocialFragment calls): only those members.
 * Sharing to Facebook is not rebuilt: the dialog reports an error to its callback.
 */
public interface Sharer {
    /** The outcome of a completed share: the id of the post. */
    final class Result {
        public final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
