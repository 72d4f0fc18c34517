/*
 * Callback that receives packets one byte array at a time.
 */
package syvidex;

public interface PacketFlow {
    public void writePacket(byte[] packet);
}
