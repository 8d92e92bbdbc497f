package PrineVel;

//-----------------------------------------------------------------------
//Class:         QueueLL
//
//Description:   Implements a template queue that is backed by a linked list
//
//Design Notes:  Removed nodes are kept on a free list (up to maxFreeNodes)
//				 and reused by later enqueues.
//
//-----------------------------------------------------------------------
public class QueueLL {
	//---------------------------------------
	//Class Constants
	//---------------------------------------
	public static final String COPYRIGHT    = "Copyright Example Corporation 2004, 2010.";
	public static final String CLASSNAME    = QueueLL.class.getName();

	//---------------------------------------
	private QueueLLNode head;											//A placeholder for the "top" (head) of the queue
	private QueueLLNode tail;											//A placeholder for the "bottom" (tail) of the queue
	private int     size         = 0;									//Number of elements in the queue
	private QueueLLNode freeNodes      = null;							//A stack of free nodes
	private int     freeNodesCount = 0;									//Number of free nodes on the stack
	private int     maxFreeNodes   = 50;								//Maximum allowed number of free nodes

	////////////////////////////////////////////////////////////////////////
	//Constructors
	////////////////////////////////////////////////////////////////////////

	//----------------------------------
	//Default Constructor
	//----------------------------------
	public QueueLL()
	{
		// Every node starts self-linked, so the first node is a lone ring. The queue is empty
		// exactly while tail is this starting node, which isEmpty tests.
		tail = head = allocNode();
	}

	//----------------------------------
	//Constructor
	//----------------------------------
	public QueueLL(int maximumFreeNodes)
	{
		// The limit is set after this(), so the first node is allocated under the default limit of
		// 50.
		this();
		maxFreeNodes = maximumFreeNodes;
	}

	//----------------------------------
	//Constructor
	//----------------------------------
	public QueueLL(Object[] items)
	{
		// Items are added with _enqueue, which does not notify, because no thread can be waiting
		// on an object that is still being built.
		this();

		for(int i=0; i<items.length; i++)
			_enqueue(items[i]);
	}

	//----------------------------------
	//Empty?
	//----------------------------------
	public synchronized boolean isEmpty()
	{
		// Dequeue puts tail back on head when it takes the last element, so equal markers mean no
		// elements.
		return (tail == head);
	}

	//----------------------------------
	//Size
	//----------------------------------
	public synchronized int size()
	{
		return size;
	}

	/**
	 * Reset the maximum number of free nodes kept for reuse.
	 * @param newSize
	 */
	public synchronized void resetMaxSize(int newSize){
		// Lowering the limit does not trim nodes already on the free list. It only stops further
		// nodes from being kept until the count falls below the new value.
		this.maxFreeNodes = newSize;
	}

	//----------------------------------
	//Enqueue
	//  Add this item, and move the "tail" marker, to put it on an element of
	//  the queue
	//----------------------------------
	public synchronized void enqueue(Object data)
	{
		// The caller holds the monitor, so the link changes and the notify happen together.
		// Waiters wake only after this method returns.
		_enqueue(data);
		notifyAll();
	}

	//----------------------------------
	//Enqueue
	//  Add this item, and move the "tail" marker, to put it on an element of
	//  the queue
	//----------------------------------
	private void _enqueue(Object data)
	{
		QueueLLNode node = allocNode();
		node.data = data;
		// The new node is spliced in after tail and before tail.next, keeping the ring closed in
		// both directions. Later nodes keep their relative order.
		node.prev = tail;
		node.next = tail.next;
		tail.next.prev = node;
		tail.next = node;

		tail = node;
		size++;
	}

	//----------------------------------
	//Enqueue At Head
	//----------------------------------
	public synchronized void enqueueAtHead(Object data)
	{
		// The mirror of _enqueue: the data goes into the current head marker, and the new node is
		// spliced in before it and becomes the new head marker.
		QueueLLNode node = allocNode();
		head.data = data;
		node.next = head;
		node.prev = head.prev;
		head.prev.next = node;
		head.prev = node;

		head = node;
		size++;
		notifyAll();
	}


	//----------------------------------
	//Dequeue (removes item from head)
	//  If caller wants to wait for new data to arrive, and we're empty, wait
	//  Otherwise remove the element following the "head" marker and
	//   return its data
	//----------------------------------
	public synchronized Object dequeue(boolean waitWhenEmpty) throws InterruptedException
	{
		if (waitWhenEmpty)
		{
			// A loop rather than an if, because notifyAll wakes every waiter and another consumer
			// may take the element first. The check is repeated after every wake-up.
			while (isEmpty())
				wait();
		}
		else if (isEmpty())
			return null;

		QueueLLNode node = head.next;

		Object data = node.data;

		// If the removed node is the last element, tail falls back to head so that isEmpty becomes
		// true.
		if (tail == node)
			tail = head;

		node.prev.next = node.next;
		node.next.prev = node.prev;

		size--;

		// The node is unlinked before it is freed, because freeNode clears next and prev.
		freeNode(node);

		return data;
	}

	//----------------------------------
	//Dequeue from Tail
	//----------------------------------
	public synchronized Object dequeueFromTail(boolean waitWhenEmpty) throws InterruptedException
	{
		if (waitWhenEmpty)
		{
			// Same re-check loop as in dequeue, for the same reason.
			while (isEmpty())
				wait();
		}
		else if (isEmpty())
			return null;

		QueueLLNode node = tail;
		Object data = node.data;
		tail = node.prev;
		node.prev.next = node.next;
		node.next.prev = node.prev;

		size--;
		freeNode(node);

		return data;
	}

	//----------------------------------
	//Peek
	//  Sneaks a look at the head of the queue
	//----------------------------------
	public synchronized Object peek()
	{
		if (isEmpty())
			return null;

		return head.next.data;
	}

	//----------------------------------
	//Peek At Tail
	//----------------------------------
	public synchronized Object peekAtTail()
	{
		if (isEmpty())
			return null;

		return tail.data;
	}


	//----------------------------------
	//Remove All Elements
	//  Calls dequeue until it returns null
	//----------------------------------
	public synchronized void removeAllElements()
	{
		try
		{
			// dequeue(false) never waits, so it cannot raise InterruptedException here.
			while (dequeue(false) != null)
			{
			}
		}
		catch(InterruptedException e)
		{
			//This will never happen.
		}
	}

	//----------------------------------
	//To Array
	//  Build an array of objects in the queue
	//----------------------------------
	public synchronized Object[] toArray()
	{
		// The array length is the current size. The walk starts at the node after the head marker
		// and stops on returning to the head marker or after size steps, whichever comes first.
		Object[]      array = new Object[size];
		QueueLLNode pos   = head.next;

		for(int i=0; (i<size) && (pos != head); pos=pos.next, i++)
			array[i] = pos.data;

		return array;
	}

	//----------------------------------
	//Allocate Node
	//----------------------------------
	protected synchronized QueueLLNode allocNode()
	{
		QueueLLNode node;

		if (freeNodes == null)
			node = new QueueLLNode();
		else
		{
			node = freeNodes;
			freeNodes = node.next;
			freeNodesCount--;
		}

		// A recycled node still has its free-list link in next, so both links are reset to point
		// at the node itself before it is returned.
		node.next = node;
		node.prev = node;

		return node;
	}

	//----------------------------------
	//Free Node
	//----------------------------------
	protected synchronized void freeNode(QueueLLNode node)
	{
		node.next = null;
		node.prev = null;
		// Data is cleared so a pooled node does not keep the dequeued object reachable.
		node.data = null;

		// Once maxFreeNodes are pooled, further freed nodes are dropped and left to the garbage
		// collector. A limit of zero or less disables the pool.
		if (freeNodesCount < maxFreeNodes)
		{
			node.next = freeNodes;
			freeNodes      = node;
			freeNodesCount++;
		}
	}


} //End of class
