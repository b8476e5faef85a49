// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: one chapter of a
// book (1-based).
package com.bytedance.sdk.nov.api.model;

public class NovPage {
    private final long storyId;
    private final int chapter;

    public NovPage(long storyId, int chapter) {
        this.storyId = storyId;
        this.chapter = chapter;
    }

    public long getStoryId() {
        return storyId;
    }

    public int getChapter() {
        return chapter;
    }
}
