/*
 * Type that failed request bodies are parsed into; it adds no members to CommonResponse.
 */
package com.melsator.smtv.common.dto;

public class ErrorResponse extends CommonResponse {

}
