/*
 * Carries the mutable state of one step through a run of numbered nodes: next, previous and parent
 * node, an execution path id, a progress state, and a request status with optional exception
 * details, all as public fields.
 */
package PrineVel.BaseRunTimes;

public class RunTimeContinuationCtx {

   public final static String COPYRIGHT = "Copyright Acme Widgets 2004, 2010.";

   public final static int SUCCEED = 0;
   public final static int FAIL = 1;

   public final static int BEGIN = 0;

   public final static int REQUEST_COMPLETED = 1;
   public final static int SUBDIAGRAM_RETURNED = 2;

   public int nextNode;
   public int prevNode;
   public int parentNode = -1;
   public int executionPathId = 0;

   /**
    * BEGIN and SUCCEED are both 0, so a new context starts in BEGIN state with a SUCCEED status.
    */
   public int internalState = BEGIN;
   public int requestStatus = SUCCEED;
   public String exceptionType = null;
   public String exceptionMsg = null;
   public RunTimeEntityException exceptionObject;

   /**
    * Leaves executionPathId at 0; only the four-argument constructor sets it.
    */
   public RunTimeContinuationCtx(int next, int prev, int parent) {
      this.nextNode = next;
      this.prevNode = prev;
      this.parentNode = parent;
   }

   public RunTimeContinuationCtx(int executionPathId, int next, int prev,
         int parent) {
      this.executionPathId = executionPathId;
      this.nextNode = next;
      this.prevNode = prev;
      this.parentNode = parent;
   }

   private RunTimeContinuationCtx() {
   }
}
