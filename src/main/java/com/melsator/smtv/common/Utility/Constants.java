/*
 * Holds app-wide constants: the messaging sender id used for push registration and the string keys
 * that screens use to pass post, category and paging values to each other through Bundles. A value
 * can only be read back with the same key string it was put under.
 */
package com.melsator.smtv.common.Utility;

public class Constants {

    public static interface AppConstant {
        /**
         * RegistrationIntentService passes this as the sender id to InstanceID.getToken, so push
         * registration depends on it.
         */
        public static final String PROJECT_NUMBER = "YOUR_GCM_SENDER_ID";
        public static final int CATEGORY_REQUEST = 2;
    }

    public static interface BundleKeyConstant {

        public static final String POST_SHARE_URL = "share_url";
        /**
         * The key string is what the Bundle matches on, so writers and readers must both use this
         * constant rather than a literal.
         */
        public static final String POST_TITLE = "post_tile";
        public static final String POST_TIME = "post_time";
        public static final String POST_DESCRIPTION = "post_description";
        public static final String POST_READ_MORE = "read_more_url";
        public static final String POST_IMAGE = "post_image";
        public static final String POST_PUBLISHER = "post_publisher_image";
        public static final String POST_AUTHOR_URL = "post_author_url";
        public static final String POST_AUTHOR_NAME = "post_author_name";
        public static final String IS_SHOW_BOTTOM_BAR = "is_show_bottom_bar";
        public static final String WEB_URL = "web_url";
        public static final String POST_READ_MORE_URL = "post_read_more_url";
        /**
         * Holds the same string as POST_READ_MORE_URL, so both names read and write the same
         * Bundle entry.
         */
        public static final String L = "post_read_more_url";
        public static final String NEWS_CATEGORY = "new_category";
        public static final String NEWS_CATEGORY_NAME = "news_category_name";
        public static final String PAGE_SIZE = "page_size";
        public static final String POST_POSITION = "post_position";
        public static final String PAGE_COUNT = "page_count";
    }
}
