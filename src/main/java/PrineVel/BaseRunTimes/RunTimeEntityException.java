/*
 * A runtime exception that carries an optional type and subtype label beside the message or
 * exception object passed to the superclass; the constructors differ only in which of these they
 * fill, and toString prints the type before the message.
 */
package PrineVel.BaseRunTimes;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class RunTimeEntityException extends InterchangeExceptions {

   private static final long serialVersionUID = 1L;
   private String type;
   private String subType;

   /**
    * Copies type and subType directly and hands the source's exception object to the superclass
    * constructor, so the copy reports the same labels as the original.
    */
   public RunTimeEntityException(RunTimeEntityException e) {
      super(e.getExceptionObject());
      type = e.type;
      subType = e.subType;
   }

   public RunTimeEntityException(CxExceptionObject message) {
      super(message);
   }

   public RunTimeEntityException(String pType, CxExceptionObject message) {
      super(message);
      type = pType;
      subType = null;
   }

   public RunTimeEntityException(String message) {
      super(message);
      type = null;
      subType = null;
   }

   public RunTimeEntityException(String pType, String message) {
      super(message);
      type = pType;
      subType = null;
   }

   public RunTimeEntityException(String pType, String pSubType,
         CxExceptionObject message) {
      super(message);
      type = pType;
      subType = pSubType;
   }

   public RunTimeEntityException(String pType, String pSubType, String message) {
      super(message);
      type = pType;
      subType = pSubType;
   }

   public String getType() {
      return type;
   }

   @Override
   public String toString() {
      // A null message is replaced by an empty string, so an exception with a type and no message
      // prints as "type: ".
      String message = getMessage();
      if (message == null)
         message = "";
      return type + ": " + message;
   }

   public String getSubType() {
      return subType;
   }
}
