package com.ralrelix.sdk.http;

import com.ralrelix.sdk.util.Strings;

/**
 * Contains the result of an HTTP request; I/O failures are reported with status 600. */
public final class HttpResponse {
   /**
    * Holds a real HTTP status, or 600 when the request failed with an I/O error before a status
    * could be read.
    */
   public int statusCode;
   public String errorMessage;
   /**
    * Set true only for a 200 response; body is filled only in that case and stays null otherwise.
    */
   public boolean successful;
   public byte[] body;

   @Override
   public final String toString() {
      return Strings.builder("Successful: ").append(successful).append("  Status: ")
         .append(statusCode).append("   Error Message: ").append(errorMessage)
         .append("  BodyLength: ").append((body == null ? "(null)" : body.length)).toString();
   }
}
