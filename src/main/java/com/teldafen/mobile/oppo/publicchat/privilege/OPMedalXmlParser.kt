/*
 * Reads the privilege colour and level out of message XML into an XmlChannelMessage, reversing the
 * format built by OPMedalXmlConstructor. Every img element under the given element is checked.
 * Only an img whose direct parent is an extra element with id OpPrivilegeKey is used.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import com.yy.mobile.richtext.XmlChannelMessage
import com.yy.mobile.util.StringUtils
import com.yymobile.core.medal.MedalXmlParser
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * oppo勋章的xml解析
 */
class OPMedalXmlParser() : MedalXmlParser() {

    companion object {
        fun newInstance(): OPMedalXmlParser {
            return OPMedalXmlParser()
        }
    }

    /**
     * 解析发消息使用的组件的文字提示
     * @param element
     * @param xmlChannelMessage
     */
    override fun handleXml(
        element: Element?,
        xmlChannelMessage: XmlChannelMessage?
    ) {
        if (element == null || xmlChannelMessage == null) {
            return
        }
        // getElementsByTagName returns img elements at any depth, so the parent check below does
        // the filtering.
        val childNodes: NodeList? = element.getElementsByTagName("img")
        var node: Node?
        if (childNodes != null) {
            for (i in 0 until childNodes.length) {
                node = childNodes.item(i)
                if (node != null && node.parentNode != null) {
                    if ("extra" == node.parentNode.nodeName && node.parentNode.attributes.getNamedItem("id") != null
                        && "OpPrivilegeKey" == node.parentNode.attributes.getNamedItem("id").nodeValue
                    ) {
                        val attrs = node.attributes
                        node = attrs.getNamedItem("data")
                        if (null != node && !StringUtils.isEmpty(node.nodeValue)) {
                            // Trailing empty pieces are dropped, so "#ff0000/25" gives ["#ff0000",
                            // "25"], while "#ff0000/" gives one piece and is skipped by the size
                            // check.
                            val strArr =
                                node.nodeValue.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (strArr.size >= 2) {
                                if (xmlChannelMessage.values == null) {
                                    xmlChannelMessage.values = HashMap()
                                }
                                // If several matching img elements exist, each overwrites these
                                // keys, so the last one in document order wins.
                                xmlChannelMessage.values[OPPrivilegeEntry.OPNICKCOLORKEY] = strArr[0]
                                xmlChannelMessage.values[OPPrivilegeEntry.OPLEVELKEY] = strArr[1]
                            }
                        }
                    }
                }
            }
        }
    }

}
