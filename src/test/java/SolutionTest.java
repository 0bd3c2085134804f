/*
 * Runs minWindow on six inputs and compares each result with the expected window. An empty string
 * is expected when no window of s holds all of t.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The smallest window of s holding every character of t. */
public class SolutionTest {
    @Test
    public void minWindowFindsSmallestWindow() {
        assertEquals("BANC", new Solution().minWindow("ADOBECODEBANC", "ABC"));
        assertEquals("ab", new Solution().minWindow("xab", "ab"));
        assertEquals("", new Solution().minWindow("a", "aa"));
        assertEquals("ab", new Solution().minWindow("éab", "ab"));
        // One instance is used for two calls, so the second answer must not depend on the first
        // call.
        Solution reused = new Solution();
        assertEquals("BANC", reused.minWindow("ADOBECODEBANC", "ABC"));
        assertEquals("", reused.minWindow("ab", "xy"));
    }
}
