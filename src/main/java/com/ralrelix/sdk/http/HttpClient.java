package com.ralrelix.sdk.http;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ralrelix.sdk.io.ByteArrayStream;
import com.ralrelix.sdk.io.IoUtils;

import java.util.logging.Logger;

public final class HttpClient {
   public BasicAuth credentials;
   public HashMap<String, String> defaultHeaders = new HashMap<String, String>();

   static {
      Logger.getLogger(HttpClient.class.getName());
   }

   // CONSTANTS
   public static String charset = "UTF-8";

   public static String AUTHORIZATION_HEADER = "Authorization";
   public static String USER_AGENT_HEADER = "User-Agent";
   public static String CONTENT_TYPE_HEADER = "Content-Type";
   public static String TEXT_PLAIN = "text/plain";
   public static String APPLICATION_JSON = "application/json";
   public static String METHOD_PUT = "PUT";
   public static String METHOD_DELETE = "DELETE";
   

   public HttpClient() {
   }

   /** Does HTTP GET on the specified URL. */
   public final HttpResponse get(String url, Map<String, String> addHeaders) {

      HttpURLConnection uc = null;

      // A null map is replaced so the merge below can proceed.
      if (addHeaders == null) {
         addHeaders = new HashMap<String, String>();
      }
      // merge the headers
      addHeaders.putAll(defaultHeaders);
      try {
         uc = openConnection2(url);
         applyHeaders(uc, addHeaders);

         int statusCode = uc.getResponseCode();
         String errorMessage = uc.getResponseMessage();
         return readResponse(statusCode, errorMessage, uc);
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         if (uc != null) {
            uc.disconnect();
         }
      }
   }

   /**
    * Performs a PUT request to the specified URL, sending the given data as the body.
    */
   public final HttpResponse put(String url, String data, Map<String, String> addHeaders) {

      BufferedOutputStream out = null;
      HttpURLConnection uc = null;

      try {
         // merge addHeaders and defaultHeaders
         addHeaders.putAll(defaultHeaders);

         uc = openConnection2(url);

         // Set the PUT method
         uc.setRequestMethod(METHOD_PUT);

         // Apply the headers
         applyHeaders(uc, addHeaders);

         // Write the request to the http output stream of the uc
         if (data != null) {
            // Opening the output stream sends nothing until the response code is requested below,
            // so the body must be fully written first.
            uc.setDoOutput(true);
            out = new BufferedOutputStream(uc.getOutputStream());

            // Uses the stringreader to obtain the buffered data
            IoUtils.copy(new StringReader(data), out, charset);
         }

         // Process the response
         int statusCode = uc.getResponseCode();
         String errorMessage = uc.getResponseMessage();
         return readResponse(statusCode, errorMessage, uc);
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         // The body stream is closed before disconnect, and the close does nothing when no body
         // was written.
         IoUtils.closeQuietly(out);
         if (uc != null) {
            uc.disconnect();
         }
      }
   }

   /**
    * Performs an HTTP DELETE request to the specified URL.
    */
   public final HttpResponse delete(String url) {

      HttpURLConnection uc = null;

      try {
         uc = openConnection2(url);

         // Set the DELETE method
         uc.setRequestMethod(METHOD_DELETE);

         // Apply the headers
         applyHeaders(uc, defaultHeaders);

         // Process the response
         int statusCode = uc.getResponseCode();
         String errorMessage = uc.getResponseMessage();
         return readResponse(statusCode, errorMessage, uc);
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         if (uc != null) {
            uc.disconnect();
         }
      }
   }

   /**
    * Performs an HTTP POST request to the specified URL, sending the given data as the body.
    */
   public final HttpResponse post(String url, String data, Map<String, String> addHeaders) {

      BufferedOutputStream out = null;
      HttpURLConnection uc = null;

      try {

         // merge addHeaders and defaultHeaders
         addHeaders.putAll(defaultHeaders);

         uc = openConnection2(url);

         // Enable the outputstream of the uc for writing a request body
         uc.setDoOutput(true);

         // Apply the headers
         applyHeaders(uc, addHeaders);

         // Write the request to the http output stream of the uc
         if (data != null) {
            out = new BufferedOutputStream(uc.getOutputStream());

            // Uses the stringreader to obtain the buffered data
            IoUtils.copy(new StringReader(data), out, charset);
         }

         // Process the response
         int statusCode = uc.getResponseCode();
         String errorMessage = uc.getResponseMessage();
         return readResponse(statusCode, errorMessage, uc);
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         IoUtils.closeQuietly(out);
         if (uc != null) {
            uc.disconnect();
         }
      }
   }

   /**
    * Performs an HTTP POST request to the specified URL, sending the contents of the given file
    * as the body when it exists and is readable.
    */
   public final HttpResponse postFile(String url, File f, Map<String, String> addHeaders) {

      OutputStream out = null;
      HttpURLConnection uc = null;
      FileReader fr = null;

      // merge addHeaders and defaultHeaders
      addHeaders.putAll(defaultHeaders);

      try {

         uc = openConnection2(url);

         // Enable the outputstream of the uc for writing a request body
         uc.setDoOutput(true);

         // Apply the headers
         applyHeaders(uc, addHeaders);

         // Write the request to the http output stream of the uc
         if (f != null && f.exists() && f.canRead()) {
            out = new BufferedOutputStream(uc.getOutputStream());
            fr = new FileReader(f);
            IoUtils.copy(fr, out, charset);
         }

         // Process the response
         int statusCode = uc.getResponseCode();
         String errorMessage = uc.getResponseMessage();
         return readResponse(statusCode, errorMessage, uc);
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         IoUtils.closeQuietly(out);
         // Both the reader and the connection stream are closed in every path, including failures
         // during the copy.
         IoUtils.closeQuietly(fr);
         if (uc != null) {
            uc.disconnect();
         }
      }
   }

   public final HttpURLConnection openConnection2(String url) throws IOException {
      URL u = new URL(url);
      HttpURLConnection uc = (HttpURLConnection) u.openConnection();

      // Ensure we don't wait forever
      uc.setConnectTimeout(30000);
      uc.setReadTimeout(60000);

      return uc;
   }

   public final HttpResponse errorResponse(IOException e) {
      HttpResponse response = new HttpResponse();
      // 600 lies outside the HTTP range so callers can tell transport failures from server
      // answers.
      response.statusCode = 600; // non-HTTP status marking an I/O failure
      response.errorMessage = e.getLocalizedMessage();
      return response;
   }

   /** Reads the body on 2xx, throws Http4xxException on 4xx other than 401. */
   public final HttpResponse readResponse(int statusCode, String errorMessage, HttpURLConnection uc) {
      InputStream in = null;
      StringWriter responseWriter = new StringWriter();
      HttpResponse response = new HttpResponse();
      try {
         if (statusCode >= 200 && statusCode < 300) {
            in = uc.getInputStream();

            response.successful = true;
            ByteArrayStream buffer = new ByteArrayStream();
            // Reads in 4096-byte chunks until end of stream; an empty body gives a zero-length
            // array.
            byte[] chunk = new byte[4096];
            int read;
            while ((read = in.read(chunk)) != -1) {
               buffer.write(chunk, 0, read);
            }
            response.body = buffer.toBytes();
            response.statusCode = statusCode;

         } else if(HttpURLConnection.HTTP_UNAUTHORIZED == statusCode){
            response.statusCode = statusCode;
            // A 401 returns a fixed message and leaves the error stream unread.
            response.errorMessage = "Unauthorized Error. Invalid username and password.";
            return response;
         } else if (statusCode >= 400 && statusCode < 500) {
            in = uc.getErrorStream();

            // The error body is read so the stream is drained, but it is discarded when the
            // exception is thrown.
            IoUtils.copy(in, responseWriter, charset);
            // This exception is unchecked and escapes get, put, post and postFile unchanged; the
            // finally block still closes the stream.
            throw new Http4xxException(errorMessage, statusCode);
         } else {
            in = uc.getErrorStream();

            IoUtils.copy(in, responseWriter, charset);
            response.statusCode = statusCode;
            // For 5xx and other statuses the error message is the response body, not the reason
            // phrase.
            response.errorMessage = responseWriter.toString();
         }
      } catch (IOException ioe) {
         return errorResponse(ioe);
      } finally {
         IoUtils.closeQuietly(in);
      }

      return response;
   }

   /** Sets the username and password for basic authentication. */
   public final void setCredentials(String username, String password) {
      // The same BasicAuth object is reused on later calls.
      if (credentials == null) {
         credentials = new BasicAuth();
      }
      credentials.username = username;
      credentials.password = password;

      // set the default headers
      String authorizationHeader = credentials.getAuthorizationHeader();
      // If either value is null the header value stored is null, and it is still sent on every
      // later request.
      defaultHeaders.put(AUTHORIZATION_HEADER, authorizationHeader);
   }

   public final void applyHeaders(HttpURLConnection uc, Map<String, String> headers) {
      if (headers != null) {
         Iterator<String> it = headers.keySet().iterator();
         while (it.hasNext()) {
            String hk = it.next();
            String hv = headers.get(hk);
            uc.addRequestProperty(hk, hv);
         }
      }
   }
}
