/*
 * Checks a fresh GameOptInfo: its frame delay starts at 140, and items 4, 3 and 2 set levels 3, 2
 * and 1 with delays 60, 90 and 140. After item 5, level 1 stays and sound reads on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOptInfoTest {

    @Test
    public void levelItemsSetTheLevelAndItsFrameDelay() {
        GameOptInfo options = new GameOptInfo();
        assertEquals(140, options.readFrameDelay());
        int[][] itemLevelDelay = {{4, 3, 60}, {3, 2, 90}, {2, 1, 140}};
        for (int[] expected : itemLevelDelay) {
            options.updateInfo(expected[0]);
            assertEquals(expected[1], options.readLevelNum());
            assertEquals(expected[2], options.readFrameDelay());
        }
        options.updateInfo(5);
        assertEquals(1, options.readLevelNum());
        assertTrue(options.readSound());
    }
}
