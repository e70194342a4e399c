package com.app.wintoss.cointoss;

import android.content.Context;
import android.util.Log;

import com.app.wintoss.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Anim {
    private Context context;
    private String fileName;

    public Anim(Context context2, String str) {
        this.context = context2;
        this.fileName = str;
    }

    /**
     * Appends the text of the first CoinFile element to App.arrayList. Read and parse errors are
     * rethrown unchecked; a file with no CoinFile throws NullPointerException.
     */
    public void readCoinFileName() {
        InputStream inputStream;
        try {
            inputStream = this.context.getAssets().open(this.fileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Document document = null;
        try {
            DocumentBuilder newDocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            try (inputStream) {
                document = newDocumentBuilder.parse(inputStream);
            } catch (IOException e2) {
                throw new RuntimeException(e2);
            } catch (SAXException e3) {
                throw new RuntimeException(e3);
            }
        } catch (ParserConfigurationException e4) {
            throw new RuntimeException(e4);
        }
        // Merges adjacent text nodes so that getFirstChild returns an element's whole text.
        document.getDocumentElement().normalize();
        App.arrayList.add(document.getElementsByTagName("CoinFile").item(0).getFirstChild().getNodeValue());
    }

    public void loadCoinList() throws ParserConfigurationException, IOException, SAXException {
        Document parse;
        try (InputStream inputStream = this.context.getAssets().open(this.fileName)) {
            parse = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        }
        parse.getDocumentElement().normalize();
        NodeList elementsByTagName = parse.getElementsByTagName("folder");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            try {
                Node item = elementsByTagName.item(i);
                String nodeValue = item.getAttributes().getNamedItem("name").getNodeValue();
                // A repeated folder name replaces the earlier list, but its coins stay in
                // CoinList.list.
                CoinList.hashtable.put(nodeValue, new ArrayList<>());
                NodeList childNodes = item.getChildNodes();
                Log.d(nodeValue + "...", "" + childNodes.getLength());
                // Index 0 is skipped. Text nodes have null attributes, so only elements pass the
                // check below.
                for (int i2 = 1; i2 < childNodes.getLength(); i2++) {
                    Node item2 = childNodes.item(i2);
                    if (item2.getAttributes() != null) {
                        NodeList childNodes2 = item2.getChildNodes();
                        CoinModel coinModel = new CoinModel();
                        Log.d("pres.getLength", "" + childNodes2.getLength());
                        // Walks the children backward and stops before index 0. If a tag repeats,
                        // its first occurrence is set last and wins.
                        for (int length = childNodes2.getLength() - 1; length > 0; length--) {
                            Node item3 = childNodes2.item(length);
                            if (item3.getAttributes() != null) {
                                // An empty child element has no first child, so this line throws
                                // an uncaught NullPointerException.
                                Log.d(item3.getNodeName(), item3.getFirstChild().getNodeValue());
                                if (item3.getNodeName().equals("UniqueId")) {
                                    coinModel.setUnique_id(item3.getFirstChild().getNodeValue());
                                }
                                if (item3.getNodeName().equals("Name")) {
                                    coinModel.setCent(item3.getFirstChild().getNodeValue());
                                }
                                if (item3.getNodeName().equals("DefaultSide")) {
                                    coinModel.setDefaultSide(Integer.parseInt(item3.getFirstChild().getNodeValue()));
                                }
                                if (item3.getNodeName().equals("ObverseImage")) {
                                    coinModel.setObserveImg(item3.getFirstChild().getNodeValue());
                                }
                                if (item3.getNodeName().equals("ReverseImage")) {
                                    coinModel.setReverseImg(item3.getFirstChild().getNodeValue());
                                }
                            }
                        }
                        CoinList.list.add(coinModel);
                        CoinList.hashtable.get(nodeValue).add(coinModel);
                    }
                }
            } catch (DOMException e) {
                e.printStackTrace();
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
            }
        }
    }
}
