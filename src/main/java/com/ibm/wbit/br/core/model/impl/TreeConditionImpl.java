/*
 * Models one condition of a decision tree as an EMF object: a single contained term definition, a
 * contained list of value definitions, an orientation and a default-case-required flag. Each of
 * the two attributes has an ESet flag that separates an explicit set from the default value, and
 * the unset methods and eIsSet rely on that flag. The reflective switches map feature IDs 0 to 3
 * to term, values, orientation and flag, in that order. getTerm and getValues unwrap the
 * definitions into their expressions for callers.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Orientation;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * The implementation of a tree condition.
 * 
 */
public class TreeConditionImpl extends EObjectImpl implements TreeCondition
{
  /**
   * The cached value of the '{@link #getTermDefinition() <em>Term Definition</em>}' containment reference.
   * 
   * @see #getTermDefinition()
   */
  protected TreeConditionTerm termDefinition = null;

  /**
   * The cached value of the '{@link #getValueDefinition() <em>Value Definition</em>}' containment reference list.
   * 
   * @see #getValueDefinition()
   */
  protected EList valueDefinition = null;

  /**
   * The default value of the '{@link #getOrientation() <em>Orientation</em>}' attribute.
   * 
   * @see #getOrientation()
   */
  protected static final Orientation ORIENTATION_EDEFAULT = Orientation.ROW_LITERAL;

  /**
   * The cached value of the '{@link #getOrientation() <em>Orientation</em>}' attribute.
   * 
   * @see #getOrientation()
   */
  protected Orientation orientation = ORIENTATION_EDEFAULT;

  /**
   * This is true if the Orientation attribute has been set.
   * 
   * 
   */
  protected boolean orientationESet = false;

  /**
   * The default value of the '{@link #isDefaultCaseRequired() <em>Default Case Required</em>}' attribute.
   * 
   * @see #isDefaultCaseRequired()
   */
  protected static final boolean DEFAULT_CASE_REQUIRED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isDefaultCaseRequired() <em>Default Case Required</em>}' attribute.
   * 
   * @see #isDefaultCaseRequired()
   */
  protected boolean defaultCaseRequired = DEFAULT_CASE_REQUIRED_EDEFAULT;

  /**
   * This is true if the Default Case Required attribute has been set.
   * 
   * 
   */
  protected boolean defaultCaseRequiredESet = false;

  private static final String copyright = "Licensed Material - Property of Examplesoft  5724-I66, 5724-L01 (C) Copyright Examplesoft "
                                            + "Ltd 2005, 2011 - All Rights Reserved. Note to U.S. Government "
                                            + "Users Restricted Rights - Use, duplication or disclosure "
                                            + "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.".intern();

  protected TreeConditionImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return ModelPackage.Literals.TREE_CONDITION;
  }

  public TreeConditionTerm getTermDefinition()
  {
    return termDefinition;
  }

  /**
   * Assigns the term without touching its other end. A SET notification either starts a new chain
   * or is appended to the caller's chain, and the caller dispatches it. This method serves
   * setTermDefinition and eInverseRemove.
   */
  public NotificationChain basicSetTermDefinition(TreeConditionTerm newTermDefinition, NotificationChain msgs)
  {
    Object old_termDefinition = termDefinition;
    termDefinition = newTermDefinition;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          0, old_termDefinition, newTermDefinition);
      if (msgs == null)
      {
        msgs = notification;
      }
      else
      {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  /**
   * When the term changes, the old term is detached and the new one attached using
   * EOPPOSITE_FEATURE_BASE - 0. All notifications are then dispatched together. Re-setting the
   * same term only emits a SET whose old and new values are equal.
   */
  public void setTermDefinition(TreeConditionTerm newTermDefinition)
  {
    if (newTermDefinition != termDefinition)
    {
      NotificationChain msgs = null;
      if (termDefinition != null)
        msgs = ((InternalEObject) termDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
            - 0, null, msgs);
      if (newTermDefinition != null)
        msgs = ((InternalEObject) newTermDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
            - 0, null, msgs);
      msgs = basicSetTermDefinition(newTermDefinition, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0,
          newTermDefinition, newTermDefinition));
  }

  public EList getValueDefinition()
  {
    if (valueDefinition == null)
    {
      // Feature ID 1 matches the value-list case in the reflective switches.
      valueDefinition = new EObjectContainmentEList(TreeConditionValue.class, this,
          1);
    }
    return valueDefinition;
  }

  public Orientation getOrientation()
  {
    return orientation;
  }

  /**
   * A null argument stores ROW_LITERAL but still marks the attribute as set. The notification's
   * last flag is true only on the first set. For example, setOrientation(null) on a fresh object
   * gives orientation ROW_LITERAL, orientationESet going from false to true, and isSetChange true.
   */
  public void setOrientation(Orientation newOrientation)
  {
    Orientation oldOrientation = orientation;
    orientation = newOrientation == null ? ORIENTATION_EDEFAULT : newOrientation;
    boolean oldOrientationESet = orientationESet;
    orientationESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2,
          oldOrientation, orientation, !oldOrientationESet));
  }

  /**
   * Restores the default and clears the flag. The reported set-state change equals the previous
   * flag, so unsetting an attribute that was never set signals no change of set state.
   */
  public void unsetOrientation()
  {
    Orientation oldOrientation = orientation;
    boolean oldOrientationESet = orientationESet;
    orientation = ORIENTATION_EDEFAULT;
    orientationESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 2,
          oldOrientation, ORIENTATION_EDEFAULT, oldOrientationESet));
  }

  public boolean isSetOrientation()
  {
    return orientationESet;
  }

  public boolean isDefaultCaseRequired()
  {
    return defaultCaseRequired;
  }

  /**
   * Explicitly setting false still marks the attribute as set. In that case eIsSet(3) returns true
   * even though the value equals the default.
   */
  public void setDefaultCaseRequired(boolean newDefaultCaseRequired)
  {
    boolean oldDefaultCaseRequired = defaultCaseRequired;
    defaultCaseRequired = newDefaultCaseRequired;
    boolean oldDefaultCaseRequiredESet = defaultCaseRequiredESet;
    defaultCaseRequiredESet = true;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3,
          oldDefaultCaseRequired, defaultCaseRequired, !oldDefaultCaseRequiredESet));
  }

  public void unsetDefaultCaseRequired()
  {
    boolean oldDefaultCaseRequired = defaultCaseRequired;
    boolean oldDefaultCaseRequiredESet = defaultCaseRequiredESet;
    defaultCaseRequired = DEFAULT_CASE_REQUIRED_EDEFAULT;
    defaultCaseRequiredESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET, 3,
          oldDefaultCaseRequired, DEFAULT_CASE_REQUIRED_EDEFAULT, oldDefaultCaseRequiredESet));
  }

  public boolean isSetDefaultCaseRequired()
  {
    return defaultCaseRequiredESet;
  }

  /**
   * EMF calls this when the contained term or a contained value leaves from its own side. The term
   * field is cleared, or the value is removed from the list without re-notifying it.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        return basicSetTermDefinition(null, msgs);
      case 1:
        return ((InternalEList) getValueDefinition()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getTermDefinition();
      case 1:
        return getValueDefinition();
      case 2:
        return getOrientation();
      case 3:
        // The boolean attribute is boxed because the reflective API returns an Object.
        return isDefaultCaseRequired() ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        setTermDefinition((TreeConditionTerm) newValue);
        return;
      case 1:
        getValueDefinition().clear();
        getValueDefinition().addAll((Collection) newValue);
        return;
      case 2:
        setOrientation((Orientation) newValue);
        return;
      case 3:
        // newValue must be a non-null Boolean, otherwise the cast or the unboxing throws.
        setDefaultCaseRequired(((Boolean) newValue).booleanValue());
        return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        setTermDefinition((TreeConditionTerm) null);
        return;
      case 1:
        getValueDefinition().clear();
        return;
      case 2:
        unsetOrientation();
        return;
      case 3:
        unsetDefaultCaseRequired();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Attributes 2 and 3 report their ESet flags rather than comparing against the defaults, so an
   * explicit set to the default value still counts as set.
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return termDefinition != null;
      case 1:
        return valueDefinition != null && !valueDefinition.isEmpty();
      case 2:
        return isSetOrientation();
      case 3:
        return isSetDefaultCaseRequired();
    }
    return super.eIsSet(featureID);
  }

  /**
   * A proxy prints only the superclass form. Otherwise each attribute prints its value, or
   * "<unset>" if it was never explicitly set, for example "... (orientation: <unset>,
   * defaultCaseRequired: true)".
   */
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (orientation: ");
    if (orientationESet)
      result.append(orientation);
    else
      result.append("<unset>");
    result.append(", defaultCaseRequired: ");
    if (defaultCaseRequiredESet)
      result.append(defaultCaseRequired);
    else
      result.append("<unset>");
    result.append(')');
    return result.toString();
  }

  public EList getValueDefinitions()
  {
    return getValueDefinition();
  }

  /**
   * Returns null when no term definition is present, and otherwise returns that term definition's
   * expression, which may itself be null.
   */
  public PartialExpression getTerm()
  {
    if (getTermDefinition() != null)
    {
      return getTermDefinition().getTermExpression();
    }

    return null;
  }

  public List getValue_2()
  {
    return this.getValues();
  }

  /**
   * For each definition, the value expression is preferred over the template instance, and
   * definitions holding neither are skipped. For example, three definitions holding an expression,
   * a template instance and nothing give a read-only list of two entries.
   */
  public List getValues()
  {
    ArrayList results = new ArrayList(this.getValueDefinitions().size());
    for (Iterator valueDefs = this.getValueDefinitions().iterator(); valueDefs.hasNext();)
    {
      TreeConditionValue valueDef = (TreeConditionValue) valueDefs.next();
      if (valueDef.getValueExpression() != null)
      {
        results.add(valueDef.getValueExpression());
      }
      else if (valueDef.getValueTemplateInstance() != null)
      {
        results.add(valueDef.getValueTemplateInstance());
      }
    }
    return Collections.unmodifiableList(results);
  }
} // TreeConditionImpl
