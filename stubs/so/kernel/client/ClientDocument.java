// Stand-in for the host framework: base of a module's DC_ class, whose initRules the host calls on opening.
package so.kernel.client;

public class ClientDocument {
}
