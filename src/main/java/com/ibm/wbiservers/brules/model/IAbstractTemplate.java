package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

/**
 * The Tool uses specifications also referred to as templates, to provide model-based validation when you create the associated artifacts. Templates offer choices along with a definition of formatting rules for an expression. Use text modification, type editing or substitution, or any combination of the three, to incorporate template elements that end up as part of a resulting expression.
 */
public interface IAbstractTemplate extends IThing {
   
   /**
    * Template text, name and parameters are what let a rule be built from this template.
    */
   public String getDescription();
   
   public void setDescription(String aDescription);
   
   public String getDisplayName();
   
   public void setDisplayName(String aDisplayName);
   
   public String getId();
   
   public void setId(String aId);
   
   public void addParameters(IVariable aParameters);
   
   /**
    * Holds the IVariable parameters that instances fill in by value.
    */
   public Collection getParameters();
   
   public void removeParameters(IVariable aParameters);
   
   public void setParameters(Collection aParameters);
   
   /**
    * When true, the name and the display name are meant to move together.
    */
   public boolean isSyncNameAndDisplayName();
   
   public void setSyncNameAndDisplayName(boolean aSyncNameAndDisplayName);
   
   public String getTemplateName();
   
   public void setTemplateName(String aTemplateName);
   
   /**
    * Text shown to users, with places for the parameters.
    */
   public String getUserPresentation();
   
   public void setUserPresentation(String aUserPresentation);
}
