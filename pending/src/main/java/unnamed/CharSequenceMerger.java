/*
 * Narrows SequenceScore to a merge of two character sequences that yields an R.
 */
package unnamed;

public interface CharSequenceMerger<R> extends SequenceScore<R> {
    @Override
    R merge(CharSequence origin, CharSequence target);
}
