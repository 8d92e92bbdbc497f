package com.ibm.wbiserver.common.selection;

import com.ibm.wbiserver.common.exception.SelectorException;

import java.util.List;

/**
 * Interface for different selection algorithms
 */
public interface SelectionAlgorithm {

   /**
    * Implementations choose which invocation targets serve a selector operation; the returned list
    * is expected to hold the targets to call.
    */
   public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
   
   /**
    * Select the invocation targets for the given selector operation.
    *
    * @throws SelectorException
    */
   public List selectTargets(
           String wsdlNamespace,
           String selectorName,
           String operationName,
           String resultType,
           Object[] parameters,
           boolean isSynchronous
        ) throws SelectorException;      
    
}
