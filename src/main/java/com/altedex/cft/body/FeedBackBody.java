package com.altedex.cft.body;

/**
 * Request body holding the feedback text in content, set once at construction.
 */
public class FeedBackBody {
    private String content;

    public FeedBackBody(String content) {
        this.content = content;
    }
}
