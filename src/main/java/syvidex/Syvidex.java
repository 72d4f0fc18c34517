package syvidex;

import go.Seq;

public abstract class Syvidex {
    static {
        // Must come before _init(), since _init is native and needs the library loaded.
        go.Seq.touch(); // for loading the native library
        _init();
    }
    
    private Syvidex() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    
    private static native void _init();
    
    public static native boolean startGSDN(PacketFlow pTun, long fd, long mtu, String server, long port, long userId, long protocal, long route, long channelId);
    public static native void stopGSDN();
    
    // 输入数据包
    public static native void inputPacket(byte[] data);
    
    public static native void setSDKInfo(int appId, String region, String version, String channel, short platform, String os, int width, int height, short netType, short carrierType);
    
    public static native long getUpRate();
    public static native long getDownRate();
    public static native long getDelay();
    public static native long getLoss();
    public static native long getUpFlow();
    public static native long getDownFlow();
    
    // Java side of a Go-implemented VpnService, located by name from native code
    private static final class proxyVpnService implements Seq.Proxy, VpnService {
        private final int refnum;
        
        /**
         * Adds a Go-side reference for this refnum each time the proxy is handed back to native
         * code.
         */
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        /**
         * The refnum names the Go object behind this proxy; tracking ties that Go reference to
         * this Java object's lifetime.
         */
        proxyVpnService(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        /**
         * Implemented in native code; each call goes to the Go object behind refnum.
         */
        @Override public native boolean protect(long fd);
    }
    
    // Java side of a Go-implemented PacketFlow, located by name from native code
    private static final class proxyPacketFlow implements Seq.Proxy, PacketFlow {
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyPacketFlow(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public native void writePacket(byte[] packet);
    }
    
}
