package unnamed;

import java.util.ArrayList;

/**
 * A matcher that wraps another matcher and can be combined with further matchers using AND or OR.
 *
 * @param <T> the input that is accepted by the matcher this matcher wraps
 */
public class Matcher<T> extends SafeDiagnosingMatcher<T> {

  /**
   * The wrapped matcher. The and and or methods never change it; they wrap it in a new Matcher.
   */
  public final Matcher4<? super T> matcher;

  public Matcher(Matcher4<? super T> matcher) {
    this.matcher = matcher;
  }

  @FactoryAnnotation
  public static <LHS> AndBuilder<LHS> beginAnd(final Matcher4<? super LHS> m1) {
    return new AndBuilder<>(m1);
  }

  @FactoryAnnotation
  public static <LHS> OrBuilder<LHS> beginOr(final Matcher4<? super LHS> m1) {
    return new OrBuilder<>(m1);
  }

  @Override
  public void describeTo(Description description) {
    description.appendDescriptionOf(matcher);
  }

  @Override
  public boolean matchesSafely(T item, Description mismatch) {
    // The mismatch is described only when matching fails, and the wrapped matcher's own text is
    // reported.
    if (!matcher.matches(item)) {
      matcher.describeMismatch(item, mismatch);
      return false;
    }
    return true;
  }

  /**
   * Add a matcher to this matcher, combined by AND.
   *
   * @param next The next matcher.
   * @return A {@link Matcher} that combines the previous matchers plus the provided one using AND.
   */
  public Matcher<T> and(final Matcher4<? super T> next) {
    // This returns a new instance, and this one still matches only its own matcher. For example,
    // a.and(b).or(c) nests as anyOf(allOf(a, b), c).
    return new Matcher<>(new AllOfMatcher<>(combineMatchers(next)));
  }

  /**
   * Add a matcher to this matcher, combined by OR.
   *
   * @param next The next matcher.
   * @return A {@link Matcher} that combines the previous matchers plus the provided one using OR.
   */
  public Matcher<T> or(final Matcher4<? super T> next) {
    return new Matcher<>(new AnyOfMatcher<>(combineMatchers(next)));
  }

  /**
   * This is always a two-element list: this matcher first, then next. A null next is added as it
   * is.
   */
  public final ArrayList<Matcher4<? super T>> combineMatchers(final Matcher4<? super T> next) {
    final ArrayList<Matcher4<? super T>> matchers = new ArrayList<>();
    matchers.add(this.matcher);
    matchers.add(next);
    return matchers;
  }

  public static final class OrBuilder<X> {

    public final Matcher4<? super X> matcher;

    public OrBuilder(final Matcher4<? super X> matcher) {
      this.matcher = matcher;
    }

    public Matcher<X> or(final Matcher4<? super X> m2) {
      // beginOr(a).or(b) builds the same matcher as new Matcher(a).or(b).
      return new Matcher<>(matcher).or(m2);
    }
  }

  public static final class AndBuilder<X> {

    public final Matcher4<? super X> matcher;

    public AndBuilder(final Matcher4<? super X> matcher) {
      this.matcher = matcher;
    }

    public Matcher<X> and(final Matcher4<? super X> m2) {
      return new Matcher<>(matcher).and(m2);
    }
  }
}
