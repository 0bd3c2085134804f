/*
 * Registers a visit with a remote SOAP 1.2 registration service and returns the string it replies
 * with, or null on any failure. The request carries fixed company and distributor credentials, the
 * user name and a properties list of key/value items built by getItem. It is sent over HTTPS, and
 * one named property is read from the reply. Diagnosis details go into the list only when both a
 * fault code and a VIN are given.
 */
package com.renvenix.diagnose.Common;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault12;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class HaynesDataUtil {
    
    private String registrationNamespace = "http://registration.webservice.vivid.nl";
    
    private String itemNamespace = "http://xml.apache.org/xml-soap";
    
    /**
     * Returns null on a SOAP fault, on any exception (after printing its stack trace), or when the
     * reply lacks registerVisitByDistributorReturn.
     */
    public String registerVisitByDistributor(String userName, String faultCode, String vin) {
        String srcVal = null;
        try {
            SoapObject request = new SoapObject(registrationNamespace, "registerVisitByDistributor");
            request.addProperty("companyIdentificaton", "YOUR_COMPANY_ID");
            request.addProperty("distributorPassword", "YOUR_DISTRIBUTOR_PASSWORD");
            request.addProperty("username", userName);
            
            // The interface and language items always come first, so with faultCode "P0300" and a
            // VIN the items are interface, languageCode, subject, faultcode and vin, in that
            // order.
            SoapObject properties = new SoapObject(registrationNamespace, "properties");
            SoapObject item0 = getItem("interface", "TOUCH");
            properties.addSoapObject(item0);
            
            SoapObject item1 = getItem("languageCode", LanguageUtils.getLanguage());
            properties.addSoapObject(item1);
            
            // Both values must be non-null; if only one is present, neither is sent and no
            // diagnosis subject is added.
            if (faultCode != null && vin != null) {
                SoapObject item2 = getItem("subject", "diagnosis");
                properties.addSoapObject(item2);
                
                SoapObject item3 = getItem("faultcode", faultCode);
                SoapObject item4 = getItem("vin", vin);
                properties.addSoapObject(item3);
                properties.addSoapObject(item4);
            }
            request.addSoapObject(properties);
            // The env value set below is the SOAP 1.2 envelope namespace, matching VER12, and the
            // encoding and schema namespaces are set alongside it.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.enc = "http://schemas.xmlsoap.org/soap/encoding/";
            envelope.env = "http://www.w3.org/2003/05/soap-envelope";
            envelope.xsi = "http://www.w3.org/2001/XMLSchema-instance";
            envelope.xsd = "http://www.w3.org/2001/XMLSchema";
            envelope.bodyOut = request;
            HttpTransportSE httpTran = new HttpTransportSE(
                    "https://www.haynespro-services.com/reg/services/Registration?wsdl");
            // Sends with an empty SOAPAction and blocks the calling thread until the reply is
            // parsed into envelope.bodyIn.
            httpTran.call("", envelope);
            
            // A SOAP 1.2 fault reply is checked before the SoapObject branch and makes the method
            // return null.
            if (envelope.bodyIn instanceof SoapFault12) {
                SoapFault12 fault = (SoapFault12) envelope.bodyIn;
                String faultMsg = fault.faultstring;
                return null;
            }
            
            if (envelope.bodyIn instanceof SoapObject) {
                SoapObject result = (SoapObject) envelope.bodyIn;
                if (result != null && result != null
                        && result.hasProperty("registerVisitByDistributorReturn")) {
                    // Reads the return property as a string; a reply body of any other type leaves
                    // srcVal null.
                    srcVal = result.getPropertySafelyAsString("registerVisitByDistributorReturn");
                    
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return srcVal;
    }
    
    /**
     * Each item uses the item namespace rather than the registration namespace and holds key and
     * value children. For example, getItem("interface", "TOUCH") yields an item whose key is
     * interface and whose value is TOUCH.
     */
    private SoapObject getItem(String key, Object val) {
        String ns = itemNamespace;
        SoapObject result = new SoapObject(ns, "item");
        result.addProperty("key", key);
        result.addProperty("value", val);
        return result;
    }
    
}
