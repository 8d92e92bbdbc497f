package PrineVel;

/**
 *   An CxNamedEntityInterface contains name and version information.
 *   The operations included in this interface assume that the implementing object
 *   contains string name and version identifiers.
 */
public interface CxNamedEntityInterface {
  /**
   * The COPYRIGHT data member is a constant that provides copyright information about 
   * this class.
   */
    public static final String COPYRIGHT =      "Copyright Example Vendor 2004, 2010.";

    /**
     * Interface fields are implicitly public static final. This one resolves to the interface's
     * fully qualified name.
     */
    public static final String CLASSNAME  = CxNamedEntityInterface.class.getName();
    

  /**
   * The getName() method returns the object's name.
   *
   * @return The name of the object.
   */
  public String getName();

  /**
   * The getVersion() method returns the object's version string.
   * @return The object's version.
   */
  public String getVersion();

}
