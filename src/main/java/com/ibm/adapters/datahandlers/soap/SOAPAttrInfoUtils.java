package com.ibm.adapters.datahandlers.soap;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/** A class that contains helper methods for the SOAPDataHandler components.
  * It builds and caches the attrInfoTable of a business object.
  */
public class SOAPAttrInfoUtils {

    /** The attrInfoTable cache. */
    private static Hashtable attrInfoTableCache = new Hashtable();


    /** The attrInfoTable cache for the bos used primarily for reading. */
    private static Hashtable attrInfoTableForReadingCache = new Hashtable();


    /** Creates the attrInfoTable of the business object, keyed by the
      * element name (elem_name ASI) if present, otherwise by the attribute name.
      * The table is cached per business object name.
      * @param theObj a <code>BusinessObjectInterface</code>
      * @param ignoreList the <code>Vector</code> of attribute indexes to skip.
      * @return a <code>Hashtable</code> of <code>AttrInfo</code> objects.
      */
    public static Hashtable buildAttrInfoTableForReading(
        BusinessObjectInterface theObj,
        Vector ignoreList)
        throws SOAPDataHandlerException {

        // Both caches are keyed by business object name only, so a later ignoreList for the same
        // name is not applied and the cached table is returned as is.
        String boName = theObj.getName();
        Hashtable attrInfoTable =
            (Hashtable) attrInfoTableForReadingCache.get(boName);
        if (attrInfoTable != null) {
            return attrInfoTable;
        }

        // perform all of the calculations at once and cache it.
        // The boHash <code>Hashtable</code> is the key data structure.
        Hashtable boHash = new Hashtable();

        // The loop stops one short of getAttrCount, so the last attribute is never included; with
        // three attributes only indexes 0 and 1 are read.
        int size = theObj.getAttrCount() - 1;
        for (int i = 0; i < size; i++) {
            // skip if it's found in the <code>ignoreList</code>
            if (ignoreList != null && ignoreList.contains(new Integer(i)))
                continue;
            boolean cwType = true;
            CxObjectAttr attrDesc = getAttrDescByIndex(theObj, i);
            String attrName = attrDesc.getName();
            String attrType = attrDesc.getTypeName();
            Hashtable attrHash = buildAttrAsiTable(attrDesc);
            String typeName = (String) attrHash.get("type_name");
            // A type_name ASI overrides the attribute's own type name and marks it as a custom
            // type, not a CW type.
            if (typeName != null) {
                attrType = typeName;
                cwType = false;
            }
            AttrInfo aInfo =
                new AttrInfo(attrName, attrName, attrType, cwType, attrHash);
            String elemName = (String) attrHash.get("elem_name");
            // Keyed by elem_name when present, so two attributes with the same elem_name leave
            // only the later one in the table.
            if (elemName != null) {
                aInfo.setAttrInfo(attrName, elemName, attrType, cwType, attrHash);
                boHash.put(elemName, aInfo);
            }
            else
                boHash.put(attrName, aInfo);

        }

        // cache the table for this business object
        attrInfoTableForReadingCache.put(boName, boHash);

        return boHash;
    }

    /** Creates the attrInfoTable of the business object, keyed by the
      * attribute name. The table is cached per business object name.
      * @param theObj a <code>BusinessObjectInterface</code>
      * @param ignoreList the <code>Vector</code> of attribute indexes to skip.
      * @return a <code>Hashtable</code> of <code>AttrInfo</code> objects.
      */
    public static Hashtable buildAttrInfoTable(
        BusinessObjectInterface theObj,
        Vector ignoreList)
        throws SOAPDataHandlerException {

        String boName = theObj.getName();

        // TO DO: Need to check if the MO we have in the cache is up to date
        Hashtable attrInfoTable =
            (Hashtable) attrInfoTableCache.get(boName);
        if (attrInfoTable != null) {
            return attrInfoTable;
        }

        // perform all of the calculations at once and cache it.
        // The boHash <code>Hashtable</code> is the key data structure.
        Hashtable boHash = new Hashtable();

        // Same limit as the reading table: the last attribute index is always skipped.
        int size = theObj.getAttrCount() - 1;
        for (int i = 0; i < size; i++) {
            // skip if it's found in the <code>ignoreList</code>
            if (ignoreList != null && ignoreList.contains(new Integer(i)))
                continue;
            boolean cwType = true;
            CxObjectAttr attrDesc = getAttrDescByIndex(theObj, i);
            String attrName = attrDesc.getName();
            String attrType = attrDesc.getTypeName();

            Hashtable attrHash = buildAttrAsiTable(attrDesc);
            // if there is an attribute named type_name, it is the custom type
            String typeName = (String) attrHash.get("type_name");
            if (typeName != null) {
                attrType = typeName;
                cwType = false;
            }

            // create the attribute info and add it to the hash table
            AttrInfo aInfo =
                new AttrInfo(attrName, attrName, attrType, cwType, attrHash);
            String elemName = (String) attrHash.get("elem_name");
            if (elemName != null) {
                aInfo.setAttrInfo(attrName, elemName, attrType, cwType, attrHash);
            }
            // Unlike the reading table, this one is always keyed by attribute name, with elem_name
            // kept only inside AttrInfo.
            boHash.put(attrName, aInfo);

        }

        // cache the table for this business object
        attrInfoTableCache.put(boName, boHash);

        return boHash;
    }

    /** Converts the ASI String into a local hash Table to parse the values
     * such as type_name, property=value;...
     * @param attrDesc CxObjectAttr
     * @return Hashtable
     */
    public static Hashtable buildAttrAsiTable(CxObjectAttr attrDesc) {
        Hashtable attrHash = new Hashtable();
        if (attrDesc == null)
            return attrHash;
        String attrAsi = attrDesc.getAppText();
        if (attrAsi == null)
            return attrHash;
        // Parses "key=value;key=value" pairs. Keys are trimmed and lowercased, values are only
        // trimmed. For example " Type_Name = xs:int ;elem_name=a" gives type_name to xs:int and
        // elem_name to a.
        int spos = 0;
        int epos = attrAsi.indexOf('=');
        int len = attrAsi.length();
        while (epos != -1) {
            String prop = attrAsi.substring(spos, epos).trim().toLowerCase();
            spos = epos + 1;
            int dpos = attrAsi.indexOf(';', epos);
            // With no closing semicolon, the rest of the string is the last value.
            if (dpos == -1) {
                String tmpval = attrAsi.substring(spos).trim();
                attrHash.put(prop, tmpval);
                break;
            }
            String val = attrAsi.substring(spos, dpos).trim();
            spos = dpos + 1;
            attrHash.put(prop, val);
            // A trailing semicolon ends parsing so no empty key is read.
            if (spos >= len)
                break;
            epos = attrAsi.indexOf('=', spos);
        }
        return attrHash;
    }


    /**
     * Joins the entries as "key=value" with ", " between them, in hash iteration order; an empty
     * table gives "".
     */
    public static String parseASIHash(Hashtable attrHash) {
        StringBuffer parsedASI = new StringBuffer();

        Iterator entryIter = attrHash.entrySet().iterator();

        while(entryIter.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIter.next();

            if(entryIter.hasNext())
                parsedASI.append(((entry.getKey() + "=") + entry.getValue()) + ", ");
            else
                parsedASI.append((entry.getKey() + "=") + entry.getValue());
        }

        return parsedASI.toString();
    }


    /** Returns the attribute descriptor at the given index of the BusinessObject. */
    public static CxObjectAttr getAttrDescByIndex(
        BusinessObjectInterface theObj,
        int i)
        throws SOAPDataHandlerException {
        CxObjectAttr attrDesc = null;
        try {
            attrDesc = theObj.getAttrDesc(i);
        } catch (CxObjectNoSuchAttributeException ex) {
            throw new SOAPDataHandlerException(ex.getMessage());
        } catch (NullPointerException e) {
            throw new SOAPDataHandlerException(
                "Attempting to retrieve the SOAP Config MO out of a null Business Object.");
        }
        return attrDesc;
    }

}
