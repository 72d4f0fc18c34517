/*
 * Single method: protect takes a long descriptor, returns a boolean.
 */
package syvidex;

public interface VpnService {
    public boolean protect(long fd);
}
