package com.nortafen.m2m.internal.util;

import android.location.Address;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Pattern;

import androidx.annotation.Nullable;

/**
 * StringUtil the string utility class.
 */
public class StringUtil {
    public static final Pattern copyrightPattern  = Pattern.compile("(\\(c\\))|(&copy;)",         Pattern.CASE_INSENSITIVE);
    public static final Pattern registeredPattern = Pattern.compile("(\\(r\\))|(&reg;)",          Pattern.CASE_INSENSITIVE);
    public static final Pattern trademarkPattern  = Pattern.compile("(\\(tm\\))|(&tm;)",          Pattern.CASE_INSENSITIVE);
    /**
     * Matches the two-character text sequences backslash-r and backslash-n, not real control
     * characters. The pair comes first in the pattern so that "\r\n" written as text is replaced
     * once rather than twice.
     */
    public static final Pattern newlinePattern    = Pattern.compile("(\\\\r\\\\n)|\\\\r|\\\\n");

    public static String quote(final String it) {
        StringBuilder sb = new StringBuilder();
        appendQuoted(it, sb);
        return sb.toString();
    }

    /**
     * A null value is written as a bare null without quotes. Quote characters inside the value are
     * not escaped.
     */
    public static void appendQuoted(final String it, final StringBuilder sb) {
        if (it == null) {
            sb.append("null");
        } else {
            sb.append('"').append(it).append('"');
        }
    }

    public static String stackTraceToString(final Throwable exc) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, false);
        printWriter.println(exc);
        exc.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /**
     * Formats the provided address into human readable string.
     *
     * @param address {@link Address}
     * @return Formatted string
     */
    public static String formatAddress(final Address address) {
        if (address == null) {
            return "";
        }
        try {
            String result = "";
            if (address.getAddressLine(0) != null) {
                result += address.getAddressLine(0) + ",  ";
            }

            if (address.getLocality() != null) {
                result +=  address.getLocality() + ", ";
            }

            if (address.getAdminArea() != null) {
                result += address.getAdminArea() + " ";
            }

            if (address.getPostalCode() != null) {
                result += address.getPostalCode();
            }
            return result;
        } catch (final Exception ex) {
            return "";
        }
    }

    /**
     * Reads all lines from a file
     * @param inputStream the file as an inputStream
     * @return the file as a String
     * @throws IOException if an error occurs
     */
    public static String readAllLines(InputStream inputStream) throws IOException {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        String line = bufferedReader.readLine();
        while (line != null) {
            pw.println(line);
            line = bufferedReader.readLine();
        }
        return sw.toString();
    }

    /**
     * Checks if a {@link CharSequence} is null or empty ("").
     */
    public static boolean isEmpty(@Nullable final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * @deprecated Instead please use {@link #isEmpty(CharSequence)}.
     **/
    @Deprecated
    public static boolean isEmptyString(final String str) {
        return str == null || str.length() == 0;
    }

    /** Underline a string */
    public static SpannableString underline(final String title) {
        SpannableString content = new SpannableString(title);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    /** Returns the equality of two strings. Nulls are okay. */
    public static boolean stringsEqual(final String a, final String b, final boolean ignoreCase) {
        if (a == null && b == null) {
            return true;
        } else if (a == null && b != null
                || a != null && b == null) {
            return false;
        }
        if (ignoreCase) {
            return a.equalsIgnoreCase(b);
        } else {
            return a.equals(b);
        }
    }

    /** Converts a file into a String */
    public static String readFile(final File file) throws IOException {
        return readStream(new FileInputStream(file));
    }

    /** Converts an InputStream into a String */
    public static String readStream(final InputStream inStream) throws IOException {
        // Always closes inStream, including the one readFile opens. The whole content is decoded
        // with the platform default charset.
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] b = new byte[4096];
            int n;
            while ((n = inStream.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return out.toString();
        } finally {
            inStream.close();
        }
    }

    /**
     * Replaces escaped newline sequences ("\r\n", "\r", "\n" written as text) with the given replacement.
     */
    public static String replaceNewlines(final String html, final String replacement) {
        return newlinePattern.matcher(html).replaceAll(replacement);
    }

    /**
     * Replaces copyright, registered and trademark markers with their symbols.
     */
    public static String replaceSymbols(final String html) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(html)) {
            return html;
        }

        // All three patterns ignore case, so "(C)" and "&COPY;" are replaced too.
        final String copyrightReplaced  = copyrightPattern.matcher( html ).replaceAll("\u00A9");
        final String registeredReplaced = registeredPattern.matcher(copyrightReplaced).replaceAll("\u00AE");
        final String tmReplaced         = trademarkPattern.matcher( registeredReplaced).replaceAll("\u2122");

        return tmReplaced;
    }

    /**
     * Converts bytes into a lowercase hex string.
     * @param bytes the data
     * @return formatted string.
     */
    public static String toHex(final byte[] bytes) {
        final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        final char[] hexChars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            // The mask maps negative bytes into 0..255, so -1 gives "ff" and 10 gives "0a". The
            // output is always twice the input length.
            final int positiveVal = bytes[index] & 0xFF;
            hexChars[index * 2] = hexArray[ positiveVal / 16 ];
            hexChars[index * 2 + 1] = hexArray[ positiveVal % 16 ];
        }
        return new String(hexChars);
    }
}
