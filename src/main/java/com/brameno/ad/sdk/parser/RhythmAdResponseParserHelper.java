/*
 * Helpers for reading XML ad responses through the DOM API: text of a tag, whether plain or split
 * into CDATA sections, and "HH:MM:SS" durations in milliseconds. Each method catches its own
 * exceptions, reports them through the server API's BrameNoAd when that chain is non-null, and
 * returns a partial or default value instead of throwing.
 */
package com.brameno.ad.sdk.parser;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.remote.RhythmAdServerAPI;
import com.brameno.ad.sdk.util.RLog;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RhythmAdResponseParserHelper {
    private RhythmAdServerAPI mRhythmAdServerAPI;

    public RhythmAdResponseParserHelper(RhythmAdServerAPI serverAPI) {
        this.mRhythmAdServerAPI = serverAPI;
    }

    /**
     * Returns Node value by concatenating all CDATA sub-nodes
     * 
     * @param e
     * @return String
     */
    protected static String getCharacterDataFromElement(Element e) {
        // Plain text children are ignored and each CDATA value is trimmed before joining with no
        // separator. For example, children [newline text, CDATA " a ", CDATA "b", newline text]
        // give "ab". A null element or no CDATA gives "".
        String data = "";
        if (e != null) {
            NodeList nList = e.getChildNodes();
            if (nList != null) {
                for (int i = 0; i < nList.getLength(); i++) {
                    Node nNode = nList.item(i);
                    if (nNode != null) {
                        if (nNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                            String nVal = nNode.getNodeValue();
                            if (nVal != null) {
                                data = data + nVal.trim();
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Parses xml tag having text value
     * 
     * @param parentElement
     *            a parent element
     * @param tag
     *            a node name for search
     * @return a list having text for as values as found using given tag
     */
    protected final ArrayList<String> getTextValues(Element parentElement, String tag) {
        // getElementsByTagName matches descendants at any depth, so nested tags with the same name
        // are included, in document order.
        ArrayList<String> textValues = new ArrayList<String>();

        if (parentElement != null) {
            NodeList nl = parentElement.getElementsByTagName(tag);

            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    // Every item in a tag-name list is an Element, so this cast holds.
                    Element el = (Element) nl.item(i);
                    if (el != null) {
                        String textVal = null;
                        try {

                            NodeList children = el.getChildNodes();
                            if (children != null) {
                                int size = children.getLength();

    							/* Using CDATA AND CHARDATA - DEFAULT */
    							if (size > 1) {
    								textVal = getCharacterDataFromElement(el);
    							} else if (size == 1) {
    								Node fnode = el.getFirstChild();
    								if (fnode != null) {
                                        // A single child that is itself an element has a null node
                                        // value, so that tag adds nothing to the list.
                                        textVal = fnode.getNodeValue();
    								}
                            }
                        }

                            // Tags with no children are skipped, so the list can be shorter than
                            // the number of matches.
                            if (textVal != null) {
                            textVal = textVal.trim();
                            textValues.add(textVal);
                            }
                        }
                        catch (Exception e) {
                       
                            // A failure on one element is logged and reported, and the loop goes
                            // on with the rest.
                            RLog.e("2Exception while parsing", e.toString());

                            if (mRhythmAdServerAPI != null && mRhythmAdServerAPI.rhythmAdParameters != null && mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                                mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd.reportException(e);
                            }
                        }
    						}
    					}
        			}
        		}
        	
        return textValues;
    }

    /**
     * Parses a xml tag having text value
     * 
     * @param parentElement
     * @param tag
     * @return String
     */
    protected final String getTextValue(Element parentElement, String tag) {
        // Only the first match is read. The result is null when there is no match, no children or
        // a failure, and "" when several children hold no CDATA.
        String textVal = null;

        if (parentElement != null) {

            NodeList nl = parentElement.getElementsByTagName(tag);
            if (nl != null && nl.getLength() > 0) {

                Element el = (Element) nl.item(0);
                if (el != null) {
                    try {

                        NodeList children = el.getChildNodes();
                        if (children != null) {
                            int size = children.getLength();
						if (size > 1) {
							textVal = getCharacterDataFromElement(el);
						} else if (size == 1) {
							Node fnode = el.getFirstChild();
							if (fnode != null) {
                                textVal = fnode.getNodeValue();
							}
                        }

                        if (textVal != null) {
                            textVal = textVal.trim();
                        }
                    }
					}
                    		
                    	
                     catch (Exception e) {

                        RLog.e("Exception while parsing" + tag, e.toString());

                        if (mRhythmAdServerAPI != null && mRhythmAdServerAPI.rhythmAdParameters != null
                                && mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                            mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd.reportException(e);
                        }

                    }
                }

            }
        }

        return textVal;
    }

    /**
     * converts string duration to time value in milliseconds
     * 
     * @param dur
     * @return int
     */
    protected final int convertDuration(String dur) {
        // Parts are read as hours, minutes, seconds from the left. "01:02:03.5" gives 3600+120+3 =
        // 3723, so 3723000 ms. "5:30" is read as 5 hours 30 minutes, which is 19800000 ms. Null
        // input gives 0.
        int time = 0;

        if (dur != null) {

            try {
                // The limit of 3 leaves any extra colons in the third part. "1:2:3:4" makes "3:4"
                // fail to parse, so the result is 3720000.
                String[] components = dur.split(":", 3);

                int c = components.length;

                if (c > 0 && c <= 3) {

                    for (int i = 0; i < c;) {
                        try {
                            // Fractional seconds such as "05.5" are truncated to whole seconds.
                            int comp = (i == 2) ? (int) Double.parseDouble(components[i]) : Integer.parseInt(components[i]);

                            if (i == 0) { // hour
                                time += (comp * 60 * 60);

                            }
                            else if (i == 1) { // min
                                time += (comp * 60);
                            }
                            else if (i == 2) { // sec
                                time += comp;
                            }

                            i++; // continue if passed

                        }
                        catch (NumberFormatException e) {
                            if (mRhythmAdServerAPI != null && mRhythmAdServerAPI.rhythmAdParameters != null
                                    && mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                                mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd.reportException(e, "dur[" + i + "] = "
                                        + components[i]);
                            }
                            // Setting i to the part count ends the loop without a break.
                            i = c;// break
                        }

                    }
                }
            }
            catch (Exception e) {
                if (mRhythmAdServerAPI != null && mRhythmAdServerAPI.rhythmAdParameters != null
                        && mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                    mRhythmAdServerAPI.rhythmAdParameters.mBrameNoAd.reportException(e);
                }
                // Any other exception discards the partial sum and returns 0.
                return 0;
            }
        }

        // The seconds are held in an int, so about 596 hours or more exceed the int range once
        // multiplied by 1000.
        time *= 1000;

        return time;
    }

}
