package com.ibm.wbiservers.brules.core.codegen.runtime;

/**
 * This class stores the segments that form an attribute path. We must store
 * segments in this class (as opposed to simply storing the "dotted" path with
 * each segment separated by a period), because we allow the period character
 * to appear in a business object field name.
 */
public class AttributePath
{
  public static final String COPYRIGHT =
  	"Copyright IBM Corporation 2007.";
  
  /**
   * The segments that form  attribute path.
   */
  protected String[] segments = null;

  /**
   * Create an attribute path from an array of <code>String</code> objects,
   * each of which is a segment of the attribute path.
   */
  public AttributePath( String[]  segments )
  {
  	// The array is stored as given, so the caller and this path share it.
  	this.segments = segments;
  }
  
  /**
   * Create an attribute path from a single <code>String</code>, where the 
   * segments are separated by a special separator string that no field
   * name can contain.
   */
  public AttributePath( String wholePath )
  {
    // If the string used as the separator string appears at the beginning
    // of this string, remove it.
    if ( wholePath.startsWith( "::ibm_gen_path_segment_separator::" ) )
      wholePath = wholePath.substring( "::ibm_gen_path_segment_separator::".length() );
    
    // The separator is removed from the front first; otherwise split would yield an empty first
    // segment. For example,
    // "::ibm_gen_path_segment_separator::a::ibm_gen_path_segment_separator::b" gives {"a","b"}.
    this.segments = wholePath.split( "::ibm_gen_path_segment_separator::" );
  }
  
  /**
   * Get the segments that form this attribute path. 
   */
  public String[] getSegments()
  {
  	return( this.segments );
  }
  
  /**
   * Get the last segment of the attribute path.
   */
  public String getLastSegment()
  {
    // This throws ArrayIndexOutOfBoundsException if segments is empty.
    return( this.segments[ this.segments.length - 1 ] );
  }
  
  /**
   * Get the path as a <code>String</code>, with segments separated by a 
   * period character. (Note that a field name can contain the period character,
   * so the <code>String</code> that this method returns may be a composite 
   * of a number of different field names. Therefore, it's best to split the 
   * returned <code>String</code> using a string of characters that cannot 
   * appear anywhere in a field name.)
   */
  public String getPathAsString()
  {
    StringBuffer buff = new StringBuffer( 50 );
    boolean firstSegment = true;
    
    // Segments {"a","b.c"} give "a.b.c", which cannot be told apart from {"a","b","c"}.
    for ( int i = 0; i < this.segments.length; i++ ) 
    {
      if ( ! firstSegment  ) 
        buff.append( "." );
      buff.append( this.segments[i] );
      firstSegment = false;
    }
    
    return buff.toString();
  }
}
