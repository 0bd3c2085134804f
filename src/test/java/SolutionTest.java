import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J68: the smallest window of s holding every character of t. */
public class SolutionTest {
    @Test
    public void minWindowFindsSmallestWindow() {
        assertEquals("BANC", new Solution().minWindow("ADOBECODEBANC", "ABC"));
        assertEquals("ab", new Solution().minWindow("xab", "ab"));
        assertEquals("", new Solution().minWindow("a", "aa"));
    }
}
