package un.asydev.formc75;

/**
 * Marks the classes of the Value Declaration module.
 */
public interface C_formc75 {
}
