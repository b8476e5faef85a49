/*
 * Read-only holder of a tag's name and colour string; nothing here sets either field, so both stay
 * null unless they are filled from outside.
 */
package com.jalrevex.app.entity;

/**
 * A tag label and its text colour as a colour string such as "#FF6600".
 */
public class RecommendTag {
    private String tagName;
    private String tagColor;

    public String getTagName() {
        return tagName;
    }

    public String getTagColor() {
        return tagColor;
    }
}
