/*
 * Gson model of the category response: the "category" array maps to categories, and each entry's
 * JSON fields are named in the annotations.
 */
package com.melsator.smtv.category.dto;

import com.melsator.smtv.common.dto.CommonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetailsResponse extends CommonResponse {
    public static class Category{
        @SerializedName("id")
        public String categoryId;

        @SerializedName("name")
        public String name;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("updated_at")
        public String updatedAt;

        @SerializedName("order_type")
        public String orderType;

        @SerializedName("pics")
        public String image;

        /**
         * Not read from JSON; a non-zero drawable id makes the adapter show this drawable instead
         * of loading image.
         */
        public int imageResource;
    }

    @SerializedName("category")
    public List<Category> categories;
}
