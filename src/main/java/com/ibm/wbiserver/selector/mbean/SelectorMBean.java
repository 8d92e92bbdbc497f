package com.ibm.wbiserver.selector.mbean;

import com.ibm.wbiserver.common.mbean.Component;
import com.ibm.wbiserver.common.mbean.ComponentId;
import com.ibm.wbiserver.common.mbean.ComponentTypeEnum;
import com.ibm.wbiserver.common.mbean.Target;
import com.ibm.wbiserver.common.mbean.exception.ChangeConflictException;
import com.ibm.wbiserver.common.mbean.exception.ComponentDoesNotExistException;
import com.ibm.wbiserver.common.mbean.exception.DefaultAlreadyExistsException;
import com.ibm.wbiserver.common.mbean.exception.InvalidInputException;
import com.ibm.wbiserver.common.mbean.exception.OperationNotFoundException;
import com.ibm.wbiserver.common.mbean.exception.PendingChangesException;
import com.ibm.wbiserver.common.mbean.exception.TargetAlreadyDeletedException;
import com.ibm.wbiserver.common.mbean.exception.TargetDoesNotExistException;
import com.ibm.wbiserver.common.mbean.exception.UnsupportedKeyStructureException;
import com.ibm.wbiservers.common.mbean.ComponentDefMBeanHelper;

import java.util.List;
import java.util.logging.Logger;

/**
 * The MBean facade for selector components, where every operation goes to the shared helper and is
 * wrapped in entering/exiting trace records. No checking, caching or exception handling is done
 * here, so a helper exception propagates unchanged and its exiting record is never written.
 */
public class SelectorMBean
{
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";

   /**
    * Object name pattern that matches SelectorMBean instances in the WebSphere domain. This class
    * does not read it.
    */
   private static final String SELECTOR_MBEAN_TYPE = "WebSphere:*,type=SelectorMBean";

   // Class name and logger for tracing
   private static String className = SelectorMBean.class.getName();
   /**
    * A single static logger serves all instances. Entering and exiting records are only produced
    * when the logger is at FINER level or finer.
    */
   private static Logger logger = Logger.getLogger(className);

   // Helper that performs the actual work for selector components
   ComponentDefMBeanHelper helper = new ComponentDefMBeanHelper();

   //==========================================================================
   /** Default constructor. */
   public SelectorMBean()
   {
   }

   //==========================================================================
   /**
    * Get a list of objects where each object describes a selector component.
    * @return a list of component descriptions
    */
   public List getComponentDescriptions()
   {
      // The SELECTOR type restricts the helper's listing to selector components, so other
      // component kinds never appear here.
      logger.entering(className, "getComponentDescriptions");
      List result = helper.getComponentDescriptions(ComponentTypeEnum.SELECTOR);
      logger.exiting(className, "getComponentDescriptions", result);
      return result;
   }

   //==========================================================================
   /**
    * For each component requested, if there are any exportable artifacts they
    * will be included in the returned list.
    * @param user user name
    * @param componentIds list of ComponentId
    * @return a list that identifies exportable artifacts
    * @throws PendingChangesException
    * @throws InvalidInputException
    */
   public List getExportableArtifactsForComponents(String user, List componentIds)
   throws PendingChangesException,
   InvalidInputException
   {
      // The componentIds list is passed along as given. The helper throws InvalidInputException
      // for bad input and PendingChangesException when changes are pending.
      logger.entering(className, "getExportableArtifactsForComponents", new Object[] {user, componentIds});
      // The component type is fixed to SELECTOR, which means callers cannot use this bean to
      // export artifacts of other component types.
      List result = helper.getExportableArtifactsForComponents(user, ComponentTypeEnum.SELECTOR, componentIds);
      logger.exiting(className, "getExportableArtifactsForComponents", result);
      return result;
   }

   //==========================================================================
   /**
    * Accepts a list identifying artifacts to be imported. These should be
    * artifacts from a list returned by getExportableArtifactsForComponents().
    * @param user user name
    * @param componentIds list of importable artifacts
    * @throws PendingChangesException
    * @throws InvalidInputException
    */
   public void importArtifacts(String user, List componentIds)
   throws PendingChangesException,
   InvalidInputException
   {
      // The list is expected to hold entries from a list returned by
      // getExportableArtifactsForComponents. Its contents are not checked here.
      logger.entering(className, "importArtifacts", new Object[] {user, componentIds});
      // This forwards to the helper's importArtifactsForComponent, whose name differs from this
      // method's. The type is fixed to SELECTOR.
      helper.importArtifactsForComponent(user, ComponentTypeEnum.SELECTOR, componentIds);
      logger.exiting(className, "importArtifacts");
   }

   //==========================================================================
   /**
    * Given a ComponentId object for a selector, return a Component object
    * holding the operations of the selector.
    * @param componentId identifies the component
    * @return a Component object
    * @throws InvalidInputException
    * @throws ComponentDoesNotExistException
    */
   public Component getOperationsForComponent(ComponentId componentId)
   throws InvalidInputException,
   ComponentDoesNotExistException
   {
      logger.entering(className, "getOperationsForComponent", componentId);
      // The component type is not passed for this call. The helper works from the ComponentId
      // alone.
      Component result = helper.getOperationsForComponent(componentId);
      logger.exiting(className, "getOperationsForComponent", result);
      return result;
   }

   //==========================================================================
   /**
    * Given a ComponentId object for a selector, along with the name of an
    * operation, return a Component object with the details of that operation.
    * @param user user name
    * @param componentId identifies the selector
    * @param operationName the name of a valid operation in the selector
    * @return a Component object
    * @throws InvalidInputException
    * @throws OperationNotFoundException
    * @throws ComponentDoesNotExistException
    * @throws UnsupportedKeyStructureException
    */
   public Component getDetailsForOperation(String user,
                                           ComponentId componentId,
                                           String operationName)
   throws InvalidInputException,
   OperationNotFoundException,
   ComponentDoesNotExistException,
   UnsupportedKeyStructureException
   {
      logger.entering(className, "getDetailsForOperation", new Object[] {user, componentId, operationName});
      // The user is passed so the helper can resolve the details against that user's cached
      // changes.
      Component result = helper.getDetailsForOperation(user, componentId, operationName);
      logger.exiting(className, "getDetailsForOperation", result);
      return result;
   }

   //==========================================================================
   /**
    * Return a list of Target objects compatible with the specified operation.
    * @param componentId identifies the selector
    * @param operationName the name of a valid operation in the selector
    * @return a List of Target objects
    * @throws InvalidInputException
    * @throws OperationNotFoundException
    * @throws ComponentDoesNotExistException
    */
   public List getCompatibleTargetsForOperation(ComponentId componentId,
                                                String operationName)
   throws InvalidInputException,
   OperationNotFoundException,
   ComponentDoesNotExistException
   {
      logger.entering(className, "getCompatibleTargetsForOperation", new Object[] {componentId, operationName});
      // No user is passed here, so the compatible targets do not depend on any user's cache.
      List result = helper.getCompatibleTargetsForOperation(componentId, operationName);
      logger.exiting(className, "getCompatibleTargetsForOperation", result);
      return result;
   }

   //==========================================================================
   /**
    * If items stored in cache reference a deleted selector then they must
    * be removed from the cache.
    * @param user name of the user to remove deleted components from cache
    * @throws InvalidInputException
    */
   public void removeDeletedComponentsFromCache(String user)
   throws InvalidInputException
   {
      logger.entering(className, "removeDeletedComponentsFromCache", user);
      // This only clears cache entries for the given user. Other users' caches are left alone.
      helper.removeDeletedComponentsFromCache(user);
      logger.exiting(className, "removeDeletedComponentsFromCache");
   }

   //==========================================================================
   /**
    * Tells whether the user's cache holds changes that have not been saved
    * or discarded yet.
    * @param user the user name
    * @return true if there are cached changes for the user
    * @throws InvalidInputException
    */
   public boolean doCachedChangesExistForUser(String user)
   throws InvalidInputException
   {
      logger.entering(className, "doCachedChangesExistForUser", user);
      // The result is boxed only so it can be recorded in the exiting trace record.
      boolean result = helper.doCachedChangesExistForUser(user);
      logger.exiting(className, "doCachedChangesExistForUser", new Boolean(result));
      return result;
   }

   //==========================================================================
   /**
    * Discard all cached changes of a user.
    * @param user name of the user to discard pending changes for
    * @throws InvalidInputException
    */
   public void discardCachedChangesForUser(String user)
   throws InvalidInputException
   {
      logger.entering(className, "discardCachedChangesForUser", user);
      // This discards every cached change of the user, across all components. To drop a single
      // component, use discardCachedChangesForComponent.
      helper.discardCachedChangesForUser(user);
      logger.exiting(className, "discardCachedChangesForUser");
   }

   //==========================================================================
   /**
    * Discard cached changes for a single component rather than for all
    * components of the user.
    * @param user name of the user to discard pending changes for
    * @param componentId identifies the component
    * @throws InvalidInputException
    */
   public void discardCachedChangesForComponent(String user, ComponentId componentId)
   throws InvalidInputException
   {
      logger.entering(className, "discardCachedChangesForComponent", new Object[] {user, componentId});
      // Cached changes for other components of the same user are kept.
      helper.discardCachedChangesForComponent(user, componentId);
      logger.exiting(className, "discardCachedChangesForComponent");
   }

   //==========================================================================
   /**
    * @param user name of the user wanting to add a target
    * @param componentId identifies the component
    * @param operationName unique name of the operation
    * @param target the target to add
    */
   public void addTargetForOperation(String user,
                                     ComponentId componentId,
                                     String operationName,
                                     Target target)
   throws InvalidInputException,
   OperationNotFoundException,
   DefaultAlreadyExistsException,
   ComponentDoesNotExistException,
   UnsupportedKeyStructureException
   {
      // The change goes into the user's cache and is stored only by commitCachedChangesForUser.
      // The helper throws DefaultAlreadyExistsException on a conflicting default.
      logger.entering(className, "addTargetForOperation", new Object[] {user, componentId, operationName, target});
      helper.addTargetForOperation(user, componentId, operationName, target);
      logger.exiting(className, "addTargetForOperation");
   }

   //==========================================================================
   /**
    * @param user name of the user wanting to update a target
    * @param componentId identifies the component
    * @param operationName unique name of the operation
    * @param target the target to update
    */
   public void updateTargetForOperation(String user,
                                        ComponentId componentId,
                                        String operationName,
                                        Target target)
   throws InvalidInputException,
   OperationNotFoundException,
   TargetAlreadyDeletedException,
   TargetDoesNotExistException,
   ComponentDoesNotExistException,
   UnsupportedKeyStructureException
   {
      // Like add, the update stays in the user's cache until it is committed.
      logger.entering(className, "updateTargetForOperation", new Object[] {user, componentId, operationName, target});
      helper.updateTargetForOperation(user, componentId, operationName, target);
      logger.exiting(className, "updateTargetForOperation");
   }

   //==========================================================================
   /**
    * @param user name of the user wanting to delete a target
    * @param componentId identifies the component
    * @param operationName unique name of the operation
    * @param target the target to delete
    */
   public void deleteTargetFromOperation(String user,
                                         ComponentId componentId,
                                         String operationName,
                                         Target target)
   throws InvalidInputException,
   OperationNotFoundException,
   TargetAlreadyDeletedException,
   TargetDoesNotExistException,
   ComponentDoesNotExistException,
   UnsupportedKeyStructureException
   {
      // The delete is cached until commit. Deleting a target twice gives
      // TargetAlreadyDeletedException.
      logger.entering(className, "deleteTargetFromOperation", new Object[] {user, componentId, operationName, target});
      helper.deleteTargetFromOperation(user, componentId, operationName, target);
      logger.exiting(className, "deleteTargetFromOperation");
   }

   //==========================================================================
   /**
    * Commit the cached changes of the specified user.
    * @param user name of the user to commit changes for
    * @throws InvalidInputException
    * @throws ChangeConflictException
    */
   public void commitCachedChangesForUser(String user)
   throws InvalidInputException,
   ChangeConflictException
   {
      logger.entering(className, "commitCachedChangesForUser", user);
      // The helper throws ChangeConflictException when the cached changes conflict at commit time.
      helper.commitCachedChangesForUser(user);
      logger.exiting(className, "commitCachedChangesForUser");
   }

}//endclass
