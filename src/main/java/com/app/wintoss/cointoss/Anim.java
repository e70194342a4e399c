/*
 * Reads XML asset files with the DOM parser and copies their contents into static collections.
 * readCoinFileName adds one coin file name to App.coinFileNames. loadCoinList builds CoinModel
 * objects from folder elements into CoinList.list and CoinList.coinsByFolder. Each call opens the
 * asset named at construction again. Nothing here clears the target collections first, so calling
 * either method twice adds duplicate entries.
 */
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

    public Anim(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Appends the text of the first CoinFile element to App.coinFileNames. Read and parse errors are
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
            // Try-with-resources on the existing variable closes the asset stream when parsing
            // ends, whether it succeeds or throws.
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
        // Normalizing merges adjacent text nodes, so getFirstChild below returns the element's
        // whole text as one node.
        document.getDocumentElement().normalize();
        App.coinFileNames.add(document.getElementsByTagName("CoinFile").item(0).getFirstChild().getNodeValue());
    }

    public void loadCoinList() throws ParserConfigurationException, IOException, SAXException {
        Document parse;
        // Unlike readCoinFileName, read, parse and parser setup errors propagate here as checked
        // exceptions.
        try (InputStream inputStream = this.context.getAssets().open(this.fileName)) {
            parse = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        }
        parse.getDocumentElement().normalize();
        NodeList elementsByTagName = parse.getElementsByTagName("folder");
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            try {
                Node item = elementsByTagName.item(i);
                // The name attribute keys the folder map; a second folder with the same name
                // replaces the earlier list in the map, while the earlier coins stay in
                // CoinList.list.
                String folderName = item.getAttributes().getNamedItem("name").getNodeValue();
                CoinList.coinsByFolder.put(folderName, new ArrayList<>());
                NodeList childNodes = item.getChildNodes();
                Log.d(folderName + "...", "" + childNodes.getLength());
                // Scanning starts at index 1, so the folder's first child node is never read as a
                // coin.
                for (int nodeIndex = 1; nodeIndex < childNodes.getLength(); nodeIndex++) {
                    Node coinNode = childNodes.item(nodeIndex);
                    // Only element nodes have attributes; text and comment children return null
                    // and are skipped.
                    if (coinNode.getAttributes() != null) {
                        NodeList coinFields = coinNode.getChildNodes();
                        CoinModel coinModel = new CoinModel();
                        Log.d("pres.getLength", "" + coinFields.getLength());
                        // Fields are read from last to first, and index 0 is never read. If a
                        // field name repeats, the earlier occurrence is set last and wins: with
                        // Name at indexes 1 and 3, index 3 is applied first and index 1 then
                        // overwrites it.
                        for (int fieldIndex = coinFields.getLength() - 1; fieldIndex > 0; fieldIndex--) {
                            Node field = coinFields.item(fieldIndex);
                            if (field.getAttributes() != null) {
                                Log.d(field.getNodeName(), field.getFirstChild().getNodeValue());
                                if (field.getNodeName().equals("UniqueId")) {
                                    coinModel.setUnique_id(field.getFirstChild().getNodeValue());
                                }
                                if (field.getNodeName().equals("Name")) {
                                    // The Name text is stored through setCent.
                                    coinModel.setCent(field.getFirstChild().getNodeValue());
                                }
                                if (field.getNodeName().equals("DefaultSide")) {
                                    // A non-numeric DefaultSide throws here. The catch below then
                                    // drops this coin and the rest of this folder, but coins
                                    // already added and the folder's map entry remain.
                                    coinModel.setDefaultSide(Integer.parseInt(field.getFirstChild().getNodeValue()));
                                }
                                if (field.getNodeName().equals("ObverseImage")) {
                                    coinModel.setObserveImg(field.getFirstChild().getNodeValue());
                                }
                                if (field.getNodeName().equals("ReverseImage")) {
                                    coinModel.setReverseImg(field.getFirstChild().getNodeValue());
                                }
                            }
                        }
                        CoinList.list.add(coinModel);
                        CoinList.coinsByFolder.get(folderName).add(coinModel);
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
