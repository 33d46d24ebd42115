/*
 * Unchecked exception carrying the status code and server message of a 4xx reply in public fields.
 */
package com.ralrelix.sdk.http;

import com.ralrelix.sdk.util.Strings;

/** Thrown when the server answers with a 4xx status other than 401. */
public final class Http4xxException extends RuntimeException {
   public String errorMessage;
   public int statusCode;

   public Http4xxException() {
      super();
   }

   public Http4xxException(String errorMessage, int statusCode) {
      // super() leaves the inherited message null, so getMessage() returns null and the text lives
      // only in errorMessage.
      super();
      this.errorMessage = errorMessage;
      this.statusCode = statusCode;
   }

   @Override
   public final String toString() {
      return Strings.builder("Http4xxException [errorMessage=").append(errorMessage)
         .append(", statusCode=").append(statusCode).append("]").toString();
   }
}
