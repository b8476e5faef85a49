// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: one book.
package com.bytedance.sdk.nov.api.model;

public class NovStory {
    private final long id;
    private final String title;
    private final String author;
    private final String category;
    private final String coverImage;
    private final String desc;
    private final int chapterTotal;
    private final int freeChapters;

    public NovStory(long id, String title, String author, String category, String coverImage, String desc, int chapterTotal, int freeChapters) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.category = category;
        this.coverImage = coverImage;
        this.desc = desc;
        this.chapterTotal = chapterTotal;
        this.freeChapters = freeChapters;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDesc() {
        return desc;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public int getFreeChapters() {
        return freeChapters;
    }
}
