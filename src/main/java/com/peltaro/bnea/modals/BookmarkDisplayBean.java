/*
 * Both values are set only by the constructor and there are no setters, so a changed flag needs a
 * new instance.
 */
package com.peltaro.bnea.modals;

/**
 * The bookmark state of one question on screen: the bookmark id and its "0"/"1" flag.
 */
public class BookmarkDisplayBean {

    private String id;
    private String bookmarked;

    public BookmarkDisplayBean(String id, String bookmarked) {
        this.id = id;
        this.bookmarked = bookmarked;
    }

    public String getBookmarked() {
        return bookmarked;
    }
}
