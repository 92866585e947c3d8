// Stand-in for the host app's medal XML parser: parses a message's XML and hands its root to handleXml.
package com.yymobile.core.medal;

import com.yy.mobile.richtext.XmlChannelMessage;
import com.yymobile.core.objectfactory.ObjectFactoryImpl;

import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class MedalXmlParser {
    public static MedalXmlParser getInstance() {
        return ObjectFactoryImpl.current().getMedalXmlparser();
    }

    public void parse(String xml, XmlChannelMessage message) throws Exception {
        byte[] bytes = ("<msg>" + xml + "</msg>").getBytes(StandardCharsets.UTF_8);
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(bytes)).getDocumentElement();
        handleXml(root, message);
    }

    public void handleXml(Element element, XmlChannelMessage message) {
    }
}
