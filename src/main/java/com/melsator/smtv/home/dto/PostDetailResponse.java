/*
 * Gson maps the post download answer onto this class through the SerializedName keys: counts is
 * the server's total for the category, and posts is the slice asked for with take and skip.
 */
package com.melsator.smtv.home.dto;

import com.melsator.smtv.common.dto.CommonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Post item  DTO class.
 */
public class PostDetailResponse extends CommonResponse {
    @SerializedName("counts")
    public int counts;
    @SerializedName("posts")
    public List<Posts> posts;

    /**
     * One post; every field except itemType comes from the JSON key named in its annotation.
     */
    public static class Posts {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("image")
        public String image;
        @SerializedName("video_url")
        public String VideoUrl;
        @SerializedName("article_status")
        public int articleStatus;
        @SerializedName("url")
        public String url;
        @SerializedName("share_link")
        public String shareLink;
        @SerializedName("read_more")
        public String readMore;
        @SerializedName("publisher_image")
        public String publisherIcon;
        @SerializedName("publisher_name")
        public String publisherName;
        @SerializedName("time")
        public String time;
        @SerializedName("author_url")
        public String authorUrl;
        @SerializedName("author_name")
        public String authorName;
        /**
         * Set only on the client: NewsSlidingFragment marks its trailing end item with
         * ScreenSlidePagerAdapter.ItemType.ITEM_TYPE_EMPTY, while parsed posts keep the default 0.
         */
        public int itemType;// 1 is for empty item
    }
}
