package com.nortafen.m2m.internal.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.nortafen.m2m.internal.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class M2mURI {

    public static final String SCHEME = "m2m";

    public static final String SCHEME_PREFIX = SCHEME + "://";

    public enum Type {

        OPEN_APP(""),

        INTERSTITIAL("interstitial"),

        BEACONS("beacons");

        public final String type_id;

        Type(String type_id) {
            this.type_id = type_id;
        }

        private static final Map<String, Type> id_to_type_enum;

        static {
            Map<String, Type> map = new HashMap<String, Type>();
            for (Type t: values())
                map.put(t.type_id, t);
            id_to_type_enum = Collections.unmodifiableMap(map);
        }

        public static Type get(String id) {
            return id_to_type_enum.get(id.toLowerCase());
        }
    }

    public final Type type;
    public final List<String> pathSegments;
    public final String query;
    public final Map<String, String> params;
    public final String fragment;

    public static String decode(String piece) {
        try {
            // URLDecoder also turns '+' into a space, and a malformed percent escape throws
            // IllegalArgumentException.
            return URLDecoder.decode(piece, "utf-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static M2mURI parse(String uri) throws IllegalArgumentException {
        Log.verbose("M2MURI", "parse m2m uri " + uri);
        if (uri == null || !uri.startsWith(SCHEME_PREFIX))
            throw new IllegalArgumentException();

        uri = uri.substring(SCHEME_PREFIX.length());

        String fragment;
        {
            // The fragment is cut first, so a '?' inside it never starts the query.
            int i = uri.indexOf('#');
            if (i >= 0) {
                fragment = uri.substring(i + 1);
                uri = uri.substring(0, i);
            }
            else
                fragment = null;
        }

        String query;
        {
            int i = uri.indexOf('?');
            if (i >= 0) {
                query = uri.substring(i + 1);
                uri = uri.substring(0, i);
            }
            else
                query = null;
        }

        Type type;

        LinkedList<String> pathSegments = new LinkedList<String>();
        String type_id;
        {
            int i = uri.indexOf('/');
            if (i == -1) {
                type_id = uri;
                type = Type.get(type_id);
            }
            else {
                type_id = uri.substring(0, i);
                type = Type.get(type_id);
                int j;
                // Example: interstitial/click/x gives the segments click and x. A lone trailing
                // slash, as in interstitial/, adds one empty segment, which is removed below.
                for (j = i + 1, i = uri.indexOf('/', i + 1); i != -1; j = i + 1, i = uri.indexOf('/', i + 1))
                    pathSegments.add(uri.substring(j, i));
                pathSegments.add(uri.substring(j));
            }
        }

        if (type == null)
            throw new IllegalArgumentException("Unknown M2M URI type \"" + type_id + "\"");

        // Only trailing empty segments are dropped: a/b/ gives a and b, while a//b keeps the empty
        // middle segment. Segments are not URL-decoded.
        while (!pathSegments.isEmpty() && pathSegments.getLast().length() == 0)
            pathSegments.removeLast();

        return new M2mURI(type, pathSegments, query, fragment);
    }

    public static void parseParam(String piece, Map<String, String> queryParams) {
        String k, v;
        int i = piece.indexOf('=');
        // A piece without '=' becomes its own value, so flag maps flag to flag; a later duplicate
        // key replaces the earlier value.
        if (i == -1)
            k = v = decode(piece);
        else {
            k = decode(piece.substring(0, i));
            v = decode(piece.substring(i + 1));
        }

        queryParams.put(k, v);
    }

    public static Map<String, String> parseQuery(String query) {
        Map<String, String> queryParams = new HashMap<String, String>();
        int i, j;
        // Example: a=1&&b gives a=1, an empty key mapped to an empty value, and b=b. A trailing
        // '&' adds nothing, because the final piece is parsed only when j is still inside the
        // string.
        for (j = 0, i = query.indexOf('&'); i != -1; j = i + 1, i = query.indexOf('&', i + 1))
            parseParam(query.substring(j, i), queryParams);

        if (j < query.length())
            parseParam(query.substring(j), queryParams);

        return queryParams;
    }

    public M2mURI(Type type, List<String> pathSegments, String query, String fragment) {
        this.type = type;
        // A null list becomes an empty one. The given list is wrapped, not copied, so the caller
        // must not change it afterwards.
        this.pathSegments = pathSegments == null ? Collections.<String>emptyList() : Collections.unmodifiableList(pathSegments);
        this.query = query;
        // A null or empty query gives an empty map, so hasParams is false and getParam returns
        // null.
        this.params = TextUtils.isEmpty(query) ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(parseQuery(query));
        this.fragment = fragment;
    }

    public List<String> getPathSegments() {
        return pathSegments;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public Type getType() {
        return type;
    }

    public boolean hasParams() {
        return params.size() > 0;
    }

    public void refresh() {
        refresh();
    }

    public Uri toUri() {
        return Uri.parse(this.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(SCHEME_PREFIX).append(type.type_id);
        for (String s: pathSegments)
            sb.append('/').append(s);

        if (query != null)
            sb.append('?').append(query);

        if (fragment != null)
            sb.append('#').append(fragment);

        return sb.toString();
    }

    public static boolean canHandleIntent(Context context, Intent intent)
    {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // True when at least one activity resolves the intent; a null or empty result counts as
        // none.
        return list != null && list.size() > 0;
    }
}
