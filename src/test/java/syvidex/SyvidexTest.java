/*
 * Starts the engine with a flow that records packet lengths, feeds it two packets and stops it,
 * then checks that both came back unchanged in size.
 */
package syvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SyvidexTest {
    @Test
    public void packetsComeBackThroughFlowAndAreCounted() {
        List<Integer> back = new ArrayList<>();
        Syvidex.setSDKInfo(1, "cn", "1.0", "test", (short) 1, "android", 1080, 1920, (short) 1, (short) 0);
        assertTrue(Syvidex.startGSDN(p -> back.add(p.length), 3, 1500, "localhost", 8000, 1, 0, 0, 1));
        Syvidex.inputPacket(new byte[20]);
        Syvidex.inputPacket(new byte[60]);
        Syvidex.stopGSDN();

        assertEquals(Arrays.asList(20, 60), back);
        // Both counters come to 20 + 60 = 80, so every byte fed in is counted once upstream and
        // once downstream.
        assertEquals(80, Syvidex.getUpFlow());
        assertEquals(80, Syvidex.getDownFlow());
    }
}
