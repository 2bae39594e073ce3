/*
 * Scores how alike two character sequences are with Jaro-Winkler similarity, giving a value from
 * 0.0 to 1.0. similarity counts matching characters within a window, the transposed ones among
 * them, and a common prefix of up to four characters, then combines these counts. apply is the
 * BiFunction form of the same call.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class JaroWinklerSimilarity implements BiFunction {
    public static Double similarity(CharSequence left, CharSequence right) {
        CharSequenceWrapper leftSeq = new CharSequenceWrapper(left);
        CharSequenceWrapper rightSeq = new CharSequenceWrapper(right);
        // Equal wrapped sequences score 1.0 at once.
        if (leftSeq.equals(rightSeq)) {
            return 1.0;
        } else {
              CharSequenceWrapper shorter, longer;
              // When the lengths are equal, the right sequence is taken as the longer one.
              if (left.length() > right.length()) {
                longer = leftSeq;
                shorter = rightSeq;
              } else {
                  longer = rightSeq;
                  shorter = leftSeq;
              }

              CharSequence longerSeq = longer.sequence;
              // The window is half the longer length minus one, never below 0. A length of 8 gives
              // 3, so shorter index 5 searches longer indexes 2 through 7.
              int window = Math.max(longerSeq.length() / 2 - 1, 0);
              CharSequence shorterSeq = shorter.sequence;
              int[] shorterMatches = new int[shorterSeq.length()];
              Arrays.fill(shorterMatches, -1);
              boolean[] longerMatches = new boolean[longerSeq.length()];
              int matchCount = 0;

              // A character matches an unused equal character of the longer text within the window
              for(int i = 0; i < shorterSeq.length(); ++i) {
                  Character shorterChar = shorter.charAt(i);
                  int start = Math.max(i - window, 0);
                  int end = Math.min(i + window + 1, longerSeq.length());

                  for(int j = start; j < end; ++j) {
                      // Each longer position can match only once, and the first free equal
                      // character in the window wins.
                      if (!longerMatches[j] && shorterChar.equals(longer.charAt(j))) {
                          shorterMatches[i] = j;
                          longerMatches[j] = true;
                          ++matchCount;
                          break;
                      }
                  }
              }

              Object[] matchedShorter = new Object[matchCount];
              Object[] matchedLonger = new Object[matchCount];
              int idx = 0;

              for(int i = 0; i < shorterSeq.length(); ++i) {
                  if (shorterMatches[i] != -1) {
                      matchedShorter[idx] = shorter.charAt(i);
                      ++idx;
                  }
              }

              idx = 0;

              for(int i = 0; i < longerSeq.length(); ++i) {
                  if (longerMatches[i]) {
                      matchedLonger[idx] = longer.charAt(i);
                      ++idx;
                  }
              }

              int notEqual = 0;

              // Matched characters are compared in their order within each sequence; notEqual
              // counts the mismatched positions, and half of it serves as the transposition count.
              for(int i = 0; i < matchCount; ++i) {
                  if (!matchedShorter[i].equals(matchedLonger[i])) {
                      ++notEqual;
                  }
              }

              int prefixLen;
              // Counts the common prefix of the original left and right, capped at four and at the
              // shorter length.
              for(prefixLen = 0; prefixLen < Math.min(4, shorterSeq.length()) && leftSeq.charAt(prefixLen).equals(rightSeq.charAt(prefixLen)); ++prefixLen) {
              }

              int[] counts = new int[]{matchCount, notEqual, prefixLen};

              double matches = (double)counts[0];
              // No matches scores 0.0, which also avoids dividing by zero.
              if (matches == 0.0) {
                  return 0.0;
              } else {
                  double leftRatio = matches / left.length();
                  double ratioSum = matches / right.length() + leftRatio;
                  // Jaro is the mean of m/|left|, m/|right| and (m - notEqual/2)/m. For MARTHA and
                  // MARHTA, m is 6 and notEqual is 2, so jaro = (1 + 1 + 5/6)/3, about 0.944.
                  double jaro = ((matches - counts[1] / 2.0) / matches + ratioSum) / 3.0;
                  // At 0.7 or above, each prefix character adds 0.1 of the remaining gap. MARTHA
                  // and MARHTA share a prefix of 3, giving 0.944 + 0.056 × 0.3, about 0.961.
                  return !(jaro < 0.7) ? jaro + (1.0 - jaro) * (counts[2] * 0.1) : jaro;
              }
        }
    }

    @Override
    public final Object apply(Object o, Object o2) {
        return similarity((CharSequence)o, (CharSequence)o2);
    }
}
