/*
 * Holds a verb name with optional app-specific text; the public constructor stores the text, clone
 * copies both values, and the getters return them.
 */
package PrineVel;

import PrineVel.Connectors.ConnectorConstants;

import java.io.Serializable;

/**
 * This class is used to retrieve a Verb object
 */
public class BusObjVerb implements Serializable
{
    private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT =
		"Copyright Sample Vendor 2004, 2010.";
	public static final String CLASSNAME = BusObjVerb.class.getName();

	private String verb;
	private String appSpecificText = null;

	private BusObjVerb(String verb_)
	{
		verb = verb_;
	}

	public BusObjVerb(String verb_, String AppText_)
	{
		this(verb_);
		// Text equal to the connector null-string marker is stored as null, so getAppSpecificText
		// returns null for both cases.
		if (AppText_ != null && AppText_.equals(ConnectorConstants.CW_NULL_STRING))
			appSpecificText = null;
		else
			appSpecificText = AppText_;
	}

	@Override
	public Object clone()
	{
		// The stored text is never the marker, so passing it back through the public constructor
		// copies it unchanged.
		return (new BusObjVerb(this.verb, this.appSpecificText));
	}

	public String getVerb()
	{
		return verb;
	}
	
	public String getAppSpecificText()
	{
		return appSpecificText;
	}
}
