/*
 * Text node written out as its raw value inside CDATA markers, with no escaping, under the node
 * name "#cdata"; getText returns the same raw value.
 */
package unnamed;

import org.jsoup.nodes.TextNode;

public class CdataNode extends TextNode {
    public CdataNode(String data) {
        super(data);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public String getText() {
        return this.coreValue();
    }

    @Override
    public void writeOuterHtml(OutputBuilder accum, HtmlDocument.OutputSettings out) {
        accum.append("<![CDATA[").append(this.coreValue()).append("]]>");
    }

    @Override
    public CdataNode clone() {
        return (CdataNode) super.clone();
    }
}
