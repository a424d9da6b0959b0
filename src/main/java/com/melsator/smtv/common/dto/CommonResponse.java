/*
 * Gson fills these two fields from the JSON keys named in their annotations.
 */
package com.melsator.smtv.common.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every server response carries.
 */
public class CommonResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;
}
