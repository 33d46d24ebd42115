package com.nortafen.m2mss.network.ScanSense;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.network.Json;
import com.nortafen.m2m.internal.network.PostNetworkTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one scan of a product at a scan location: the barcode read, whether it passed (1) or
 * why not (-1 wrong product, -2 out of store range), the frame as Base64 JPEG and where the user
 * was. A passed scan also asks the server for an engagement (checkEngagement).
 */
public class SSProductScanRequest extends PostNetworkTask {

    public final UserLocation userLocation;
    public final String locationId;
    public final String productId;
    public final String barcode;
    public final int successStatus;
    public final String image;

    public SSProductScanRequest(UserLocation userLocation, String locationId, String productId, String barcode,
                                int successStatus, String image) {
        super();
        this.userLocation = userLocation;
        this.locationId = locationId;
        this.productId = productId;
        this.barcode = barcode;
        this.successStatus = successStatus;
        this.image = image;
    }

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/scansense/scan";
    }

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        if (userLocation != null) {
            Json.putUserLocation(parms, userLocation);
        }
        parms.put("location_id", locationId);
        parms.put("product_id", productId);
        parms.put("upc", barcode);
        parms.put("success", successStatus);
        parms.put("image", image == null ? "" : image);
        parms.put("check_engagement", checkEngagement);
        return parms;
    }
}
