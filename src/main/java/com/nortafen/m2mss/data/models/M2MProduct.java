package com.nortafen.m2mss.data.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product that can be scanned at a location, with the UPC patterns its barcode must match.
 */
public class M2MProduct {
    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private final List<String> upcPatterns = new ArrayList<>();
    private JSONObject json;

    public static M2MProduct fromJson(JSONObject json) {
        M2MProduct product = new M2MProduct();
        product.json = json;
        product.id = json.optString("product_id", "");
        product.name = json.optString("name", null);
        product.description = json.optString("description", null);
        product.imageUrl = json.optString("image", null);
        JSONArray patterns = json.optJSONArray("upc_patterns");
        if (patterns != null) {
            for (int i = 0; i < patterns.length(); i++) {
                product.upcPatterns.add(patterns.optString(i));
            }
        }
        return product;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getUpcPatterns() {
        return upcPatterns;
    }

    /** The product as the server sent it, which the scan callbacks hand back. */
    public JSONObject getKey() {
        return json;
    }
}
