package com.ibm.adapters.datahandlers.soap;

import java.util.Stack;

import org.apache.soap.util.xml.NSStack;

/**
 * A more organized/appropriately scoped list/stack for organizing the namespace, custom prefix and binary switches currently active
 *
 * <P>
 *
 */


public class SOAPWriteStacks {
   /**
    * A constant string used as a Custom Prefix denotation
    */
    private static final String NS = "ns";

   /**
    * A reference to a SOAP NSStack which is organized by levels, corresponding to a depth counter
    * and contains a hash map of key-node value.
    */
    private NSStack envStack = null;

   /**
    * A counter which is incremented by 1 after each call to getNextPrefix() (see description of the method)
    */
    private int prefixCounter;

   /**
    * A level counter for the XML Document; initialized to zero in the constructor.
    */
    private int pushCounter;

   /**
    * Contains a list of prefixes which are currently used (on the top level).
    */
    private Stack prefixStack = null;

   /**
    * Value which is set when it is known that some value of a returning hexBinary or base64Binary will need to be processed.
    */
    private boolean binarySwitch;

   /**
    * Constructor for the class - creates the envStack, prefixCounter, and prefixStack
    * pushes to the top of the stack and adds all the most necessary URI Nodes as well
    */
    public SOAPWriteStacks(){
        // The constructor opens the first scope and declares the standard envelope, schema,
        // instance and encoding prefixes there before anything is written.
        envStack = new NSStack();
        prefixCounter = 0;
        pushCounter = 0;
        prefixStack = new Stack();
        binarySwitch = false;

        pushStack();
        addURIToStack("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
        addURIToStack("xsd", "http://www.w3.org/2001/XMLSchema");
        addURIToStack("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        addURIToStack("SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
        // Seeds the prefix stack so getCurrentPrefix and pushToPrefixStack(null) have an element
        // to read from the start.
        pushToPrefixStack("SOAP-ENV");
    }

   /**
    * Method used to retrieve the current state/value of the binarySwitch bit.
    *
    * @ret	This Object's binarySwitch peroperty / attribute is returned
    */
    public boolean getBinarySwitch(){
        return binarySwitch;
    }

   /**
    * Method used to set the current state/value of the binarySwitch bit.
    *
    * @param	inValue		The value to set the binarySwitch attribute to
    */
    public void setBinarySwitch(boolean inValue){
        binarySwitch = inValue;

    }

   /**
    * Given a nsName/URI, finds the most recent declaration of the nsName/URI and returns
    * the prefix to be used in Serialization of that nsName/URI.  Also see getPrefixFromURI.
    *
    * @param	uri			The namespace to retrieve
    * @ret	The prefix which was associated with that namespace is returned
    */
    public String getPrefixFromURIInEnvStack(String uri){
        return envStack.getPrefixFromURI(uri);
    }
    
   /**
    * Adds the Prefix/Namespace declaration to the current stack node.
    *
    * @param    prefix      Prefix
    * @param	uri         URI
    */
    public void addNSDeclarationToEnvStack(String prefix, String uri){
        envStack.addNSDeclaration(prefix, uri);
    }

   /**
    * Pushes a new scope to the top of the namespace stack;
    * also indicates that this level of the serializer has changed its namespace
    */
    public void pushStack(){
        envStack.pushScope();
    }

   /**
    * Pops to the previous level on the namespace stack and pops the current prefix
    * from the prefix stack
    */
    public void popStack(){
        // Each popStack drops a namespace scope and a prefix together, so every pushStack is
        // expected to be paired with a prefix push; otherwise the prefix stack drifts or empties.
        envStack.popScope();
        popFromPrefixStack();
    }

   /**
    * Adds a prefix uri unto the stack with values pre and uri;
    * Please note only the first few necessary prefixes and their respective namespaces are set
    *
    * @param	pre			The prefix to add to the NSStack
    * @param	uri			The name space associated to the prefix
    */
    public void addURIToStack(String pre, String uri){
        envStack.addNSDeclaration(pre,uri);
    }

   /**
    * Returns the next unused prefix;
    * all prefixes will follow the format of ns# where # is a number which is increased.
    *
    * @ret	The prefix with the ns# is returned
    */
    public String getNextPrefix(){
        String retPrefix = NS;
        // Post-increment, so the prefixes come out as "ns0", "ns1", and so on; the counter is
        // never reset or reused for this instance.
        retPrefix += prefixCounter++;
        return retPrefix;
    }

   /**
    * Get the last prefix on the list (on the top of the stack).
    *
    * @ret	The prefix on the top of the prefix stack
    */
    public String getCurrentPrefix(){
        // Throws NoSuchElementException if every prefix has been popped.
        return (String)prefixStack.lastElement();
    }

   /**
    * If on an upper node we set a prefix to this value, then we can safely pop to bring back the old
    * prefix list
    */
    public void popFromPrefixStack(){
        prefixStack.pop();
    }

   /**
    * Push a prefix to the top of the prefix stack
    *
    * @param	pre			The prefix to be pushed to the top, if NULL, then we use the current prefix
    */
    public void pushToPrefixStack(String pre){
        // A null prefix duplicates the current top, so the matching pop later restores the same
        // prefix.
        if(pre == null)
            prefixStack.push(getCurrentPrefix());
        else
            prefixStack.push(pre);
    }

}
