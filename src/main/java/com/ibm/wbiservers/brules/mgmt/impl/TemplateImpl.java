package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemParmNotDefinedInTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemParmValueListContainsUnexpectedValue;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTemplateParameterNotSpecified;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.Variable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class TemplateImpl implements Template, ChangeLockable {
// ****************************************************************************
  /**
   * serial version UID for serialization.
   */
   private static final long serialVersionUID = -7325803376971095981L;
   private static final String CLASS_NAME =
                 TemplateImpl.class.getName();
   private static Logger logger =
                 Logger.getLogger(CLASS_NAME,
                         "com.ibm.wbiservers.brules.BrulesPIIMessages");

   protected String name = null;
   protected String id = null;
   protected String userPresentation = null;
   protected List<Parameter> parameters = null;
   protected String displayName = null;
   protected String description = null;

   /**
    * A flag to keep track of whether or not this object can be changed.  An
    * object that can't be changed is said to be "locked."
    */
   protected boolean changeable = true;


//**** Constructors ***********************************************************

   /**
    *  Populates the template information from the EMF object and creates a
    *  ParameterImpl for each of its parameters.
    *  The EMF object and its parameter list are not checked for null.
    */
   public TemplateImpl(final AbstractTemplate emfAbstractTemplate) {
             final String methodName = "TemplateImpl(emfAbstractTemplate)";
      logger.entering(CLASS_NAME, methodName);

      name = emfAbstractTemplate.getName();
      description = emfAbstractTemplate.getDescription();
      displayName = emfAbstractTemplate.getDisplayName();
      id = emfAbstractTemplate.getId();
      userPresentation = emfAbstractTemplate.getWebPresentation();

      // now create the ParameterImpls
      final List<Variable> emfParameterList =
                                        emfAbstractTemplate.getParameter();
      // Each ParameterImpl receives this template as its owner, so the parameters refer back to
      // the object still being built.
      parameters = new ArrayList<Parameter>(emfParameterList.size());

      final Iterator<Variable> emfParameters = emfParameterList.iterator();
      while (emfParameters.hasNext()) {
         final Variable emfVar = emfParameters.next();
         parameters.add(new ParameterImpl(emfVar,this));
      }// while()

      logger.exiting(CLASS_NAME, methodName);
   }// TemplateImpl(AbstractTemplate)


   /**
    *  Deep Copy constructor.
    */
   public TemplateImpl(final TemplateImpl templateToCopy) {
      final String methodName = "TemplateImpl(TemplateImpl)";
      logger.entering(CLASS_NAME, methodName);

      // templateToCopy and the values it returns are not checked for null.
      name = templateToCopy.getName();
      id = templateToCopy.getId();
      description = templateToCopy.getDescription();
      displayName = templateToCopy.getDisplayName();
      userPresentation = templateToCopy.getUserPresentation();

      final List<Parameter> parmListToCopy = templateToCopy.getParameters();
      parameters = new ArrayList<Parameter>(parmListToCopy.size());

      final Iterator<Parameter> parmsToCopy = parmListToCopy.iterator();
      while (parmsToCopy.hasNext()) {
         // The cast assumes every parameter in the source is a ParameterImpl; any other Parameter
         // implementation throws ClassCastException.
         final ParameterImpl parmToCopy = (ParameterImpl)parmsToCopy.next();
         parameters.add(new ParameterImpl(parmToCopy));
      }// while ()

      logger.exiting(CLASS_NAME, methodName);
   }// TemplateImpl(TemplateImpl) copy constructor


//**** Public Methods *********************************************************

   public String getName() {
      return name;
   }// getName()

   public String getId() {
      return id;
   }// getId()

   public String getUserPresentation() {
      return userPresentation;
   }// getUserPresentation()

   public String getDescription() {
      return description;
   }// getDescription()

   public String getDisplayName() {
      return displayName;
   }// getDisplayName()

   public List<Parameter> getParameters() {
      // Callers get a read-only view, not a copy, so later changes to this template's list show
      // through it.
      return Collections.unmodifiableList(parameters);
   }// getParameters()


   /**
    * Returns the first parameter whose name matches, or null when none does; a null name is
    * rejected with IllegalArgumentException.
    */
   public Parameter getParameter(final String parameterName) {
      if (parameterName == null) {
         throw new IllegalArgumentException();
      }// if (parameterName == null)

      Parameter parmToReturn = null;
      for (Parameter parm : parameters) {
         if (parm.getName().equals(parameterName)) {
            parmToReturn = parm;
            break;
         }// if parameter has correct name
      }// for

      return parmToReturn;
   }// getParameter()


   /**
    *  Check to see that <code>parameterValues</code> is a list of all of the
    *  parameter values for the parameters defined in this template.  If any
    *  parameter is missing, a problem is added to the return list.  A list
    *  is returned because there may be more than one problem.
    */
   public List<Problem> validateParameterValues(final List<ParameterValue>
                                                           parameterValues) {

      final String methodName = "validateParameterValues";
      logger.entering(CLASS_NAME, methodName);

      final List<Problem> problems = new ArrayList<Problem>(5);
      int i = 0;

      // Copy this list of parameters so we can manipulate it
      final List<ParameterValue> checkParmValues =
         new ArrayList<ParameterValue>(parameterValues.size());
      // The work is done on a copy, so the caller's list is never changed by the removals below.
      checkParmValues.addAll(parameterValues);
      List<Integer> indexesToDelete;
      indexesToDelete = new ArrayList<Integer>(2);


      // check to see that each parameter value is of a parameter that is defined
      // in this template's parameters
      for (ParameterValue parmValue : checkParmValues) {
         // A null element stops validation with an exception instead of being reported as a
         // problem; i gives its position in the caller's list.
         if (parmValue == null) {
            throw new IllegalArgumentException("Element at index " + i +
              " in the parameter value list is null.  Parameter value list" +
              " elements cannot be null.");
         }// if ()

         // Templates are matched by id, not by reference. The cast assumes the defining template
         // is a TemplateImpl, and a null id on this template's side throws NullPointerException.
         if (((TemplateImpl) parmValue.getParameter().getDefiningTemplate()).
                               id.equals(id) == false) {
            // Add a problem to list saying that the parameter value is for a parameter
            // that isn't included in this template's parameter list and add the
            // index to the list of indexes to remove from the list of parameters
            // before we try to match up each parameter in the template's parameter
            // list with a parameter value from the list.
            problems.add(new ProblemParmNotDefinedInTemplate
               (parmValue.getParameter(), this, parameterValues));
            // i is the position in checkParmValues, which still has the same order as
            // parameterValues at this point.
            indexesToDelete.add(i);
         }// if parameter not defined in this template
         i++;
      }// for each parameter value in list


      // If there's any parameter values that weren't for parameters defined in
      // this template, remove them from the list so they don't cause any erroneous
      // errors to be generated below about parameters not having values.
      // Removed from the highest index down so earlier removals don't shift
      // the remaining indexes.
      if (indexesToDelete.isEmpty() == false) {
         // For example, with indexes [1, 3], removing 3 first leaves index 1 pointing at the right
         // element.
         for (int k = indexesToDelete.size() - 1; k >= 0; k--) {
            // intValue() selects remove(int), the positional removal, instead of remove(Object),
            // which would look for an Integer element.
            checkParmValues.remove(indexesToDelete.get(k).intValue());
         }
      }



      // Check this list that each parameter in this template's parameter list
      // has a parameter value in the parameter values list.  If the parameter
      // doesn't have a value for it, add a problem saying the param doesn't
      // have a value.  Each matched parameter value is removed from the list.
      for (Parameter parm : parameters) {
         final String parmName = parm.getName();

         boolean parmFound = false;
         int index = 0;
         // Matching is by parameter name only, and just the first value with that name is used. A
         // second value with the same name stays behind and is reported as unexpected.
         for (ParameterValue parmValue : checkParmValues) {
            if (parmName.equals(parmValue.getParameter().getName())) {
               parmFound = true;
               // Removing during the for-each is safe only because the loop breaks straight away;
               // continuing the iteration would throw ConcurrentModificationException.
               checkParmValues.remove(index);
               break;
            }// if parmName equals parmValue.getParameter().getName()

            index++;
         }// for each parameterValue in the list of parameterValues

         if (parmFound == false) {
            problems.add(new ProblemTemplateParameterNotSpecified(parm, this,
                                                                parameterValues));
         }// if parameter name not found
      }// for each parameterValue in the given list



      // Now we're left with checkParmValues containing all of the
      // parameterValues that aren't values to this template's parameters.
      // Generate a ProblemParmValueListContainsUnexpectedValue problem
      // for each one of these
      if (checkParmValues.isEmpty() == false) {
         for (ParameterValue parm : checkParmValues) {
            problems.add(new ProblemParmValueListContainsUnexpectedValue
               (parm, this, parameterValues));
         } // for
      } // if



      logger.exiting(CLASS_NAME, methodName, problems);
      return problems;
   }// validateParameterValues()


   /**
    *  Reorder the <code>parmValues</code> based on the order in
    *  <code>parameters</code>.  This method assumes that
    *  <code>parmValues</code> can be matched up to <code>parameters</code>
    *  with no missing parameters and no extra parameters.
    */
   public List<ParameterValue> reorderParameterValues(final List<ParameterValue>
                                                      parmValues) {

      final List<ParameterValue> parmValuesCopy =
         new ArrayList<ParameterValue>(parmValues.size());

      for (Parameter parm : parameters) {
         final String parmName = parm.getName();

         // Values whose names match no parameter are dropped, and a parameter with no value leaves
         // no gap, so the result can be shorter than the input.
         for (ParameterValue parmValue : parmValues) {
            if (parmValue.getParameter().getName().equals(parmName)) {
               parmValuesCopy.add(parmValue);
               // this param val had correct name. skip to next parameter
               break;
            }//if parm name == name given
         }// for each ParameterValue
      }// for each Parameter

      return parmValuesCopy;
   }// reorderParameterValues(List<ParameterValue>)


   /**
    *  {@inheritDoc}
    *  Informs all parameters in this template about the locked state so they
    *  won't allow any editing if <code>changeable</code> is set to false.
    *
    *  @see ChangeLockable#setChangeable(boolean)
    */
   public void setChangeable(final boolean changeable) {
      this.changeable = changeable;

      // Parameters are cast to ParameterImpl, the same assumption the copy constructor makes.
      for (Parameter parm : parameters) {
         ((ParameterImpl)parm).setChangeable(changeable);
      }// for ()
   }// setChangeable(boolean)

//                                       overrides
//****************************************************************************

   /**
    *  Checks the given object for equality with this object.
    *  A TemplateImpl is said to be the #equals another object if:<br>
    *  <ul>
    *     <li>that object is a TemplateImpl.</li>
    *     <li><code>id.equals(thatObj.id) == true</code>.</li><br>
    *     <li><code>name.equals(thatObj.name) == true</code>.</li><br>
    *     <li><code>displayName</code> values are both null or equal.</li>
    *     <li><code>parameters.get(i).equals(thatObj.parameters.get(i)) == true
    *         </code> for all parameters
    *     </li><br>
    *     <li><code>userPresentation</code> values are both null or equal.</li>
    *  </ul>
    */
   @Override
   public boolean equals(final Object obj) {
      if (!(obj instanceof TemplateImpl)) {
         return false;
      }
      final TemplateImpl other = (TemplateImpl)obj;

      // id and name are dereferenced without null checks, so a null value in either of them
      // throws NullPointerException. Only displayName and userPresentation are allowed to be null.
      if (!id.equals(other.id)) {
          return false;
      }
      if (!name.equals(other.name)) {
        return false;
      }
      if (displayName == null) {
         if (other.displayName != null) {
            return false;
         }
      } else {
         if (!displayName.equals(other.displayName)) {
            return false;
         }
      }
      // Parameters are compared position by position, so the same parameters in a different order
      // are not equal.
      if (parameters.size() != other.parameters.size()) {
         return false;
      }

      for (int i=0; i < parameters.size(); i++) {
         if (!parameters.get(i).equals(other.parameters.get(i))) {
            return false;
         }
      }

      if (userPresentation == null) {
         if (other.userPresentation != null) {
            return false;
         }
      } else {
         if (!userPresentation.equals(other.userPresentation)) {
            return false;
         }
      }

      return true;
   }// equals(Object)


   /**
    *  #hashCode() is overridden so that TemplateImpls that are #equals have
    *  the same hash code.  It combines the id, name, displayName, each
    *  parameter and userPresentation.
    */
   @Override
   public int hashCode() {
      int result = 17;
      // Uses the same fields, in the same order, as equals, so equal templates always get equal
      // hashes.
      int c = id.hashCode();
      result = 37 * result + c;

      c = name.hashCode();
      result = 37 * result + c;

      if (displayName != null) {
         c = displayName.hashCode();
      } else {
         // A null displayName contributes 0, matching equals, which treats two nulls as equal.
         c = 0;
      }
      result = 37 * result + c;

      for (Parameter parameter : parameters) {
         c =  parameter.hashCode();
         result = 37 * result + c;
      }

      if (userPresentation != null) {
         c = userPresentation.hashCode();
      } else {
         c = 0;
      }
      result = 37 * result + c;

      return result;
   }// hashCode()


   /**
    *  {@inheritDoc}.
    *  Return a string that looks something like <br><code>[<i>classname</i>:
    *  name = "<i>name</i>", id = "<i>id</i>", userPresentation = ...,
    *  displayName = ..., parameter = <i>parameters</i>]</code>
    */
   @Override
   public String toString() {
      String returnVal = "[" + CLASS_NAME +
        ": name = \"" + name + "\"" + ", id = \"" + id + "\"" +
        ", userPresentation = ";
      // Non-null strings are shown in quotes, while null is printed bare as null, so the two cases
      // can be told apart.
      if (userPresentation != null) {
         returnVal += "\"" + userPresentation + "\"";
      } else {
         returnVal += userPresentation;
      }
      returnVal += ", displayName = ";
      if (displayName != null) {
         returnVal += "\"" + displayName + "\"";
      } else {
         returnVal += displayName;
      }

      returnVal += ", parameter = " + parameters + "]";

      return returnVal;
   }// toString()


//**** Constants **************************************************************
   public static final String COPYRIGHT = "Copyright Example Vendor 2007.";

}// class TemplateImpl
