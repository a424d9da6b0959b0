/*
 * Holds HTTP constants for requests: the JSON content type and its header name, numeric success
 * and failure codes, a server message string and the names of the request parameters.
 */
package com.melsator.smtv.common.net;

public class HttpConstants {

	public static interface ContentTypes {
		public static final String APPLICATION_JSON = "application/json";
	}

	public static interface HeaderKeys {
		public static final String CONTENT_TYPE = "Content-Type";
	}

	public static interface StatusCode {
		/**
		 * 200 and 400 are the standard HTTP OK and Bad Request codes; FAILURE matches
		 * CommonManager.ResponseCode.REQUEST_INVALID.
		 */
		int SUCCESS = 200;
		int FAILURE = 400;
        /**
         * Server message text to compare against, not a status code, though it sits in the same
         * interface.
         */
        public static final String FRIEND_ALREADY_ADDED = "Already added";
		
	}
	
	/**
	 * These are the literal parameter names the server expects; case matters, as in "deviceid".
	 */
	public static interface  RequestParamKeys
	{
		public static final String USER_NAME="username";
		public static final String PWD="password";
		public static final String PUSH_TOKEN="pushToken";
		public static final String DEVICE_TYPE="deviceType";
		public static final String OS_VERSION="osVersion";
		public static final String DEVICE_ID="deviceid";
	}

}
