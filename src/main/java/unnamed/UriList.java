package unnamed;

import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class manages a {@link List} of {@link URI}s ordering them by the order in which
 * they were inserted.
 */
public class UriList extends AbstractList<Object> {

  /**
   * Must always hold exactly the distinct elements of uris; it answers contains without scanning
   * the list.
   */
  public final Set<URI> uniqueUris = new HashSet<>();

  /**
   * Holds the order of {@link URI}s in the insertion order. Any modification of the current class
   * must be performed to {@link #uris} and to {@link #uniqueUris} as well.
   */
  public final List<URI> uris = new ArrayList<>();

  /**
   * Append the specified {@link URI} to the list. A {@link URI} that has already been inserted is
   * appended again.
   *
   * @param uri The {@link URI} to be inserted.
   */
  public void addUri(URI uri) {
    uniqueUris.add(uri);
    uris.add(uri);
  }

  @Override
  public void add(int index, Object element) {
    // A non-URI element throws ClassCastException before either collection changes.
    URI uri = (URI) element;
    // The list is changed first, so a bad index throws before the set is touched.
    uris.add(index, uri);
    uniqueUris.add(uri);
  }

  /**
   * Check if the current {@link UriList} includes the specified {@link URI}.
   *
   * @param uri The {@link URI} to search.
   * @return True if the specified {@link URI} exists in the current list or false if not.
   */
  public boolean containsUri(URI uri) {
    return uniqueUris.contains(uri);
  }

  @Override
  public URI get(int index) {
    return uris.get(index);
  }

  @Override
  public boolean contains(Object o) {
    return uniqueUris.contains(o);
  }

  /**
   * Returns the {@link List} {@link URI}s.
   *
   * @return {@link List<URI>}.
   */
  public List<URI> toList() {
    // A copy, so callers cannot change uris and break its match with uniqueUris.
    return new ArrayList<>(uris);
  }

  @Override
  public URI remove(int index) {
    URI uri = uris.remove(index);
    uniqueUris.remove(uri);
    // the removed URI may still occur elsewhere in the list
    if (uris.size() != uniqueUris.size()) {
      // Restores a URI still present elsewhere. Example: uris [a, b, a], remove(0) leaves [b, a]
      // but the set {b}; sizes 2 and 1 differ, so a is added back.
      uniqueUris.addAll(uris);
    }
    return uri;
  }

  /**
   * Remove the specific {@link URI}.
   *
   * @param uri {@link URI} to remove.
   * @return True if the specified {@link URI} existed in the list or false if it wasn't.
   */
  public boolean removeUri(URI uri) {
    // Drops every occurrence, not just the first: [a, b, a] becomes [b] when a is removed.
    boolean result = uniqueUris.remove(uri);
    if (result) {
      Iterator<URI> iterator = uris.iterator();
      while (iterator.hasNext()) {
        if (iterator.next().equals(uri)) {
          iterator.remove();
        }
      }
    }
    return result;
  }

  @Override
  public Object set(int index, Object element) {
    URI uri = (URI) element;
    // A bad index throws here before the set changes.
    URI previous = uris.set(index, uri);
    uniqueUris.remove(previous);
    uniqueUris.add(uri);
    // the replaced URI may still occur elsewhere in the list
    if (uris.size() != uniqueUris.size()) {
      uniqueUris.addAll(uris);
    }
    return previous;
  }

  @Override
  public int size() {
    return uris.size();
  }
}
