/*
 * Measures how unlike two texts are. Each text is split into word tokens, the tokens are counted
 * into frequency maps, and the cosine similarity of the two maps is subtracted from one.
 */
package unnamed;

import java.util.Map;

public class CosineDistance implements CharSequenceMerger<Double> {
    /**
     * Both helpers are final and created per instance, so every CosineDistance splits text with
     * the word tokenizer.
     */
    public final TextTokenizer<CharSequence> tokenizer = new WordTokenizer();
    public final CosineCalculator cosine = new CosineCalculator();

    @Override
    public Double distance(CharSequence left, CharSequence right) {
        /* Build token frequency profiles for both inputs */
        CharSequence[] leftTokens = tokenizer.tokenize(left);
        CharSequence[] rightTokens = tokenizer.tokenize(right);
        Map<CharSequence, Integer> mapProfileA = TokenCounter.count(leftTokens);
        Map<CharSequence, Integer> mapProfileB = TokenCounter.count(rightTokens);
        // Subtracting from 1 turns similarity into distance: a similarity of 1.0 gives 0.0, and a
        // similarity of 0.0 gives 1.0.
        double v = cosine.similarity(mapProfileA, mapProfileB);
        return 1.0 - v;
    }
}
