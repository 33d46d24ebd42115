/*
 * Builds a Basic Authorization header value from the public username and password fields; it
 * yields null unless both are set.
 */
package com.ralrelix.sdk.http;

import android.util.Base64;

import com.ralrelix.sdk.util.Strings;

public final class BasicAuth {
   public String username;
   public String password;

   public final String getAuthorizationHeader() {
      String authValue = null;

      if (username != null && password != null) {
         byte[] userpassb = (username + ":" + password).getBytes();
         // NO_WRAP keeps the encoded value free of line breaks, which a header value cannot hold.
         byte[] encoded = Base64.encode(userpassb, Base64.NO_WRAP);
         String encodedStr = new String(encoded);
         authValue = Strings.builder("Basic ").append(encodedStr).toString();
      }

      return authValue;
   }
}
