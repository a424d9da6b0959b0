package com.melsator.smtv.home.dto;

import com.melsator.smtv.common.dto.CommonResponse;

/**
 * UpdatePush token response DTO.
 */
public class UpdatePushTokenResponse extends CommonResponse {
}
