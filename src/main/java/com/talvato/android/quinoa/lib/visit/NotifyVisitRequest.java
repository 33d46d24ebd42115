/*
 * Immutable holder grouping a visit, the party that requested visit locations and the location
 * request, handed to an IVisitNotifier. Equality and hashing use all three fields, and each may be
 * null.
 */
package com.talvato.android.quinoa.lib.visit;

public class NotifyVisitRequest {

  private final Visit visit;
  private final IRequestVisitLocations requester;
  private final VisitLocationRequest visitLocationRequest;

  public NotifyVisitRequest(Visit visit, IRequestVisitLocations requester,
      VisitLocationRequest visitLocationRequest) {
    this.visit = visit;
    this.requester = requester;
    this.visitLocationRequest = visitLocationRequest;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof check lets an instance of a subclass compare equal to this one.
    if (!(o instanceof NotifyVisitRequest)) return false;

    NotifyVisitRequest that = (NotifyVisitRequest) o;

    // Each field comparison treats two nulls as equal and one null as unequal.
    if (visit != null ? !visit.equals(that.visit) : that.visit != null) return false;
    if (requester != null ? !requester.equals(that.requester) : that.requester != null)
      return false;
    return visitLocationRequest != null ? visitLocationRequest.equals(
        that.visitLocationRequest) : that.visitLocationRequest == null;
  }

  public IRequestVisitLocations getRequester() {
    return requester;
  }

  public Visit getVisit() {
    return visit;
  }

  public VisitLocationRequest getVisitLocationRequest() {
    return visitLocationRequest;
  }

  @Override
  public int hashCode() {
    // Combines the three field hashes with the usual multiplier of 31, using 0 for a null field.
    int result = visit != null ? visit.hashCode() : 0;
    result = 31 * result + (requester != null ? requester.hashCode() : 0);
    result = 31 * result + (visitLocationRequest != null ? visitLocationRequest.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotifyVisitRequest{" +
        "visit=" + visit +
        ", requester=" + requester +
        ", visitLocationRequest=" + visitLocationRequest +
        '}';
  }
}
