// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): a VAST XML node wrapper.
package com.mopub.mobileads;

import org.w3c.dom.Node;

public class VastXmlNode {
    public VastXmlNode(Node node) {
    }
}
