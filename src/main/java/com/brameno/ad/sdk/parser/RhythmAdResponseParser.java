/*
 * Parses a VAST-style XML ad response into a VideoAdSession and reports the result to the server
 * API. parse reads the stream and, when a BrameNoAd is attached, validates it. It then builds a
 * DOM and takes the first Ad element. An InLine ad yields impressions, error URLs, duration,
 * tracking events and clicks, and setVideoSession turns them into a session. A Wrapper ad adds its
 * URLs, and its VASTAdTagURI is requested through directLoadUrl until the configured wrapper limit
 * is passed. The URL tables, counters and session live in instance fields that are never reset, so
 * they keep growing over every parse call on one instance.
 */
package com.brameno.ad.sdk.parser;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.media.AdMedia;
import com.brameno.ad.sdk.media.VideoAdSession;
import com.brameno.ad.sdk.remote.RhythmAdServerAPI;
import com.brameno.ad.sdk.remote.RhythmAdServerInterface;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements RhythmAdServerInterface so it can be passed to directLoadUrl as the listener. Its
 * three callback methods are empty, so anything delivered through them is ignored by this class.
 */
public final class RhythmAdResponseParser implements RhythmAdServerInterface {

    private final String LOG_MESSAGE_CLASS = "RhythmAdResponseParser";

    /**
     * One session per parser instance: each setVideoSession call appends one AdMedia to its
     * mediaList and adds to its duration, so a reused instance keeps growing it.
     */
    private VideoAdSession videoSession = new VideoAdSession();
    private AdMedia adMedia;
    private String adTitle;
    /**
     * Set from the first Linear's Duration text by parseInlineNode. It is reset to 0 when that
     * text is empty and keeps its previous value when the InLine has no Linear at all.
     */
    private int duration;
    private String mediaFileUrl;

    private RhythmAdResponseParserHelper rhythmAdResponseParserHelper = null;

    /**
     * XML Tags
     */
    private final String TAG_AD = "Ad";
    private final String TAG_WRAPPER = "Wrapper";
    private final String VAST_AD_TAG_URI_NODE = "VASTAdTagURI";
    private final String TAG_CREATIVES = "Creatives";
    private final String TAG_CREATIVE = "Creative";
    private final String TAG_LINEAR = "Linear";
    private final String TAG_TRACKING_EVENTS = "TrackingEvents";
    private final String TAG_TRACKING = "Tracking";
    private final String TAG_INLINE = "InLine";
    private final String TAG_VIDEO_CLICKS = "VideoClicks";
    private final String TAG_DURATION = "Duration";
    private final String TAG_CLICK_THRU = "ClickThrough";
    private final String TAG_CUSTOM_CLICK = "CustomClick";

    private final String TAG_ATTR_ID = "id";
    private final String TAG_ATTR_EVENT = "event";

    /**
     * Set true by the early failure exits in parse and when no Ad element exists, and set false
     * when an Ad is found. setVideoSession copies it into the session.
     */
    private boolean noAd = false;
    private HashMap<String, HashMap<String, String>> adDetails = new HashMap<String, HashMap<String, String>>();
    private final String RHYTHM = "Rhythm";
    private final String RHYTHM_NEWMEDIA = "Rhythm NewMedia";

    /**
     * Number of Wrapper documents processed by this instance. setTrackingUrl uses it as the table
     * key, so URLs from the first document go under "0", those from the next under "1", and so on.
     */
    private int depth = 0;
    /**
     * Maximum number of wrappers to follow, read from the parameters in the constructor.
     */
    private int wrapperDepth = 0;

    /**
     * Counts Wrapper documents; compared against wrapperDepth to decide whether the next
     * VASTAdTagURI is requested.
     */
    private int xmlWrapper = 0;
    private boolean isRhythm = false;
    private boolean isWrapperLevel;
    private RhythmAdServerAPI rhythmAdServerAPI;

    /**
     * VASTAdTagURI of the latest wrapper, with spaces escaped. Once set, reportAdResponse sends it
     * as adRequestUrl instead of the mediation URL.
     */
    private String vastAdTagURI;

    private String  impressionId;

    /**
     * Impression URLs keyed by depth; published under the key "Impression".
     */
    private HashMap<String, List<String>> rhythmAckUrl = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> errorAckUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> rhyhtmCompletionUrl = new HashMap<String, List<String>>();

    /**
     * Filled by setVideoSession with the per-event tables below, stored by reference, so the
     * AdMedia sees any later additions to them.
     */
    private HashMap<String, HashMap<String, List<String>>> alltrackingUrls = new HashMap<String, HashMap<String, List<String>>>();

    private HashMap<String, List<String>> creativeViewTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> startTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> pauseTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> resumeTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> firstQuartileTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> midpointTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> thirdQuartileTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> completeTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> closeTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> skipTrackingUrls = new HashMap<String, List<String>>();

    private HashMap<String, List<String>> clickThroughUrls = new HashMap<String, List<String>>();
    /**
     * This one table is placed under "ClickTracking" in both alltrackingUrls and allvideoClicks.
     */
    private HashMap<String, List<String>> clickTrackingUrls = new HashMap<String, List<String>>();
    private HashMap<String, List<String>> customClickUrls = new HashMap<String, List<String>>();

    private HashMap<String, HashMap<String, List<String>>> allvideoClicks = new HashMap<String, HashMap<String, List<String>>>();

    /**
     * The argument and its rhythmAdParameters must be non-null here, because wrapperLevels is read
     * directly from them.
     */
    public RhythmAdResponseParser(RhythmAdServerAPI rhythmAdServerAPIVar) {
        rhythmAdResponseParserHelper = new RhythmAdResponseParserHelper(rhythmAdServerAPIVar);
        wrapperDepth = rhythmAdServerAPIVar.rhythmAdParameters.wrapperLevels;
        rhythmAdServerAPI = rhythmAdServerAPIVar;
    }

    /**
     * A null stream returns with no callback at all. Every other path ends in dataNotLoaded with a
     * NoAdReason, in setVideoSession, or in a follow-up request through directLoadUrl.
     */
    public final void parse(InputStream response, String url) {
        if (response == null) {
            return;
        }
        // Trimmed so that whitespace before an XML declaration does not make the parser fail, and
        // so that a blank body counts as empty.
        String XMLResponse = Util.convertStreamToString(response);
        if (!Util.isNull(XMLResponse)) {
            XMLResponse = XMLResponse.trim();
        }
        String validatedXMLResponse = XMLResponse;
        BrameNoAd brameNoAd = null;
        if (rhythmAdServerAPI != null && rhythmAdServerAPI.rhythmAdParameters != null && rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
            brameNoAd = rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd;
        }
        if (brameNoAd != null) {
            // With a BrameNoAd present, an empty body is reported as NO_AD. Without one, the
            // same body falls through to the check below and is reported as INVALID_AD_RESPONSE.
            if (Util.isNull(XMLResponse)) {

                if (rhythmAdServerAPI != null) {
                    rhythmAdServerAPI.dataNotLoaded(NoAdReason.NO_AD, new String[]{"Reason", "Empty response", "URL", url, "Function", "parse"});
                }
                noAd = true;
                return;
            }
            // Validation runs only when a BrameNoAd is attached. An empty result means the
            // response was rejected, and parsing stops.
            validatedXMLResponse = brameNoAd.validateServerIO("adresponse", XMLResponse);
            if (Util.isNull(validatedXMLResponse)) {
                // The unvalidated text is reported here, since the validated result is empty.
                reportAdResponse("InvalidAdResponse", XMLResponse);

                if (rhythmAdServerAPI != null) {
                    rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "validateServerIO returned an empty string", "URL", url, "Function", "parse"});
                }
                noAd = true;
                return;
            }
        }
        // Without a BrameNoAd this is the only emptiness check. A blank body then ends as
        // INVALID_AD_RESPONSE instead of NO_AD.
        if (Util.isNull(validatedXMLResponse) || Util.isNull(validatedXMLResponse.trim())) {
            reportAdResponse("InvalidAdResponse", "");

            if (rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "response was empty", "URL", url, "Function", "parse"});
            }
            noAd = true;
            return;
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the parsed ad response where the parser supports it.
        for (String feature : new String[]{"http://xml.org/sax/features/external-general-entities", "http://xml.org/sax/features/external-parameter-entities"}) {
            try {
                dbf.setFeature(feature, false);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
        }
        DocumentBuilder db;
        try {
            db = dbf.newDocumentBuilder();
            // A malformed document throws SAXException, which is handled below as
            // INVALID_AD_RESPONSE.
            Document doc = db.parse(new InputSource(new StringReader(validatedXMLResponse)));
            if (doc != null && doc.getDocumentElement() != null) {
                Element rootElement = null;
                Element wrapperNode = null;
                doc.getDocumentElement().normalize();
                RLog.d("============ parseRootAdTag ===================");
                NodeList adNodes;
                BrameNoAd brameNoAdVar = null;
                if (rhythmAdServerAPI != null && rhythmAdServerAPI.rhythmAdParameters != null && rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                    brameNoAdVar = rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd;
                }

                try {
                    // Searches the whole tree, so an Ad at any nesting level is found. Only the
                    // first one in document order is used.
                    adNodes = doc.getElementsByTagName("Ad");
                } catch (Exception exception) {
                    if(brameNoAdVar != null){
                        brameNoAdVar.reportException(exception);
                    }
                    reportAdResponse("InvalidAdResponse", validatedXMLResponse);
                    if (rhythmAdServerAPI != null) {
                        rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url, "Function", "parseRootAdTag"});
                    }
                    return;
                }
                if (adNodes != null && adNodes.getLength() > 0) {
                    rootElement = (Element) adNodes.item(0);
                    noAd = false;
                } else {
                    noAd = true;
                }
                RLog.d("============ noAd ===================" + noAd);
                if (!noAd) {
                    if (rootElement != null) {
                        try {
                            wrapperNode = rootElement;

                            // Both lists search all descendants of the Ad, so an InLine anywhere
                            // inside it takes precedence over a Wrapper.
                            NodeList wrapperNodeList = wrapperNode.getElementsByTagName(TAG_WRAPPER);
                            NodeList inLineNodeList = wrapperNode.getElementsByTagName(TAG_INLINE);
                            if (inLineNodeList.getLength() > 0) {
                                isWrapperLevel = false;
                                // isWrapperLevel is cleared just before, so parseInlineNode always
                                // builds the session on this path. The whole Ad element is passed,
                                // and parseInlineNode looks up the InLine inside it.
                                parseInlineNode(rootElement, validatedXMLResponse);
                                return;

                            } else if (wrapperNodeList.getLength() > 0) {
                                isWrapperLevel = true;
                                Element rootElement1 = null;
                                if (wrapperNodeList != null) {
                                    // Counted before the limit check. With wrapperDepth 2,
                                    // wrappers one and two processed by this instance are
                                    // followed, and a third (xmlWrapper 3) stops the chain.
                                    xmlWrapper += 1;
                                    rootElement1 = (Element) wrapperNodeList.item(0);
                                    if (rootElement1 != null) {
                                        // This wrapper's URLs are stored under the depth value
                                        // before the increment below, for example under "0" for
                                        // the first wrapper.
                                        parseImpressionNode(rootElement1);
                                        parseErrorTag(rootElement1);
                                        getVideoClicks(rootElement1, TAG_VIDEO_CLICKS);
                                        getTrackingEvents(rootElement1, TAG_TRACKING, TAG_ATTR_EVENT);
                                        // Reported before this wrapper's VASTAdTagURI is read.
                                        // adRequestUrl therefore carries the previous wrapper's
                                        // URI or, for the first wrapper, the mediation URL.
                                        reportAdResponse("VastWrapper", validatedXMLResponse);
                                        vastAdTagURI = rhythmAdResponseParserHelper.getTextValue(rootElement1, VAST_AD_TAG_URI_NODE);

                                        if (!com.brameno.ad.sdk.util.Util.isNull(vastAdTagURI)) {
                                            // Only spaces are escaped; the rest of the URI is used
                                            // as written.
                                            vastAdTagURI = vastAdTagURI.replace(" ", "%20");
                                        }
                                        depth++;
                                        RLog.d("=============================depth=" + depth);
                                        RLog.d("=============================WrapperDepth=" + wrapperDepth);
                                        // Exceeding the limit is only logged here; the xmlWrapper
                                        // check below decides what happens next.
                                        if (depth > wrapperDepth) {
                                            RLog.d("Marking Invalid due to depth issue WrapperDepth=");

                                        }

                                        // isWrapperLevel is always true in this branch, so
                                        // xmlWrapper alone decides. Within the limit, the next
                                        // VAST document is requested with this parser as listener.
                                        // Beyond it, the session is built from this wrapper's XML
                                        // and the URLs collected so far.
                                        if (isWrapperLevel && xmlWrapper <= wrapperDepth) {
                                            if (rhythmAdServerAPI != null) {
                                                rhythmAdServerAPI.directLoadUrl(vastAdTagURI, this);
                                            }

                                        } else {
                                            RLog.d(" ==================XMl response length=================" + validatedXMLResponse.length());

                                            setVideoSession(validatedXMLResponse);
                                            return;
                                        }
                                    }
                                }
                            }else{
                                // An Ad with neither InLine nor Wrapper is reported as invalid,
                                // while the noAd field stays false.
                                reportAdResponse("InvalidAdResponse", validatedXMLResponse);
                                if (rhythmAdServerAPI != null) {
                                    rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "No InLine or Wrapper nodes", "URL", url, "Function", "parseRootAdTag"});
                                }
                            }
                        } catch (Exception exception) {
                            // Any exception while reading the ad ends as INVALID_AD_RESPONSE,
                            // including one thrown from directLoadUrl or from the session
                            // listener. URLs collected before the failure stay in the tables.
                            if(brameNoAdVar != null){
                                brameNoAdVar.reportException(exception);
                            }
                            try {
                                // The invalid report is skipped only when the document has no
                                // children. If this check itself throws, the report is still sent.
                                if (doc.hasChildNodes()) {
                                    reportAdResponse("InvalidAdResponse", validatedXMLResponse);
                                }
                            } catch (Exception exception1) {
                                if(brameNoAdVar != null){
                                    brameNoAdVar.reportException(exception1);
                                }
                                reportAdResponse("InvalidAdResponse", validatedXMLResponse);
                            }
                            if (rhythmAdServerAPI != null) {
                                rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url, "Function", "parseRootAdTag"});
                            }
                        }
                    }
                    // Every path for a found Ad returns here, so the code below runs only when the
                    // document contains no Ad element.
                    return;
                }

                // A local flag, separate from the field, that chooses between NO_AD and
                // INVALID_AD_RESPONSE for a document without an Ad.
                boolean noAd = false;
                try {
                    // An empty first child such as <VAST/> is taken as a plain no-fill and becomes
                    // NO_AD below. A root with content but no Ad, such as <VAST><Other/></VAST>,
                    // is reported as invalid.
                    if (doc.hasChildNodes() && !doc.getFirstChild().hasChildNodes()) {
                        // NoAd will be checked later.
                    } else {
                        noAd = true;
                        reportAdResponse("InvalidAdResponse", validatedXMLResponse);

                        if (rhythmAdServerAPI != null) {
                            rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "doc or firstChild have no child nodes", "URL", url, "Function", "parseRootAdTag"});
                        }
                    }
                } catch (Exception exception) {
                    if(brameNoAdVar != null){
                        brameNoAdVar.reportException(exception);
                    }
                    noAd = true;
                    reportAdResponse("InvalidAdResponse", validatedXMLResponse);
                    if (rhythmAdServerAPI != null) {
                        rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url, "Function", "parseRootAdTag"});
                    }
                }
                // Sends NO_AD only when the branch above has not already sent INVALID_AD_RESPONSE.
                if (!noAd && rhythmAdServerAPI != null) {
                    rhythmAdServerAPI.dataNotLoaded(NoAdReason.NO_AD, new String[]{"Reason", "NO_AD", "URL", url, "Function", "parseRootAdTag"});
                }
            } else {
                // Reached when the parsed document or its root element is null.
                reportAdResponse("InvalidAdResponse", validatedXMLResponse);

                if (rhythmAdServerAPI != null) {
                    rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "db.parse returned null", "URL", url, "Function", "parse"});
                }
            }
        } catch (ParserConfigurationException exception) {
            if(brameNoAd != null){
                brameNoAd.reportException(exception);
            }
            reportAdResponse("InvalidAdResponse", validatedXMLResponse);
            RLog.e("RhythmAdResponseParser" + " ParserConfigurationException  " + exception);
            if (rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Function", "parse", "Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url});
            }
        } catch (SAXException exception) {

            // Malformed XML. Unlike the other catch blocks, this one does not pass the exception
            // to BrameNoAd.reportException.
            reportAdResponse("InvalidAdResponse", validatedXMLResponse);

            if (rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Function", "parse", "Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url});
            }
            RLog.e("RhythmAdResponseParser" + " SAXException  " + exception);
        } catch (IOException exception) {
            // I/O failures, and any other exception in the last catch, are classed as
            // AD_SERVER_ERROR rather than as an invalid response.
            if (rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Function", "parse", "Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url});
            }
            RLog.e("RhythmAdResponseParser" + "IOException " + exception);
            reportAdResponse("InvalidAdResponse", validatedXMLResponse);
            if(brameNoAd != null){
                brameNoAd.reportException(exception);
            }
        } catch (Exception exception) {
            if (rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Function", "parse", "Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "URL", url});
            }
            RLog.e("RhythmAdResponseParser" + "Exception " + exception);
            reportAdResponse("InvalidAdResponse", validatedXMLResponse);
            if(brameNoAd != null){
                brameNoAd.reportException(exception);
            }
        }
    }

    /**
     * Stores the raw XML as the only element of a JSON array under "xmlResponseArray", so the
     * session carries the document text inside one JSON object string.
     */
    private void setVastXmlString( String xmlResponse) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonArray.put(xmlResponse);
            jsonObject.put("xmlResponseArray", jsonArray);
            videoSession.vastMediaFileJsonString = jsonObject.toString();
            RLog.d(" ============= xmlResponseArray length============ " + jsonArray.length());
            RLog.d(" ============= xmlResponse to string============ " + videoSession.vastMediaFileJsonString);
        }catch( JSONException exception) {
            reportAdResponse("InvalidAdResponse", xmlResponse);
            if(rhythmAdServerAPI != null) {
                rhythmAdServerAPI.dataNotLoaded(NoAdReason.INVALID_AD_RESPONSE, new String[]{"Reason", "Exception", "Exception", exception.getClass().getName(), "ExceptionMessage", exception.getMessage(), "Function", "setVastXmlString", "InvalidAdResponse", xmlResponse});
            }
            if(rhythmAdServerAPI != null && rhythmAdServerAPI.rhythmAdParameters != null && rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null){
                BrameNoAd     brameNoAdVar = rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd;
                brameNoAdVar.reportException(exception);
            }
        }
    }

    /**
     * Empty: failures reported to this parser while it is the directLoadUrl listener are not acted
     * on here.
     */
    @Override
    public final void dataNotLoaded(NoAdReason reason, String[] errorDetails) {
        // noop
    }

    @Override
    public final void logMessage(String message) {
        // noop
    }

    /**
     * Empty: a session delivered to this parser as listener is not forwarded anywhere by this
     * method.
     */
    @Override
    public final void videoSessionLoaded(VideoAdSession videoSession) {
        // noop
    }

    /**
     * Reads only the first VideoClicks descendant and takes one value each for ClickThrough,
     * ClickTracking and CustomClick, as getTextValue returns them. Blank values are skipped, and
     * the rest go into the table for the current depth.
     */
    private void getVideoClicks(Element wrapperNode, String tagName) {
        if (wrapperNode != null) {
            NodeList videoClicksList = wrapperNode.getElementsByTagName(tagName);
            if (videoClicksList != null && videoClicksList.getLength() > 0) {
                Element videoClicksNode = (Element) videoClicksList.item(0);
                if (videoClicksNode != null) {
                    String clickContent = rhythmAdResponseParserHelper.getTextValue(videoClicksNode, TAG_CLICK_THRU);
                    if (clickContent != null && !clickContent.trim().isEmpty()) {
                        setTrackingUrl(clickThroughUrls, clickContent);
                    }
                    clickContent = rhythmAdResponseParserHelper.getTextValue(videoClicksNode, "ClickTracking");
                    if (clickContent != null && !clickContent.trim().isEmpty()) {
                        setTrackingUrl(clickTrackingUrls, clickContent);
                    }
                    clickContent = rhythmAdResponseParserHelper.getTextValue(videoClicksNode, TAG_CUSTOM_CLICK);
                    if (clickContent != null && !clickContent.trim().isEmpty()) {
                        setTrackingUrl(customClickUrls, clickContent);
                    }
                }
            }
        }
    }

    /**
     * Expects the Ad element and uses its first InLine descendant. Impressions and errors are
     * always read. Duration, tracking events and clicks are gathered only when a Creatives,
     * Creative, Linear chain exists, each step taking the first match.
     */
    private void parseInlineNode(Element inLineNode,  String response) {
        if (inLineNode != null) {
            NodeList inLineList = inLineNode.getElementsByTagName(TAG_INLINE);
            if (inLineList != null) {
                inLineNode = (Element) inLineList.item(0);
                if (inLineNode != null) {
                    parseImpressionNode(inLineNode);
                    parseErrorTag(inLineNode);
                    Element creativesNode = null;
                    if (inLineNode != null) {
                        // Duration is read from the first Linear of the first Creative
                        NodeList creativesList = inLineNode.getElementsByTagName(TAG_CREATIVES);
                        if (creativesList != null && creativesList.getLength() > 0) {
                            creativesNode = (Element) creativesList.item(0);
                            NodeList creativeList = creativesNode.getElementsByTagName("Creative");
                            if (creativeList != null && creativeList.getLength() > 0) {

                                Element creativeNode = (Element) creativeList.item(0);
                                if (creativeNode != null) {
                                    NodeList linearList = creativeNode.getElementsByTagName("Linear");
                                    if (linearList != null && linearList.getLength() > 0) {
                                        Element linearNode = (Element) linearList.item(0);
                                        String mediaDuration = rhythmAdResponseParserHelper.getTextValue(linearNode, TAG_DURATION);
                                        // Reset so that an empty Duration yields 0 rather than a
                                        // value left over from an earlier document.
                                        duration = 0;
                                        if (!Util.isNull(mediaDuration)) {
                                            duration = rhythmAdResponseParserHelper.convertDuration(mediaDuration);
                                        }
                                        // Called with the InLine element, so the first
                                        // TrackingEvents anywhere under it is used, which need not
                                        // be the one inside this Linear.
                                        getTrackingEvents(inLineNode, TAG_TRACKING, TAG_ATTR_EVENT);
                                        getVideoClicks(inLineNode, TAG_VIDEO_CLICKS);
                                    }
                                }
                            }
                        }
                    }
                    // Reported whether or not a Linear was found.
                    reportAdResponse("AdResponse", response);

                    RLog.d("=================isWrapperLevel ===" + isWrapperLevel);
                    // Wrapper handling sets this flag true, while parse clears it before calling
                    // this method.
                    if (!isWrapperLevel) {
                        setVideoSession(response);
                    }
                }
            }
        }
    }

    /**
     * The first Impression's id sets isRhythm, compared case-insensitively against the two names.
     * Every non-empty Impression text is stored under "Impression" at the current depth, in
     * document order.
     */
    private void parseImpressionNode(Element inLineorWrapperNode) {
        if (inLineorWrapperNode != null) {
            ArrayList<String> impressionNodeList = rhythmAdResponseParserHelper.getTextValues(inLineorWrapperNode, "Impression");
            // Cleared on each call, so a previous document's result does not carry over.
            isRhythm = false;

            NodeList impressionList = inLineorWrapperNode.getElementsByTagName("Impression");
            if (impressionList != null && impressionList.getLength() > 0) {
                Element impressionNode = (Element) impressionList.item(0);
                if (impressionNode != null) {
                    impressionId = impressionNode.getAttribute("id");
                    if (impressionId != null && impressionId.length() > 0 && (impressionId.equalsIgnoreCase(RHYTHM) || impressionId.equalsIgnoreCase(RHYTHM_NEWMEDIA))) {

                        isRhythm = true;
                    }
                }
            }

            if (impressionNodeList.size() > 0) {
                for (String impressionUrl : impressionNodeList) {
                    if (!Util.isNull(impressionUrl)) {
                        RLog.d("=============================ImpressionsURL" + impressionUrl);
                        assignToList("Impression", impressionUrl);
                    }
                }
            }
        }
    }

    /**
     * Each non-empty Error text has its [ERRORCODE] macro replaced by the fixed code 900 before it
     * is stored. For example, a template ending in e=[ERRORCODE] is kept ending in e=900.
     */
    private void parseErrorTag(Element inLineorWrapperNode) {
        if (inLineorWrapperNode != null) {

            ArrayList<String> errorUrlsList = rhythmAdResponseParserHelper.getTextValues(inLineorWrapperNode, "Error");
            if (errorUrlsList.size() > 0) {
                for (String errorUrl : errorUrlsList) {
                    if (!Util.isNull(errorUrl)) {
                        RLog.d("=============================errorUrls" + errorUrlsList);
                        errorUrl = errorUrl.replace("[ERRORCODE]", "900");
                        assignToList("Error", errorUrl);
                    }
                }
            }
        }
    }

    /**
     * Reads only the first TrackingEvents descendant and every Tracking element beneath it. Each
     * URL is routed by the value of its event attribute through assignToList.
     */
    private void getTrackingEvents(Element inLineorWrapperNode, String trackingTagName, String eventAttribute) {
        if (inLineorWrapperNode != null) {
            String eventUrl = null;
            NodeList trackingEventList = inLineorWrapperNode.getElementsByTagName(TAG_TRACKING_EVENTS);
            if (trackingEventList != null && trackingEventList.getLength() > 0) {
                Element trackingEventNode = (Element) trackingEventList.item(0);
                if (trackingEventNode != null) {
                    NodeList trackingEvent = trackingEventNode.getElementsByTagName(trackingTagName);
                    if (trackingEvent != null && trackingEvent.getLength() > 0) {
                        for (int i = 0; i < trackingEvent.getLength(); i++) {
                            Element linearEventNode = (Element) trackingEvent.item(i);
                            if (linearEventNode != null) {
                                NodeList childNodes = linearEventNode.getChildNodes();
                                if (childNodes != null) {
                                    int totalNodes = childNodes.getLength();
                                    if (totalNodes > 0) {
                                        // Several children, such as whitespace around a CDATA
                                        // section, are joined by the helper. A single text or
                                        // CDATA child is read directly.
                                        if (totalNodes > 1) {
                                            eventUrl = RhythmAdResponseParserHelper.getCharacterDataFromElement(linearEventNode);
                                        } else {
                                            Node link = linearEventNode.getFirstChild();
                                            if (link != null) {
                                                eventUrl = link.getNodeValue();
                                            }
                                        }

                                        // getAttribute returns an empty string for a missing
                                        // attribute. Such entries, like unknown event names, reach
                                        // assignToList and are dropped there.
                                        String skipAttribute = linearEventNode.getAttribute(eventAttribute);
                                        if (skipAttribute != null) {
                                            assignToList(skipAttribute, eventUrl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when rhythmAdServerAPI is null. Otherwise it publishes the tables on a new
     * AdMedia, appends that to the shared session, sets the JSON form of the XML and then notifies
     * the API's listener.
     */
    private void setVideoSession( String xmlResponse) {
        if (rhythmAdServerAPI != null) {

            adMedia = new AdMedia(mediaFileUrl, adTitle, duration);
            RLog.d("==============================VideoSession Admedia => " + adMedia);
            if (adMedia != null) {
                // Keys are the event names that assignToList routes. The maps are stored by
                // reference, so a later parse on this instance changes what this AdMedia holds.
                alltrackingUrls.put("start", startTrackingUrls);
                alltrackingUrls.put("pause", pauseTrackingUrls);
                alltrackingUrls.put("resume", resumeTrackingUrls);
                alltrackingUrls.put("firstQuartile", firstQuartileTrackingUrls);
                alltrackingUrls.put("midpoint", midpointTrackingUrls);
                alltrackingUrls.put("thirdQuartile", thirdQuartileTrackingUrls);
                alltrackingUrls.put("complete", completeTrackingUrls);
                alltrackingUrls.put("creativeView", creativeViewTrackingUrls);
                alltrackingUrls.put("close", closeTrackingUrls);
                alltrackingUrls.put("skip", skipTrackingUrls);
                alltrackingUrls.put("Impression", rhythmAckUrl);
                alltrackingUrls.put(AdMedia.RHYTHM_COMPLETION, rhyhtmCompletionUrl);
                alltrackingUrls.put("ClickTracking", clickTrackingUrls);
                alltrackingUrls.put("Error", errorAckUrls);
                HashMap trackingUrls = alltrackingUrls;
                RLog.d(">>>>>>>>>>>> all trackingUrl=" + trackingUrls.toString());
                adMedia.alltrackingUrlTable = trackingUrls;

                allvideoClicks.put(AdMedia.VIDEO_CLICK_THROUGH, clickThroughUrls);
                allvideoClicks.put("ClickTracking", clickTrackingUrls);
                allvideoClicks.put(AdMedia.VIDEO_CUSTOM_CLICK, customClickUrls);
                adMedia.allVideoClicksTable = allvideoClicks;
                adMedia.adDetails = adDetails;
                videoSession.mediaList.add(adMedia);
                // Durations add up across every AdMedia appended to this session.
                videoSession.duration += adMedia.duration;
            }

            // Copies the field, which is false whenever an Ad element was found.
            videoSession.noAd = noAd;

            RLog.d("==============================VideoSessionSummary => ");
            RLog.d("markedNoAd:" + noAd);
            RLog.d("NoAd=:" + videoSession.noAd);
            RLog.d("isDirect:" + videoSession.directRequest);
            RLog.d("==============================VideoSessionSummary => ");
            // Runs before videoSessionLoaded so that the listener receives the JSON string. If the
            // JSON step fails, dataNotLoaded is sent and the listener is still called.
            setVastXmlString( xmlResponse);
            if (rhythmAdServerAPI.rhythmAdServerInterface != null) {
                rhythmAdServerAPI.rhythmAdServerInterface.videoSessionLoaded(videoSession);
            }
        }
    }

    /**
     * Does nothing when no BrameNoAd is attached. For type "VastWrapper", the parameters look
     * like "event=VastWrapper&VastWrapper=<encoded XML>&adRequestUrl=<encoded URL>".
     */
    private void reportAdResponse(String type, String response) {
        // The encoded body is placed directly after "type=", so only the URL encoding keeps any &
        // or = inside the XML from splitting the parameters.
        BrameNoAd brameNoAdVar = null;
        if (rhythmAdServerAPI != null && rhythmAdServerAPI.rhythmAdParameters != null && rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
            brameNoAdVar = rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd;
        }
        if (brameNoAdVar == null) return;
        try {
            try {
                // If encoding fails, the exception is reported and the unencoded text is sent.
                response = URLEncoder.encode(response, "UTF-8");
            } catch (Exception exception) {
                brameNoAdVar.reportException(exception);
            }
            HashMap<String, String> options = new HashMap<String, String>();
            String fireparams = "event=" + type + "&" + type + "=" + response;
            try {
                // After any wrapper has been read, its VASTAdTagURI replaces the mediation URL.
                // With neither available, an empty adRequestUrl is sent. If encoding fails,
                // adRequestUrl is left out.
                if (vastAdTagURI != null) {
                    fireparams = fireparams + "&adRequestUrl=" + URLEncoder.encode(vastAdTagURI, "UTF-8");
                } else if (rhythmAdServerAPI != null) {
                    String adRequestURL = "";
                    if (rhythmAdServerAPI.adMediation != null && rhythmAdServerAPI.adMediation.url != null) {
                        adRequestURL = rhythmAdServerAPI.adMediation.url;
                    }
                    fireparams = fireparams + "&adRequestUrl=" + URLEncoder.encode(adRequestURL, "UTF-8");
                }
            } catch (Exception exception) {

            }
            options.put("vpaidEventParameters", fireparams);
            brameNoAdVar.fireTracking(type, options);
        } catch (Exception exception) {
            brameNoAdVar.reportException(exception);
        }
    }

    /**
     * Appends the trimmed URL to the list stored under the current depth as a string key, creating
     * the list on first use. For example, two start URLs at depth 1 give one key "1" whose list
     * holds both in arrival order. Duplicates are kept.
     */
    private void setTrackingUrl(HashMap<String, List<String>> trackingTable, String trackingUrl) {
        if (trackingTable != null && trackingUrl != null) {
            List<String> trackingUrlList;
            Integer levelKey = depth;
            if (trackingTable != null && !trackingTable.containsKey(levelKey.toString())) {
                trackingUrlList = new ArrayList<String>();
                trackingTable.put(String.valueOf(depth), trackingUrlList);
            }
            trackingUrlList = trackingTable.get(String.valueOf(depth));
            if (trackingUrlList != null) {
                trackingUrlList.add(trackingUrl.trim());
            }
        }
    }

    /**
     * "Impression" matches case-insensitively, while every other key must exactly match an event
     * name such as firstQuartile. Unmatched keys such as progress or mute are dropped, as are null
     * keys and empty URLs.
     */
    private void assignToList(String key, String url) {
        RLog.d(">>>>>>>>>>>>key=" + key);
        RLog.d(">>>>>>>>>>>>url=" + url);
        RLog.d(">>>>>>>>>>>>depth=" + depth);
        if (key == null || Util.isNull(url)) {
            return;
        }
        if (key.equalsIgnoreCase("Impression")) {
            setTrackingUrl(rhythmAckUrl, url);
        } else if (key.equals("Error")) {
            setTrackingUrl(errorAckUrls, url);
        } else if (key.equals("start")) {
            setTrackingUrl(startTrackingUrls, url);
        } else if (key.equals("pause")) {
            setTrackingUrl(pauseTrackingUrls, url);
        } else if (key.equals("resume")) {
            setTrackingUrl(resumeTrackingUrls, url);
        } else if (key.equals("firstQuartile")) {
            setTrackingUrl(firstQuartileTrackingUrls, url);
        } else if (key.equals("midpoint")) {
            setTrackingUrl(midpointTrackingUrls, url);
        } else if (key.equals("thirdQuartile")) {
            setTrackingUrl(thirdQuartileTrackingUrls, url);
        } else if (key.equals("complete")) {
            setTrackingUrl(completeTrackingUrls, url);
        } else if (key.equals("creativeView")) {
            setTrackingUrl(creativeViewTrackingUrls, url);
        } else if (key.equals("close")) {
            setTrackingUrl(closeTrackingUrls, url);
        } else if (key.equals("skip")) {
            setTrackingUrl(skipTrackingUrls, url);
        }
    }
}
