// Stand-in for a bound Go library's Java runtime: loads the native engine, stubs/gojni.c.
package go;

public class Seq {
    static {
        System.loadLibrary("gojni");
    }

    public static void touch() {}

    public interface Proxy {
        int incRefnum();
    }

    // The stand-in engine hands no Go object to Java: no references to count.
    public static void incGoRef(int refnum, Proxy p) {}
    public static void trackGoRef(int refnum, Proxy p) {}
}
