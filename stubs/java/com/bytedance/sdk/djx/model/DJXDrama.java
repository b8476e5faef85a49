// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** Category name. */
    public String type;
    /** Number of episodes. */
    public int total;
    /** Episode to open at (1-based): 1 in the catalogue, the last one played in the history. */
    public int index = 1;
    public int favoriteCount;
    public String desc;
}
