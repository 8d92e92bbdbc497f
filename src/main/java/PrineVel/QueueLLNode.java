package PrineVel;

/**
 * A node of the doubly linked list that QueueLL keeps.
 */
public class QueueLLNode {

	/**
	 * Public links with no checks; whoever links nodes must keep next and prev consistent.
	 */
	public QueueLLNode next;
	public QueueLLNode prev;
	public Object data;

	public QueueLLNode() {
	}
}
