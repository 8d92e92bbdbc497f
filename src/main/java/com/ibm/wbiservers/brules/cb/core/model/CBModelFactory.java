package com.ibm.wbiservers.brules.cb.core.model;

import com.ibm.wbiservers.brules.cb.core.model.impl.CBModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <p>
 * Interface for  the CBModel factory.
 * </p>
 */
public interface CBModelFactory extends EFactory {
	
	final String copyright = "Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * the single instance of the core base model factory
	 */
	public static final CBModelFactory eINSTANCE = new CBModelFactoryImpl();

	
	
	/**
	 * This method creates an XSDType object
	 * 
	 * @return the XSDType object
	 */
	public XSDType createXSDType();
	
	
	/**
	 * This method creates a PrimitiveType object.
	 * 
	 * @return the PrimitiveType object
	 */
	public PrimitiveType createPrimitiveType();
	
	
	/**
	 * This method creates a JavaType object.
	 * 
	 * @return the JavaType object
	 */
	public JavaType createJavaType();
	
	
	/**
	 * This method creates a MessageType object.
	 * 
	 * @return the MessageType object
	 */
	public MessageType createMessageType();
	
	
	/**
	 * This method creates a Context object.
	 * 
	 * @return the Context object
	 */
	public Context createContext();
	
	
	/**
	 * This method creates a TypedElement object.
	 * 
	 * @return the TypedElement object
	 */
	public TypedElement createTypedElement();
	
	
	/**
	 * This method creates a Field object.
	 * 
	 * @return the Field object
	 */
	public Field createField();


	/**
	 * This method creates a Method object.
	 * 
	 * @return the Method object
	 */
	public Method createMethod();


	/**
	 * This method gets the CB model package.
	 * 
	 * @return the CBModelPackage object
	 */
	public CBModelPackage getCBModelPackage();
}
