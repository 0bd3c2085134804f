/*
 * Keeps named long values as attributes of an Update root element in updateRecord.xml, under the
 * package path. get reads one attribute and falls back to the caller's default whenever the file,
 * the parse or the attribute is missing. put does a read-modify-write: it parses the current file,
 * sets one attribute and rewrites the whole file. Both methods report checked exceptions only by
 * printing them, never by throwing.
 */
package com.renvenix.feedback.utils;

import com.renvenix.diagnose.Common.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class UpdateRecord {
	
	/**
	 * Returns defaultValue when the file cannot be opened or parsed, when the root is not Update,
	 * or when the attribute is absent. For example, with <Update apk="42"/>, get("apk", 0) gives
	 * 42 and get("db", 7) gives 7.
	 */
	public static long get(String name,long defaultValue){
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(PathUtils.getPackagePath() + File.separator + "updateRecord.xml");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        if(fs==null){
        	return defaultValue;
        }
        DocumentBuilder db;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			db = dbf.newDocumentBuilder();
			Document dt = db.parse(fs);
			Element element = dt.getDocumentElement();
			if(element!=null){
				if(element.getNodeName().contentEquals("Update")){
					String res = element.getAttribute(name);
					// DOM getAttribute yields an empty string, not null, for an absent attribute,
					// so emptiness is the test for a missing value.
					if(!res.isEmpty()){
						defaultValue = Long.parseLong(res);
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				// fs is non-null here because a null stream returned early above.
				fs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return defaultValue;
	}
	
	/**
	 * Other attributes already on the root are kept. For example, put("db", 3) on <Update
	 * apk="42"/> writes <Update apk="42" db="3"/>.
	 */
	public static void put(String name,long value){
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(PathUtils.getPackagePath() + File.separator + "updateRecord.xml");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document dt = null;
			Element element = null;
			if(fs!=null){
				try {
					dt = db.parse(fs);
					element = dt.getDocumentElement();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// A missing or unparseable file starts a new empty document, so any values in an
			// unreadable file are not carried over.
			if(dt==null){
				dt = db.newDocument();
			}
			if(element==null){
				element = dt.createElement("Update");
				dt.appendChild(element);
			}
			else{
				// A root with any other name is discarded and replaced by a fresh Update root,
				// which drops everything the old document held.
				if(!element.getNodeName().contentEquals("Update")){
					dt = db.newDocument();
					element = dt.createElement("Update");
					dt.appendChild(element);
				}
			}

			element.setAttribute(name, String.valueOf(value));

			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			Properties props = new Properties();
			props.setProperty(OutputKeys.INDENT, "yes");
			props.setProperty(OutputKeys.MEDIA_TYPE, "xml");
			props.setProperty(OutputKeys.METHOD, "xml");
			props.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			props.setProperty(OutputKeys.VERSION, "1.0");
			props.setProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperties(props);
			DOMSource dtSource = new DOMSource(dt);
			// The document is serialized to memory first. Opening a FileOutputStream truncates the
			// file, so opening it only after a successful transform leaves the old file intact if
			// serialization fails.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			StreamResult xmlResult = new StreamResult(os);
			transformer.transform(dtSource, xmlResult);
			String s = os.toString("UTF-8");
			FileOutputStream fo;
			try {
				fo = new FileOutputStream(PathUtils.getPackagePath() + File.separator + "updateRecord.xml");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			OutputStreamWriter out;
			try {
				// Writes UTF-8 to match the encoding declared in the transformer's output
				// properties.
				out = new OutputStreamWriter(fo, "UTF-8");
				out.write(s);
				out.close();
				fo.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				try {
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			System.out.println(e.getMessage());
		} catch (TransformerException e) {
			System.out.println(e.getMessage());
		} finally{
			if(fs!=null){
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	
	}
}
