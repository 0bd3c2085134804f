/*
 * Finds the shortest substring of s that holds every character of t, counting repeats. Each pass
 * starts at i with fresh per-character counts and moves j right until all of t is matched. It then
 * moves i right until a needed character drops out, records i..j if that is shorter than the best
 * so far, and starts the next pass just after that character. For s = "ADOBECODEBANC" and t =
 * "ABC" it records 0..5, then 9..12, and returns "BANC".
 */
import java.util.Arrays;
import java.util.HashSet;

class Solution {
    /**
     * Target characters still unmatched in the current pass; zero means the window covers t.
     */
    int needCount;
    /**
     * Remaining need per character code: positive while still needed, negative for surplus or
     * non-target characters.
     */
    Integer[] clist = new Integer[128];
    Integer[] targetCounts = new Integer[128];
    // index0 left; index1 right;index2 length
    int result[] = new int[3];

    public String minWindow(String s, String t) {
        if(t.equals(s))
            return t;
        if(t.length()>s.length())
            return "";
        if(t.length()==1){
            if(s.contains(t))
                return t;
            return "";
        }
        char[] str = s.toCharArray();
        char[] ptr = t.toCharArray();
        HashSet strs = new HashSet<Character>();
        for (char st: ptr) {
            strs.add(st);
        }
        // The stored length is j - i, so it is at most s length minus one and any window beats
        // this start value.
        result[2] = str.length;
        result[0] = 0;
        result[1] = 0;
        countTarget(ptr);
        int i=0,j=0;
        while (i < str.length){
            needCount = ptr.length;
            // Each pass restarts from a fresh copy, so counts from the previous pass do not carry
            // over.
            clist = Arrays.copyOf(targetCounts,targetCounts.length);
            for (j=i;j<str.length;j++){
                if (str[j] >= clist.length)
                    continue;
                clist[str[j]]--;
                // A count still at zero or above means this character was needed; extra copies go
                // negative and leave needCount alone.
                if (clist[str[j]] >=0){
                    needCount--;
                    if (needCount == 0){//满足覆盖的所有字符

                        while (i<j){// 左边界右移
                            if (str[i] >= clist.length){
                                i++;
                                continue;
                            }
                            clist[str[i]] ++;
                            // A count turning positive means a needed character just left, so i..j
                            // was the last window from the left still covering t.
                            if (clist[str[i]] >0){
                                needCount++;
                                System.out.printf("full %s,%s",i,j);
                                if (j-i < result[2]) {
                                    result[0] = i ;
                                    result[1] = j ;
                                    result[2] = j - i ;
                                }
                                break;
                            }
                            i++;
                        }
                        break;
                    }
                }
            }
            i++;
        }
        System.out.printf("%s,%s",i,j);
        // t has at least two characters here, so any recorded window ends above index 0, and 0,0
        // means none was found.
        if (result[0] ==0 && result[1] ==0)
            return "";
        else
            return s.substring(result[0],result[1]+1);
    }

    /**
     * True when no count is positive, that is, when every target character is covered.
     */
    private boolean full(){
        for (int i:clist){
            if (i>0)
                return false;
        }
        return true;
    }

    /**
     * Counts each character of t by its code, which must be below 128. targetCounts keeps these counts
     * for reuse on every pass.
     */
    private void countTarget(char[] s){
        // The arrays start out holding null Integers, so each slot must be zeroed before it can be
        // incremented.
        for (int i=0;i<clist.length;i++)
            clist[i]=0;
        for (int i=0;i<s.length;i++) {
            clist[s[i]] ++;
        }
        needCount = s.length;
        targetCounts = Arrays.copyOf(clist,clist.length);
    }
}
