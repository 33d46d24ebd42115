/*
 * Builds and runs HTTP requests over URLConnection. openConnection checks the URL prefix, appends
 * encoded query parameters and sets timeouts and caching. executeHttps and downloadFile then apply
 * headers and body through ConnectionUtils, connect, and turn status codes and exceptions into
 * HttpResponse objects instead of throwing. sendAsync runs execute on TaskExecutor and hands the
 * result or failure to a ResponseCallback.
 */
package unnamed;

import io.privonor.core.net.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import androidx.annotation.Nullable;

public final class HttpHelper {
    public static String readResponseBody(HttpURLConnection connection) throws IOException {
        // Only the exact value "gzip" is unzipped; a missing or different encoding is read as
        // plain bytes.
        if ("gzip".equals(connection.getContentEncoding())) {
            return ConnectionUtils.readStream(new GZIPInputStream(connection.getInputStream()));
        }

        return ConnectionUtils.readStream(connection.getInputStream());
    }

    public static URLConnection openConnection(HttpRequest httpRequest) throws IOException, x {
        // Only the prefix is tested, so any URL starting with "http" passes; one without it throws
        // an x carrying code 700.
        if (!httpRequest.url.startsWith("http")) {
            throw new x(StringBuilderUtil.create("There is no HOST for the provided url: ").append(httpRequest.url).toString(), 700);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(httpRequest.url);
        if (httpRequest.queryParams != null && !httpRequest.queryParams.isEmpty()) {
            int i = 0;
            for (Map.Entry entry : httpRequest.queryParams.entrySet()) {
                try {
                    if (i == 0) {
                        sb.append("?");
                    } else {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode((String) entry.getValue(), "UTF-8")));
                    // The counter only advances after a successful append, so a skipped entry does
                    // not consume the "?".
                    i++;
                } catch (UnsupportedEncodingException unused) {
                }
            }
        }
        URLConnection openConnection = new URL(sb.toString()).openConnection();
        // Both timeouts are 60 seconds here; downloadFile lowers the connect timeout afterwards.
        openConnection.setConnectTimeout(60000);
        openConnection.setReadTimeout(60000);
        openConnection.setDoInput(true);
        openConnection.setUseCaches(httpRequest.useCaches);

        return openConnection;
    }

    public static HttpResponse downloadFile(
            HttpRequest httpRequest,
            String filePath,
            String fileName,
            @Nullable ProgressListener progressListener) throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // A connection that is not HTTPS fails this cast, and the catch below reports it
                // as code 701.
                HttpsURLConnection httpsURLConnection2 = (HttpsURLConnection) openConnection(httpRequest);
                httpsURLConnection = httpsURLConnection2;
                ConnectionUtils.applyHeaders(httpRequest, httpsURLConnection2);
                // Set before connect so it takes effect, replacing the 60000 ms set in
                // openConnection with one second.
                httpsURLConnection2.setConnectTimeout(1000);
                ConnectionUtils.writeBody(httpRequest, httpsURLConnection2);
                httpsURLConnection2.connect();
                int responseCode = httpsURLConnection2.getResponseCode();
                // Only 200 counts as success for downloads, while executeHttps accepts any 2xx
                // code.
                if (responseCode != 200) {
                    return new HttpResponse(
                            responseCode,
                            null,
                            new x("Http Error", ConnectionUtils.readStream(httpsURLConnection2.getErrorStream()), responseCode)
                    );
                }

                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // FileOutputStream without append truncates, so an existing file of that name is
                // overwritten.
                File file2 = new File(file, fileName);
                FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                fileOutputStream = fileOutputStream2;
                inputStream = httpsURLConnection2.getInputStream();

                byte[] bArr = new byte[32768];
                // getContentLength returns -1 when the server sends no length, and that -1 is then
                // passed to the listener as the total.
                int contentLength = httpsURLConnection2.getContentLength();
                int i = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream2.write(bArr, 0, read);
                    i += read;
                    if (progressListener != null) {
                        // Reports the running byte total after every chunk; if each read fills the
                        // 32768-byte buffer, a 70000-byte body reports 32768, 65536, then 70000.
                        progressListener.onProgress(i, contentLength);
                    }
                }
                // One closing callback with (total, total) is sent only if at least one byte
                // arrived.
                if (progressListener != null && i > 0) {
                    progressListener.onProgress(contentLength, contentLength);
                }
                fileOutputStream2.flush();
                return new HttpResponse(responseCode, null, null);
            } catch (Exception e) {
                // Any failure after the call starts, including I/O errors while writing the file,
                // becomes a 701 response rather than a thrown exception.
                return new HttpResponse(701, null, new x("Unable To Download a request", e, 701));
            }
        } finally {
            // The finally block also runs after the early returns above, so streams are closed and
            // the connection dropped on every path.
            ConnectionUtils.closeQuietly(inputStream);
            ConnectionUtils.closeQuietly(fileOutputStream);
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    public static void sendAsync(
            final HttpRequest httpRequest,
            final ResponseCallback responseCallback) {
        try {
            // execute runs on the executor; its result is cast to HttpResponse before reaching the
            // callback.
            TaskExecutor.getInstance().submit(
                    () -> execute(httpRequest),
                    new Callback2() {
                        @Override
                        public void onSuccess(Object result) {
                            HttpResponse httpResponse = (HttpResponse) result;
                            if (responseCallback != null) {
                                responseCallback.onResponse(httpResponse);
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            ResponseCallback responseCallback2 = responseCallback;
                            if (responseCallback2 != null) {
                                responseCallback2.onError(ex);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // A failure to submit is reported at once on the calling thread.
            responseCallback.onError(e);
        }
    }

    public static HttpResponse execute(HttpRequest httpRequest) throws Exception {
        return executeHttps(httpRequest);
    }

    public static HttpResponse executeHttps(HttpRequest httpRequest) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            URLConnection httpURLConnection2 = openConnection(httpRequest);
            // Plain HTTP yields a non-HTTPS connection and is rejected; the catch below turns this
            // into a 702 response.
            if (!(httpURLConnection2 instanceof HttpsURLConnection)) {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            HttpsURLConnection httpURLConnection3 = (HttpsURLConnection) httpURLConnection2;

            httpURLConnection = httpURLConnection3;
            // Method, headers and body are all set before connect, since the connection cannot
            // change them afterwards.
            httpURLConnection3.setRequestMethod(httpRequest.method);
            ConnectionUtils.applyHeaders(httpRequest, httpURLConnection3);
            ConnectionUtils.writeBody(httpRequest, httpURLConnection3);
            httpURLConnection3.connect();

            int responseCode = httpURLConnection3.getResponseCode();
            // A 2xx code reads the body, decompressing gzip; any other code reads the error stream
            // into an x; for example 404 gives HttpResponse(404, null, x).
            return (responseCode < 200 || responseCode >= 300)
                    ? new HttpResponse(responseCode, null, new x("Http Error", ConnectionUtils.readStream(httpURLConnection3.getErrorStream()), responseCode))
                    : new HttpResponse(responseCode, readResponseBody(httpURLConnection3), null);
        } catch (Exception e) {
            // This also catches the code-700 x from openConnection, so callers see 702 for a bad
            // URL too.
            return new HttpResponse(702, null, new x("HTTP request failed", e, 702));
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
