package com.ibm.wbiservers.brules.cb.core;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.wst.wsdl.Part;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Utility functions for creation of core objects.
 */
@SuppressWarnings("unchecked")
public final class CBCoreUtil {

	private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corp 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Constructor. Private so no-one tries to create us.
	 */
	private CBCoreUtil() {}	
	
	
	/**
	 * <p>
	 * Given a set of <code>NameTypeWrapper</code>, this
	 * would create <code>Field</code> list.
	 * 
	 * @param context Context where the list would be created.
	 * @param wrappers Name type wrapper used for creating <code>Field</code>.
	 * @param directAccess <code>true</code> if direct access.
	 * @return a <code>List</code> of <code>Field</code>.
	 */
	public static List createFieldsFromNameTypeWrappers(Context context, List wrappers, boolean directAccess) {
		Iterator iter = wrappers.iterator();
		XSDElementDeclaration decl;
		List keptWrappers = new ArrayList();
		List fields = new ArrayList();		
		while (iter.hasNext()) {
			WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) iter.next();
			Object obj = wrapper.getTypeContainingEObject();
			String name = wrapper.getName();
			XSDTypeDefinition typeDef = null;
			// A Part may carry an element declaration or just a type definition; the type
			// definition is kept for the case without a declaration.
			if (obj instanceof Part) {
				Part part = (Part) obj;
				decl = part.getElementDeclaration();
				typeDef = part.getTypeDefinition();
			} else if (obj instanceof XSDElementDeclaration) {
				decl = (XSDElementDeclaration) obj;
			} else {
				// Wrappers holding anything but a Part or an element declaration produce no field,
				// so the field list can be shorter than the wrapper list.
				continue;
			}
			keptWrappers.add(wrapper);
			Field f;
			if (decl == null) {
				// decl is only null for a Part without an element declaration, so the field is
				// built from the wrapper's type name and the Part's type definition.
				f = XSDTypeImpl.createField(context, name, wrapper.getTypeName(), typeDef);
			} else {
				f = XSDTypeImpl.createField(context, name, decl);
			}
			f.setDirectAccess(directAccess);
			fields.add(f);			
		}
		// Unique names come only from the wrappers that produced a field, so the names
		// match the fields by position.
		List uniqueNames = getUniqueFieldNames(keptWrappers);
		renameFields(fields, uniqueNames);
		return fields;		
	}
	
	/**
	 * <p>
	 * Given a EMF <code>Context</code> and a <code>List</code> of
	 * <code>Part</code>, this method creates a <code>List</code>
	 * of <code>Field</code>.
	 * 
	 * @param context context where the list would be created.
	 * @param parts <code>List</code> of <code>Part</code>.
	 * @return a <code>List</code> of <code>Field</code>.
	 */
	public static List createFieldsFromParsList(Context context, List parts) {		
		Iterator iter = parts.iterator();
		List fields = new ArrayList();
		while (iter.hasNext()) {
			Part part = (Part) iter.next();
            String name = part.getName();
            XSDElementDeclaration decl = part.getElementDeclaration();
            XSDTypeDefinition typeDef = part.getTypeDefinition();
            // With no type definition, the placeholder name "Unknown Type" is passed in its place.
            String typeName = typeDef != null ? typeDef.getName() : "Unknown Type";
            Field f;
            if (decl == null) {
            	f = XSDTypeImpl.createField(context, name, typeName, typeDef);    				
            } else {                	
            	f = XSDTypeImpl.createField(context, name, decl);
            }
            // Fields built from parts are never direct access, unlike
            // createFieldsFromNameTypeWrappers where the caller chooses.
            f.setDirectAccess(false);
            fields.add(f);
		}
		return fields;
	}
	
	/**
	 * <p>
	 * Returns a <code>List</code> of unique names for the given <code>List</code> of
	 * <code>NameTypeWrapper</code>.
	 * 
	 * @param wrappers list of input wrappers.
	 * @return a list of unique names.
	 * 
	 * @see com.ibm.wbit.model.utils.wsdl.WSDLUtils#generateUniqueNames(List).
	 */
	public static List getUniqueFieldNames(List wrappers) {		
		return WSDLUtils.generateUniqueNames(wrappers);		
	}
	
	/**
	 * <p>
	 * Rename a list of fields given the new names for the fields.
	 * The field and name lists are assumed to be in the same order.
	 * 
	 * @param fields list of fields
	 * @param uniqueNames list of field names.
	 */
	private static void renameFields(List fields, List uniqueNames) {
		Iterator fieldsIter = fields.iterator();
		Iterator uniqueNameIter = uniqueNames.iterator();
		// Pairs the two lists by position; a name list shorter than the field list makes next()
		// throw NoSuchElementException, and extra names are ignored.
		while (fieldsIter.hasNext()) {
			Field field = (Field) fieldsIter.next();
			field.setName((String) uniqueNameIter.next());
		}
	}
}
