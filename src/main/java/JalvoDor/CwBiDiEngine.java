package JalvoDor;

import Collaboration.Attribute;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;
import PrineVel.CxObjectAttr;

import com.ibm.bidiTools.bdlayout.BidiFlagSet;
import com.ibm.bidiTools.bdlayout.BidiText;

/******************************************************************************
*  The CwBiDiEngine does Bidirectional text transformations.
*******************************************************************************/

public class CwBiDiEngine
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = CwBiDiEngine.class.getName();

	/**
	 * Direction names for the two ways a transformation can run.
	 */
	public static final String OUTCOMING = "FromBrokerToAdapter";
	public static final String INCOMING = "FromAdapterToBroker";

	/**
	 * BusObj BiDi transformation
	 * If replace=true, the original BO is returned, otherwise
	 * a duplicate BO is returned
	 *
	 * @param busObjIn: the BO going to be transformed
	 * @param fecaIn : the input BiDi format Control Argument
	 * @param fecaOut : the output BiDi format Control Argument
	 * @param replace: True the original BO is returned, otherwise a 
     *                 duplicated BO is returned
	 *
	 * @return BusObj: the BO, or null if busObjIn is null or cannot be
	 *                 duplicated or transformed
	 */
	public static BusObj BiDiBusObjTransformation(BusObj busObjIn, String fecaIn, 
		String fecaOut, boolean replace)
	{
		// A null business object returns null before any duplication is tried.
		if (busObjIn == null) return null;
		BusObj newBusObj = busObjIn;
		if (!replace)
		{
			try
			{
				// On the copy path the caller gets a new object and the input is left as it was.
				newBusObj = busObjIn.duplicate();
			}
			catch(CollaborationException ce)
			{
				// A failed duplicate gives null instead of an exception, so callers must check for
				// null.
				return null;
			}
		}
		try
		{
			BiDiBusObjAttributes(newBusObj, fecaIn, fecaOut);
		}
		catch(CollaborationException ce)
		{
			return null;
		}

		return newBusObj;
	}

	/**
	 * Transforms each String attribute of the BO and of its child BOs in place.
	 */
	private static void BiDiBusObjAttributes(BusObj busObj, String fecaIn, 
		String fecaOut) throws CollaborationException
	{
		Attribute[] attrs = busObj.getAttrs();
		for (int i = 0; i < attrs.length; i++)
		{
			Object value = busObj.get(attrs[i].getName());
			if (value instanceof String && attrs[i].getTypeNum() == CxObjectAttr.STRING)
				busObj.set(attrs[i].getName(), BiDiStringTransformation((String) value, fecaIn, fecaOut));
			else if (value instanceof BusObj)
				BiDiBusObjAttributes((BusObj) value, fecaIn, fecaOut);
			else if (value instanceof BusObjArray)
				for (int j = 0; j < ((BusObjArray) value).size(); j++)
					BiDiBusObjAttributes(((BusObjArray) value).elementAt(j), fecaIn, fecaOut);
		}
	}

	/**
	 * BiDi transformation on input String.
	 *
	 * @param strIn : the String going to be transformed
	 * @param fecaIn : the input BiDi format Control Argument
	 * @param fecaOut : the output BiDi format Control Argument
	 *
	 * @return String: the transformation result, or null if strIn is null
	 */
	public static String BiDiStringTransformation(String strIn, String fecaIn, 
		String fecaOut)
	{
		if (strIn == null) return null;

		BidiFlagSet flagsIn;
		// A null format argument falls back to a default BidiFlagSet and is not rejected.
		if (fecaIn!= null)
			flagsIn = new BidiFlagSet(fecaIn.toCharArray());
		else 
			flagsIn = new BidiFlagSet();

		BidiFlagSet flagsOut;
		if (fecaOut!= null)
			flagsOut = new BidiFlagSet(fecaOut.toCharArray());
		else 
			flagsOut = new BidiFlagSet();

		// When the input and output flags are equal, no transform runs and the same String
		// instance comes back.
		if (flagsIn.equals(flagsOut)) return strIn;

		return BiDiStringTransformation(strIn, flagsIn, flagsOut);
	}

	/**
	 * BiDi transformation on input String.
	 *
	 * @param strIn : the String going to be transformed
	 * @param flagsIn : the input BiDi flags
	 * @param flagsOut : the output BiDi flags
	 *
	 * @return String: the transformation result
	 */
	private static String BiDiStringTransformation(String strIn, BidiFlagSet 
		flagsIn, BidiFlagSet flagsOut)
	{
		// Wraps the text with its input flags; transform then produces a new BidiText laid out for
		// the output flags.
		BidiText textIn = new BidiText(flagsIn, strIn);
		BidiText textOut = textIn.transform(flagsOut);
		return textOut.toString();
	}
}
