// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): a VAST XML node wrapper.
package com.mopub.mobileads;

import org.w3c.dom.Node;

public class e_2 {
    public e_2(Node node) {
    }
}
