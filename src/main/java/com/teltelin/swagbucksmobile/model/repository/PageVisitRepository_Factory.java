package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.PageVisitTrackerDao;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class PageVisitRepository_Factory implements Factory<PageVisitRepository> {
  private final Provider<PageVisitTrackerDao> pageVisitTrackerDaoProvider;

  private PageVisitRepository_Factory(
      Provider<PageVisitTrackerDao> pageVisitTrackerDaoProvider) {
    this.pageVisitTrackerDaoProvider = pageVisitTrackerDaoProvider;
  }

  @Override
  public PageVisitRepository get() {
    return newInstance(pageVisitTrackerDaoProvider.get());
  }

  public static PageVisitRepository_Factory create(
      Provider<PageVisitTrackerDao> pageVisitTrackerDaoProvider) {
    return new PageVisitRepository_Factory(pageVisitTrackerDaoProvider);
  }

  public static PageVisitRepository newInstance(PageVisitTrackerDao pageVisitTrackerDao) {
    return new PageVisitRepository(pageVisitTrackerDao);
  }
}
