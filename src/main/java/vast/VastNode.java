/*
 * Wraps a DOM node as a VAST XML node, rejecting null nodes.
 */
package vast;

import com.mopub.common.Preconditions;

import org.w3c.dom.Node;

public class VastNode extends com.mopub.mobileads.VastXmlNode {

    public VastNode(Node node) {
        super(node);

        Preconditions.checkNotNull(node);
    }
}
